/*
 * Integer codes naming two video player layouts: landscape and portrait.
 */
package mobile.android.tribun.tribunkit.helper

object VideoPlayerType {

    const val LANDSCAPE = 1
    const val PORTRAIT = 2
}
