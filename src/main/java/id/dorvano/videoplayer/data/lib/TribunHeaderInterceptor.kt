/*
 * Ktor client interceptor that puts HTTP Basic authentication on requests passing through
 * onRequestPipeline and does nothing to responses. The header value is the username and password
 * from DorvanoSharedPublicConfig, joined by a colon and Base64-encoded.
 */
package id.dorvano.videoplayer.data.lib

import id.dorvano.videoplayer.DorvanoSharedPublicConfig
import id.dorvano.videoplayer.data.base.HttpClientInterceptor
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.util.AttributeKey
import io.ktor.util.encodeBase64

class TribunHeaderInterceptor : HttpClientInterceptor() {
    override val key: AttributeKey<HttpClientInterceptor> = AttributeKey("HeaderInterceptor")

    override fun onRequestPipeline(client: HttpClient, requestBuilder: HttpRequestBuilder) {
        val credentials = "${DorvanoSharedPublicConfig.BASIC_AUTH_USERNAME}:${DorvanoSharedPublicConfig.BASIC_AUTH_PASSWORD}"
        requestBuilder.apply {
            header(
                HttpHeaders.Authorization, "Basic ${credentials.encodeBase64()}"
            )
        }
    }

    override suspend fun onResponsePipeline(client: HttpClient, responseCall: HttpClientCall) = Unit
    /**
     * The config block is never applied; each call just returns a fresh interceptor.
     */
    override fun prepare(block: Config.() -> Unit): HttpClientInterceptor = TribunHeaderInterceptor()
}
