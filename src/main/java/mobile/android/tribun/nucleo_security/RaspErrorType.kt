package mobile.android.tribun.nucleo_security

/**
 * Each constant is produced by exactly one check in NucleoRasp.Builder.start. ClonnerDetected must
 * be referenced with this spelling.
 */
enum class RaspErrorType {
    RootDetected,
    ClonnerDetected,
    DebuggerDetected,
    DevSettingEnabled,
    EmulatorDetected,
    InstallerNotValid,
}
