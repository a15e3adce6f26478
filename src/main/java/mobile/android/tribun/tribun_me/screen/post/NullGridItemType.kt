/*
 * Maps every grid item, null included, to a null content type.
 */
package mobile.android.tribun.tribun_me.screen.post

object NullGridItemType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
