package mobile.android.tribun.nucleo_security

// Custom error data class
data class RaspError(val type: RaspErrorType, val message: String)
