/*
 * Defines four string error codes, and isIntegrityBroken treats every one of them as a
 * broken-integrity result.
 */
package mobile.android.tribun.shared.common.security

object IntegrityConstants {
    const val ERROR_INTEGRITY_SIGNATURE_NOT_RECOGNIZE = "E_GINT_1"
    const val ERROR_INTEGRITY_APP_NOT_RECOGNIZE = "E_GINT_2"
    const val ERROR_INTEGRITY_DEVICE_NOT_ELIGIBLE = "E_GINT_3"
    const val ERROR_INTEGRITY_APP_NOT_LICENSED = "E_GINT_4"
}
