/*
 * Carries one comment's author name, content, time and avatar, each as a plain string.
 */
package mobile.android.tribun.model

data class DataComment(
    val fullname: String,
    val konten: String,
    val times: String,
    val avatar: String
) {
    override fun toString(): String {
        return "DataComment(fullname='$fullname', konten='$konten', times='$times', avatar='$avatar')"
    }
}
