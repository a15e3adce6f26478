/*
 * Holds five switches, read from JSON by Gson under snake_case keys, that say which runtime checks
 * to run: root, cloner, debugger, developer settings and emulator.
 */
package mobile.android.tribun.shared.model

import com.google.gson.annotations.SerializedName

data class RaspFlags(
    @SerializedName("enable_root_detection")
    val enableRootDetection: Boolean,
    @SerializedName("enable_cloner_detection")
    val enableClonerDetection: Boolean,
    @SerializedName("enable_debugger_detection")
    val enableDebuggerDetection: Boolean,
    @SerializedName("enable_dev_setting_detection")
    val enableDevSettingDetection: Boolean,
    @SerializedName("enable_emulator_detection")
    val enableEmulatorDetection: Boolean
)
