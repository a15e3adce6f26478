package mobile.android.tribun.features.auth.presentation

import mobile.android.tribun.shared.common.utils.optional

/**
 * Sinkronisasi user ke Jixie secara opsional.
 */
internal suspend fun AuthViewModel.syncJixie() {
    // Same pattern as FCM registration, with its own label.
    optional("sync Jixie") { syncUserJixie() }
}
