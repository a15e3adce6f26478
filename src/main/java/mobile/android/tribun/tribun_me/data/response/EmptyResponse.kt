/*
 * Class with no fields; when Gson reads JSON into it, every key is ignored.
 */
package mobile.android.tribun.tribun_me.data.response

class EmptyResponse
