/*
 * Lists three ad size choices, named like the AdSize constants.
 */
package mobile.android.tribun.ui.widgets.gam

enum class SizeGAM {
    BANNER,
    LARGE_BANNER,
    MEDIUM_RECTANGLE,
}
