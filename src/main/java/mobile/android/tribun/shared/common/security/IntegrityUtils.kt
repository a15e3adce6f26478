/*
 * Tells whether an error code is one of the four IntegrityConstants codes. The list is rebuilt on
 * each call, and the match is exact and case-sensitive, so any other or blank string gives false.
 */
package mobile.android.tribun.shared.common.security

fun isIntegrityBroken(errorCode: String): Boolean {
    val listError: ArrayList<String> = arrayListOf<String>().apply {
        this.add(IntegrityConstants.ERROR_INTEGRITY_SIGNATURE_NOT_RECOGNIZE)
        this.add(IntegrityConstants.ERROR_INTEGRITY_DEVICE_NOT_ELIGIBLE)
        this.add(IntegrityConstants.ERROR_INTEGRITY_APP_NOT_RECOGNIZE)
        this.add(IntegrityConstants.ERROR_INTEGRITY_APP_NOT_LICENSED)
    }
    return listError.contains(errorCode)
}
