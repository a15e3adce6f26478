package mobile.android.tribun.features.auth.presentation

import com.franmontiel.persistentcookiejar.PersistentCookieJar

/**
 * Membersihkan cookie, preferensi user, dan sesi NBS setelah backend menyetujui logout.
 * Kegagalan hapus cookie di server diabaikan agar pembersihan lokal tetap berjalan.
 */
internal suspend fun AuthViewModel.clearSessionOnLogout(): Result<Unit> {
    // Each deletion is wrapped on its own so one failure never skips the rest or the local
    // clearing.
    runCatching { userRepository.delCookie() }
    runCatching { userRepository.delTjbCookie() }
    runCatching { userRepository.delCenderalokaCookie() }
    (cookieJar as? PersistentCookieJar)?.clear()
    userPreference.remove()
    // Only the NBS logout result is returned; cookie deletion failures are ignored.
    return runCatching { logoutSessionNBSSuspend() }
}
