package mobile.android.tribun

/**
 * Registers a changed FCM token with the app's push-subscription server and keeps it as the
 * current token once the server confirms (status "1"); otherwise the old token stays and the next
 * start tries again.
 */
suspend fun updateFcmToken(activity: MainActivity, token: String) {
    try {
        val response = activity.fcmRepository.sendRegistrationToServer(token)
        if (response.status.equals("1", true)) {
            activity.dataPref.tokenFCM = token
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
