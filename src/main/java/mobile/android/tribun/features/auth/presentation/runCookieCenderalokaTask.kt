package mobile.android.tribun.features.auth.presentation

import mobile.android.tribun.features.auth.domain.model.Provider
import mobile.android.tribun.shared.common.utils.optional

/**
 * Runs inside optional, labelled "cookie Cenderaloka"; the provider is passed as its loginWith value.
 */
suspend fun AuthViewModel.runCookieCenderalokaTask(tokenB64: String, expireAt: Long, provider: Provider) {
    optional("cookie Cenderaloka"){
        setCookieCenderaloka(tokenB64, expireAt, provider.loginWith)
    }
}
