/*
 * Groups three compile-time string constants, each with a distinct key value.
 */
package mobile.android.tribun.tribun_me.utils.constant

object SavedStateHandlerKey {
    const val POST_RESULT_KEY = "post_result"
    const val IS_FROM_EDIT_KEY = "from_edit"
    const val SHOW_FAILED_POST_KEY = "show_failed_post"
}
