package mobile.android.tribun.features.auth.presentation

import mobile.android.tribun.shared.common.utils.optional

/**
 * Daftarkan FCM token ke server secara opsional.
 */
internal suspend fun AuthViewModel.registerFcm() {
    // The label names this step for optional.
    optional("register FCM") { sendFcmTokenToServer() }
}
