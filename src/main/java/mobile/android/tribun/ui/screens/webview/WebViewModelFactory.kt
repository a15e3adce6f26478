/*
 * Lets ViewModelProvider build a WebViewModel, handing it the UserPreference that was given to the
 * factory.
 */
package mobile.android.tribun.ui.screens.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.data.UserPreference

class WebViewModelFactory(
    private val appState: DorvanoAppState,
    private val userPreference: UserPreference
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes, so a request for ViewModel itself gets a
        // WebViewModel too.
        if (modelClass.isAssignableFrom(WebViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WebViewModel(userPreference) as T
        }
        // Any other requested class fails at creation time instead of returning a wrong type.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
