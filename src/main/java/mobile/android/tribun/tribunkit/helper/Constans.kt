/*
 * Holds shared constants: a login result code, two extra keys, and four special xID string values.
 */
package mobile.android.tribun.tribunkit.helper

object Constans{

    const val RESULT_CODE_LOGIN = 88
    const val EXTRA_ROUTE = "extra_route"
    const val EXTRA_DETAIL_DATA = "extra_detail_data"

    // Special xID values
    const val LIVE_XID = "LIVE"
    const val VIRAL_XID = "VIRAL"
    const val LOCAL_XID = "LOCAL_EXP"
    const val REWATCH_XID = "REWATCH"

}
