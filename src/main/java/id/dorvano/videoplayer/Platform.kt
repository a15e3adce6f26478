/*
 * Declares what a platform supplies: an HTTP client, a name and a debug flag.
 */
package id.dorvano.videoplayer

import io.ktor.client.HttpClient

interface Platform {
    val httpClientEngine: HttpClient
    val name: String
    val isDebugMode: Boolean
}
