/*
 * Requests a Play Integrity token in two asynchronous steps. checkAppIntegrity stores the caller's
 * three callbacks in fields and asks the standard integrity manager to prepare a token provider.
 * When that succeeds, getIntegrityToken builds a request hash from the JSON and requests a token
 * bound to that hash. A failure in either step goes through onIntegrityFailure, which works out an
 * error code and reports it. The callbacks live in shared fields, so a second call made before the
 * first finishes replaces the callbacks that the first call's results will reach.
 */
package mobile.android.tribun.shared.common.security

import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityException
import com.google.android.play.core.integrity.StandardIntegrityManager

import mobile.android.tribun.shared.common.utils.CryptoUtils

import nbs.nucleo.android_tribun_player.utils.DorvaNoContextProvider

import org.koin.core.component.KoinComponent

class IntegrityHelper() : KoinComponent {

    /**
     * Built lazily, so the manager is created only when a check first runs.
     */
    private val standardIntegrityManager: StandardIntegrityManager by lazy {
        IntegrityManagerFactory.createStandard(DorvaNoContextProvider.get())
    }
    /**
     * Set only after a successful prepare step; getIntegrityToken does nothing while it is null.
     */
    private var integrityTokenProvider: StandardIntegrityManager.StandardIntegrityTokenProvider? = null

    /**
     * These fields hold the callbacks from the latest checkAppIntegrity call, which the task
     * listeners read later.
     */
    private var onRequestSuccess: ((String) -> Unit)? = null
    private var onRequestFailed: ((Exception, Int) -> Unit)? = null
    private var onQuotaExceeded: (() -> Unit)? = null

    // Google Cloud project number (placeholder)
    private val cloudProjectNumber = 0L

    fun checkAppIntegrity(
        paramJson: String,
        onSuccess: (token: String) -> Unit,
        onFailure: (error: Exception, errorCode: Int) -> Unit,
        onQuotaExceeded: () -> Unit,
    ) {
        // The callbacks are stored before the async work starts because the listeners reach them
        // through these fields, not through parameters.
        this.onRequestSuccess = onSuccess
        this.onRequestFailed = onFailure
        this.onQuotaExceeded = onQuotaExceeded

        val prepareIntegrityTokenRequest = StandardIntegrityManager
            .PrepareIntegrityTokenRequest
            .builder()
            .setCloudProjectNumber(cloudProjectNumber)
            .build()

        // The token request needs the prepared provider, so it is issued only from this success
        // listener.
        standardIntegrityManager.prepareIntegrityToken(prepareIntegrityTokenRequest)
            .addOnSuccessListener { tokenProvider ->
                integrityTokenProvider = tokenProvider
                getIntegrityToken(paramJson)
            }
            .addOnFailureListener {
                it.printStackTrace()
                onIntegrityFailure(it)
            }
    }

    private fun getIntegrityToken(paramJson: String) {
        // The request hash comes from CryptoUtils.generateHmacSha256 applied to paramJson. Any
        // check against the hash in the returned verdict has to hash the same JSON the same way.
        val bytesRequestHash = CryptoUtils.generateHmacSha256(paramJson)
        // With no stored provider the call just ends, and no callback fires.
        integrityTokenProvider?.let {
            it.request(
                StandardIntegrityManager.StandardIntegrityTokenRequest
                    .builder()
                    .setRequestHash(bytesRequestHash)
                    .build()
            )
                .addOnSuccessListener { response ->
                    onRequestSuccess?.invoke(response.token())
                }
                .addOnFailureListener {
                    it.printStackTrace()
                    onIntegrityFailure(it)
                }
        }
    }

    private fun onIntegrityFailure(it: Exception) {
        val errorCodeFailure: Int = getErrorCode(it)
        onRequestFailed?.invoke(it, errorCodeFailure)
        // -8: too many requests
        if (errorCodeFailure == -8) {
            // This runs after the general failure callback, so a -8 error reaches both onFailure
            // and onQuotaExceeded.
            onQuotaExceeded?.invoke()
        }
    }

    /**
     * Returns the Play Integrity error code for a StandardIntegrityException and 0 for any other
     * exception, so those other exceptions cannot be told apart by code.
     */
    private fun getErrorCode(it: Exception): Int {
        if (it is StandardIntegrityException) {
            return it.errorCode
        }
        return 0
    }
}
