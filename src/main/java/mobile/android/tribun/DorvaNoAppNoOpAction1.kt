/*
 * Stateless singleton function object whose invocation does nothing and returns Unit.
 */
package mobile.android.tribun

private data object DorvaNoAppNoOpAction1 : () -> Unit {
    override fun invoke() = Unit
}
