/*
 * Returns the services menu setting from Firebase Remote Config as an unparsed string, read under
 * one fixed key.
 */
package mobile.android.tribun.features.services.data.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import javax.inject.Inject

class RemoteConfigDataSource @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig
) {
    fun getServicesMenuConfig(): String {
        return remoteConfig.getString("services_menu_config")
    }
}
