/*
 * Returns null for every item, whatever value is passed in.
 */
package mobile.android.tribun.tribun_me.screen.post

private object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
