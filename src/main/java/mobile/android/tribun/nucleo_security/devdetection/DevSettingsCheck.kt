package mobile.android.tribun.nucleo_security.devdetection

import android.content.Context
import android.provider.Settings

/** True when the device's Developer options are switched on. */
fun checkDevSettings(context: Context): Boolean =
    Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0
