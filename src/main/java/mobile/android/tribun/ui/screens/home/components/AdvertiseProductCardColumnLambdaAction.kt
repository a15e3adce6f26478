/*
 * Supplies a no-argument action whose invoke does nothing.
 */
package mobile.android.tribun.ui.screens.home.components

object AdvertiseProductCardColumnLambdaAction : Function0<Unit> {
    override fun invoke() {
    }
}
