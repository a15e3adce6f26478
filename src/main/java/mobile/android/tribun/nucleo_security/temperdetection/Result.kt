/*
 * Outcome of validateSignature; UNKNOWN means no digest was obtained.
 */
package mobile.android.tribun.nucleo_security.temperdetection

enum class Result {
    VALID,
    INVALID,
    UNKNOWN,
}
