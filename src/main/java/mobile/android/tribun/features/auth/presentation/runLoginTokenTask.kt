/*
 * Runs the token login, then fetches the current Tribun user only if that login returns exactly
 * true.
 */
package mobile.android.tribun.features.auth.presentation

import mobile.android.tribun.shared.common.utils.optional
import mobile.android.tribun.shared.common.utils.optionalResult

suspend fun AuthViewModel.runLoginTokenTask(token: String) {
    if ( optionalResult ("loginTokenNBS", 3000L){ loginTokenNBSSuspend(token) } == true )
        optional("getUserTribunMe", 3000L) { getUserTribunMeSuspend() }
}
