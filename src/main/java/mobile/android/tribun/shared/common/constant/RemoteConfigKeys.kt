/*
 * Groups string key constants in one object. Each is a const val, so its text is copied into
 * callers at compile time, and a changed value reaches them only after they are rebuilt.
 */
package mobile.android.tribun.shared.common.constant

object RemoteConfigKeys {
    const val KEY_FORCE_UPDATE = "force_update_required"
    const val KEY_SUBSCRIPTION_ENABLED = "subscription_enabled"
    const val KEY_DYNAMIC_HOME = "dynamic_home"
    const val KEY_DYNAMIC_HOME_DEV = "dynamic_home_dev"
    const val KEY_AIRBRIDGE_INIT = "airbridge_init"
    const val KEY_SERVICES_MENU_CONFIG = "services_menu_config"
    const val KEY_SHOW_ADS_VIDEO = "is_show_ads_video"
    const val KEY_PLAY_INTEGRITY_ENABLED = "is_play_integrity_enabled"
    const val KEY_RASP_FLAG = "rasp_flag"
}
