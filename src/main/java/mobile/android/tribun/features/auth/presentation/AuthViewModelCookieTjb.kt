package mobile.android.tribun.features.auth.presentation

import mobile.android.tribun.features.auth.domain.model.Provider
import mobile.android.tribun.shared.common.utils.optional

/**
 * Simpan cookie TJB secara opsional.
 */
internal suspend fun AuthViewModel.saveCookieTjb(tokenB64: String, expireAt: Long, provider: Provider) {
    // The provider goes in as its loginWith value, the same form saved to userPreference at login.
    optional("cookie TJB") { setCookieTjb(tokenB64, expireAt, provider.loginWith) }
}
