package mobile.android.tribun.repositories

import mobile.android.tribun.services.jixie.JixieResponse

/**
 * Definition about what the repository can do to supply the data.
 * The implementation of the repository can rely on one or multiple data sources
 * such as using a remote service, a local cache or both.
 */
interface JixieRepository {
    /**
     * Obtains a new Jixie id; jixieUserSync then sends that id, optionally with emailSha.
     */
    suspend fun jixieNewId(): JixieResponse
    suspend fun jixieUserSync(jixieId: String, emailSha: String = ""): JixieResponse
}
