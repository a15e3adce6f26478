/*
 * Declares two constants, IMAGE and VIDEO, with no fields or behavior.
 */
package mobile.android.tribun.tribun_me.utils.constant

enum class PreviewMediaType {
    IMAGE, VIDEO
}
