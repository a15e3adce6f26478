/*
 * Sends each analytics event to up to five backends (Firebase, AppsFlyer, Jixie, Mixpanel and the
 * Oval tracker), picked per call by boolean flags. trackEvent first reads the stored user and
 * preferences to build identity fields, then layers the caller's params over them. Firebase,
 * AppsFlyer and Mixpanel are called inline on the caller's coroutine. Jixie and Oval requests are
 * launched in new IO-dispatcher scopes, so trackEvent returns without waiting for them, and their
 * exceptions are caught and printed rather than propagated. Screen views go only to Firebase.
 */
package mobile.android.tribun.repositories

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import mobile.android.tribun.core.utils.Util
import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.data.jixie.model.request.JixieRequest
import mobile.android.tribun.data.ovaltracker.model.OvalTrackerPayload
import mobile.android.tribun.data.ovaltracker.model.Xtra
import mobile.android.tribun.data.ovaltracker.repository.OvalTrackerRepository
import mobile.android.tribun.domain.auth.model.User
import mobile.android.tribun.domain.jixie.repository.JixieRepository
import mobile.android.tribun.shared.analytics.mixpanel.MixpanelManager
import mobile.android.tribun.shared.common.utils.CryptoUtils
import mobile.android.tribun.shared.common.utils.DeviceUtils
import mobile.android.tribun.tribunkit.analytics.AnalyticsTracker

class AnalyticsTrackerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val appsFlyerLib: AppsFlyerLib,
    private val mixpanelManager: MixpanelManager,
    private val jixieRepository: JixieRepository,
    private val userPreference: UserPreference,
    private val dataPreference: DataPreference,
    private val ovalTrackerRepository: OvalTrackerRepository
) : AnalyticsTracker {


    /**
     * The value is passed through unchanged; with Firebase Analytics a null value removes the
     * property.
     */
    override suspend fun setUserProperty(key: String, value: String?) {
        firebaseAnalytics.setUserProperty(key, value)
    }

    override suspend fun trackEvent(
        eventName: String,
        params: Map<String, String>,
        trackFirebase: Boolean,
        trackAppsFlyer:Boolean,
        trackJixie:Boolean,
        trackMixpanel:Boolean,
        trackOval:Boolean
    ) {
        // Each helper collects the first value of the user flow on its own, so one event reads the
        // user several times.
        val kompasId = getKompasId()
        val jixieClientId = getJixieClientId()
        val jixieId = getEmailHash()
        val ovaId = getOvaID()
        val userHash = getEmailHash()
        val user = getUser()
        val vivoCampaign = dataPreference.vivoCampaign.toString()

        // Identity keys are put first and caller params last, so a caller param such as "kmpID"
        // overwrites the stored value under that key.
        val mergedParams = Bundle().apply {
            putString("kmpID", kompasId)
            putString("jixieClient", jixieClientId)
            putString("jixieID", jixieId)
            putString("ovaID", ovaId)
            putString("userHash", userHash)
            putString("vivo_campaign", vivoCampaign)
            params.forEach { (k, v) -> putString(k, v) }
        }

        // Firebase
        if (trackFirebase){
            firebaseAnalytics.logEvent(eventName, mergedParams)
        }

        // AppsFlyer
        if (trackAppsFlyer){
            // Only the event name reaches AppsFlyer; none of the merged params are forwarded.
            appsFlyerLib.logEvent(context, eventName, emptyMap<String, Any>())
        }

        // Jixie
        if (trackJixie){
            // The map sent to Jixie has only event_name, kmpID and vivo_campaign before the caller
            // params, which may overwrite any of them. The client id and email hash are added to
            // the request inside trackJixie.
            val jixidParams = mutableMapOf<String, String>(
                "event_name" to eventName,
                "kmpID" to kompasId,
                "vivo_campaign" to vivoCampaign
            ).apply { putAll(params) }
            // This scope is tied to no lifecycle, so cancelling the caller does not cancel the
            // request.
            CoroutineScope(Dispatchers.IO).launch {
                trackJixie(jixidParams)
            }
        }

        if (trackMixpanel){
            // Mixpanel
            val mixpanelParams = mutableMapOf<String, String>(
                "kmpID" to kompasId,
                "jixieClient" to jixieClientId,
                "jixieID" to jixieId,
                "ovaID" to ovaId,
                "userHash" to userHash,
                "vivo_campaign" to vivoCampaign
            ).apply { putAll(params) }
            // The event is tracked before the sign_in profile update or the sign_out reset below
            // runs.
            mixpanelManager.track(eventName, mixpanelParams)
            if (eventName == "sign_in") {
                val email = getEmail()
                // Takes the first non-blank candidate. Example: fullName null, name "", firstName
                // "Ana", lastName null gives "Ana ".trim() = "Ana". With every field missing, the
                // joined " " trims to blank, so the result is "".
                val name = listOf(
                    user?.fullName,
                    user?.name,
                    "${user?.firstName.orEmpty()} ${user?.lastName.orEmpty()}".trim()
                ).firstOrNull { !it.isNullOrBlank() } ?: ""
                setUserProfile(email, name)
            }
            if (eventName == "sign_out") {
                mixpanelManager.reset()
            }
        }



        // OVALTracker
        if (trackOval){
            // The Oval payload holds only the caller's params; identity data travels in the
            // separate payload fields built in trackOval.
            CoroutineScope(Dispatchers.IO).launch {
                trackOval(eventName, params.toMutableMap())
            }
        }
    }


    /**
     * Ignores the per-backend flags and sends no identity fields; only the Firebase screen_view
     * event is logged.
     */
    override suspend fun trackScreen(
        screenName: String,
        screenClass: String,
    ) {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    /**
     * Any Exception, including one from the preference reads or the device id lookup, is printed
     * and swallowed, so callers never see a failure.
     */
    suspend fun trackJixie(payload: Map<String, String>) {
        try {
            val clientIdJixie = dataPreference.clientIdJixie
            val emailHash = getEmailHash()
            val deviceId = DeviceUtils.getDeviceId(context)
            // The action is always "visit"; the real event name travels only as event_name inside
            // the payload.
            val request = JixieRequest(
                accountid = "YOUR_JIXIE_PROJECT_ID",
                payload = payload,
                action = "visit",
                deviceid = deviceId,
                clientId = clientIdJixie,
                sha256mail = emailHash
            )

            jixieRepository.trackJixie(request)
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    suspend fun trackOval(eventName: String, ovalParams: MutableMap<String, String>) {
        try {
            val emailHash = getEmailHash()
            val ovalAppID = "YOUR_OVAL_APP_ID"

            // The timestamp is taken when this coroutine runs, which can be later than the
            // trackEvent call that launched it.
            val eventTimestamp = Util.getCustomTimestamp()
            val deviceId = DeviceUtils.getDeviceId(context)

            val xtra = Xtra(
                usermail = emailHash,
                appVersion = "11.0.14",
                deviceId = deviceId,
            )
            val payload = OvalTrackerPayload(
                ovaluuid = dataPreference.ovalUUID,
                ovaluuids = dataPreference.ovalUUIDS,
                accountId = ovalAppID,
                action = eventName,
                payload = ovalParams,
                timestamp = eventTimestamp,
                xtra = xtra,
                userAgent = dataPreference.userAgent,
                partnerId = getKompasId(),
            )

            ovalTrackerRepository.trackOval(ovalAppID, payload)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private suspend fun getUser(): User? {
        return userPreference.readUser().firstOrNull()
    }

    /**
     * Reads Mixpanel's current distinct id and aliases the Kompas id to it. It then identifies as
     * the Kompas id and sets the people properties.
     */
    private suspend fun setUserProfile(email: String, name: String) {
        val newId = mixpanelManager.distinctId()
        val previousId = getKompasId()
        mixpanelManager.alias(previousId, newId)
        mixpanelManager.identify(previousId)
        val props = mapOf(
            "\$email" to email, "\$name" to name
        )
        mixpanelManager.setPeopleProps(props)
    }

    private suspend fun getGAID(context: Context): String? = withContext(Dispatchers.IO) {
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            var advertId = adInfo.id
            val isLAT = adInfo.isLimitAdTrackingEnabled // true jika user aktifkan opsi ini

            if (isLAT) {
                advertId = DeviceUtils.getDeviceId(context) // fallback ke device ID
            }
            return@withContext advertId
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Prefers mykompasId and falls back to oldMykompasId when the current one is null or empty.
     * With no stored user, both are null and the result is "".
     */
    private suspend fun getKompasId(): String {
        val user = getUser()
        var kompasId = ""

        if (user?.mykompasId.isNullOrEmpty()) {
            kompasId = user?.oldMykompasId.orEmpty()
        } else {
            kompasId = user?.mykompasId.orEmpty()
        }

        return kompasId
    }

    private fun getJixieClientId(): String {
        return dataPreference.clientIdJixie.orEmpty()
    }

    private suspend fun getEmail(): String {
        return getUser()?.email?.takeIf { it.isNotBlank() }.orEmpty()
    }

    /**
     * A missing or blank email yields "" rather than a SHA-256 of an empty string.
     */
    private suspend fun getEmailHash(): String {
        return getEmail().takeIf { it.isNotBlank() }?.let { CryptoUtils.toSHA256(it) } ?: ""
    }

    /**
     * Returns the stored Oval UUID as is, with null turned into "".
     */
    private fun getOvaID(): String {
        return dataPreference.ovalUUID.orEmpty()
    }
}
