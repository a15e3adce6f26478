/*
 * Content-type function that returns null for every input, so every item gets the same type.
 */
package mobile.android.tribun.ui.screens.detail

object NoContentType : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
