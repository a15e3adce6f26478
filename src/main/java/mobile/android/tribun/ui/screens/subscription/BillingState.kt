/*
 * Loading, success and error states for a billing flow.
 */
package mobile.android.tribun.ui.screens.subscription

sealed class BillingState {
    object Loading : BillingState()
    object Loaded : BillingState()
    data class Error(val message: String) : BillingState()
}
