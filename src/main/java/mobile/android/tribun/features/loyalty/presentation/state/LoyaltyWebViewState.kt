/*
 * Models the loyalty web view as idle, loading, loaded from a URL, or failed with a message.
 */
package mobile.android.tribun.features.loyalty.presentation.state

sealed class LoyaltyWebViewState {
    data object Idle : LoyaltyWebViewState()
    data object Loading : LoyaltyWebViewState()
    data class Success(val url: String) : LoyaltyWebViewState()
    data class Error(val message: String) : LoyaltyWebViewState()
}
