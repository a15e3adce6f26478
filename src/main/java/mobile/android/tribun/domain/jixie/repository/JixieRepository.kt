/*
 * Declares suspending calls that fetch a new Jixie id, send tracking requests and sync a user;
 * only newIdJixie returns non-null.
 */
package mobile.android.tribun.domain.jixie.repository

import mobile.android.tribun.data.jixie.model.request.JixieRequest
import mobile.android.tribun.data.jixie.model.response.JixieResponse

interface JixieRepository {
    suspend fun newIdJixie(): JixieResponse

    suspend fun trackJixie(request: JixieRequest): JixieResponse?

    suspend fun userSyncJixie(jixieId: String, emailSha: String = ""): JixieResponse?
}
