/*
 * Gets an integrity token and then an anonymous session token, storing both in the preference
 * object. checkPlayIntegrity is the entry point. When checking is disabled, or the integrity check
 * reports an exceeded quota, the credential JSON is signed locally with HMAC-SHA256; otherwise
 * IntegrityHelper supplies the token. Every path that produces a token then calls
 * createTokenAnonWithIntegrityNBS. If the anonymous request fails with an API error that
 * isIntegrityBroken accepts, a persistent blocked flag is set, and later enabled checks go
 * straight to onBlocked.
 */
package mobile.android.tribun.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import mobile.android.tribun.model.Credentials
import mobile.android.tribun.shared.common.security.IntegrityHelper
import mobile.android.tribun.shared.common.security.isIntegrityBroken
import mobile.android.tribun.shared.common.utils.CryptoUtils
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference
import mobile.android.tribun.tribun_me.data.repository.auth.AuthRepository
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

/**
 * Uses one preference store for the integrity token, the anonymous token and the blocked flag
 * across all methods.
 */
class MainViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val authRepository: AuthRepository,
    private val nbsPreference: NbsXTribunPreference
) : BaseViewModel() {

    /**
     * Method untuk generate/refresh anonymous token dengan<br></br>
     * integrity token untuk keperluan Tribun
     */
    private fun createTokenAnonWithIntegrityNBS(
        onBlocked: () -> Unit = {},
        onFailure: (message: String) -> Unit = {}
    ) {
        viewModelScope.launch {
            try {
                val response = authRepository.createAnonymousWithIntegrityNBS()
                // A null session leaves the stored anonymous token unchanged and fires neither
                // callback.
                response.session?.let {
                    nbsPreference.anonTokenNBS = it.token.getValueOrEmpty()
                }
                return@launch
            } catch (e: ApiException) {
                Log.d("ANON TOKEN ERROR 1", e.message.toString())
                // The error code is pulled from the exception message, and the blocked flag is
                // saved so later checks stop before contacting the integrity service.
                if (isIntegrityBroken(getErrorCode(e.message.toString()))) {
                    nbsPreference.isIntegrityBlocked = true
                    onBlocked()
                } else {
                    onFailure(e.message.toString())
                }
            } catch (e: Exception) {
                // Other exceptions report failure without touching the blocked flag.
                Log.d("ANON TOKEN ERROR 2", e.message.toString())
                onFailure(e.message.toString())
            }
        }
    }

    private fun getErrorCode(errorMessage: String): String {
        // Regex untuk menangkap nilai dari "code"
        val regex = """"code"\s*:\s*"([^"]+)"""".toRegex()
        // For a message containing {"code": "X1"} the first group is X1.
        val matchResult = regex.find(errorMessage)
        // When nothing matches, the null chain becomes the four-letter text "null", never a Kotlin
        // null.
        return matchResult?.groups?.get(1)?.value.toString()
    }

    /**
     * Method pengecekan [IntegrityHelper.checkAppIntegrity] untuk keperluan
     * generate integrity token google, yang nantinya dipakai untuk
     * memanggil [AuthRepository.createAnonymousWithIntegrityNBS] dari Tribun
     *
     * @param enabled [Boolean], apakah pengecekan integrity aktif
     * atau tidak
     * @param onResult [Function1], callback dengan integrity token
     * @param onError [Function1], callback kalau error
     * @param onBlocked [Function0], callback kalau terblokir sistem keamanan
     */
    fun checkPlayIntegrity(
        enabled: Boolean,
        onResult: (token: String) -> Unit,
        onError: (message: String) -> Unit,
        onBlocked: () -> Unit = {}
    ) {
        // The credential JSON is built once per call and serves both as integrity-check input and
        // as HMAC input on fallback.
        val basicTokenJson = Json.encodeToString(
            Credentials(
                "YOUR_USERNAME",
                "YOUR_PASSWORD"
            )
        )
        viewModelScope.launch {
            // Because the disabled case is tested first, a stored blocked flag is ignored when
            // enabled is false.
            when {
                // On this path onResult is never called; only the anonymous request runs.
                !enabled -> bypassIntegrityToken(basicTokenJson, onBlocked) { onError(it) }
                nbsPreference.isIntegrityBlocked -> onBlocked()
                else -> IntegrityHelper().checkAppIntegrity(
                    basicTokenJson,
                    onSuccess = { token ->
                        nbsPreference.integrityToken = token
                        onResult(token)
                        createTokenAnonWithIntegrityNBS(onBlocked) { onError(it) }
                    },
                    onFailure = { e, _ -> onError(e.message.toString()) },
                    onQuotaExceeded = { bypassIntegrityToken(basicTokenJson, onBlocked) { onError(it) } }
                )
            }
        }
    }

    /**
     * Method untuk bypass integrity check jika integrity tidak aktif
     * atau perangkat offline
     */
    private fun bypassIntegrityToken(
        basicTokenJson: String,
        onBlocked: () -> Unit,
        onFailure: (message: String) -> Unit
    ) {
        // The locally computed signature replaces the integrity token and is stored before the
        // anonymous request is launched.
        val token = CryptoUtils.generateHmacSha256(basicTokenJson)
        nbsPreference.integrityToken = token
        createTokenAnonWithIntegrityNBS(onBlocked) { onFailure(it) }
    }
}
