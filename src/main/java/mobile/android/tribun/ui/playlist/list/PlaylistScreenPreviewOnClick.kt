/*
 * A string callback that ignores its argument and does nothing.
 */
package mobile.android.tribun.ui.playlist.list

private object PlaylistScreenPreviewOnClick : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
