/*
 * Holds tab-selection state for screen ViewModels and launches coroutines that log their failures.
 * onSelectTab updates the Compose tab index and the section StateFlow that observers collect.
 * launchCatching runs a suspend block in viewModelScope with a handler that catches its uncaught
 * exceptions.
 */
package mobile.android.tribun.viewmodels

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import mobile.android.tribun.ui.general.news.TabItem

open class BaseViewModel : ViewModel() {
    /**
     * Starts at tab 0 and is held as Compose state, so composables that read it recompose when
     * onSelectTab changes it.
     */
    val selectedTabIndex: MutableState<Int> = mutableIntStateOf(0)
    /**
     * Starts at "home", and only onSelectTab writes it; callers get the read-only view below.
     */
    private val _selectedSection = MutableStateFlow("home")
    val selectedSection: StateFlow<String> = _selectedSection.asStateFlow()

    fun onSelectTab(
        index: Int,
        tabItem: TabItem,
    ) {
        selectedTabIndex.value = index
        // tabItem.id must be non-null, or the !! throws NullPointerException; the section is only
        // reassigned when the id differs from the current one.
        if (tabItem.id!! != _selectedSection.value)
            _selectedSection.value = tabItem.id!!
    }

    fun launchCatching(
        snackBar: Boolean = true,
        block: suspend CoroutineScope.() -> Unit,
    ): Job {
        val exceptionHandler =
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                CoroutineExceptionHandler {
                private val snackBarInlined = snackBar

                override fun handleException(
                    context: CoroutineContext,
                    exception: Throwable,
                ) {
                    // Uncaught exceptions from the block end here and are only logged at debug
                    // level, so they do not crash the app.
                    Log.d("BASEVIEWMODEL", "throw ${exception.message}")
                }
            }

        // The job runs on the main thread in viewModelScope, so clearing this ViewModel cancels
        // it; the returned Job can also cancel it.
        return viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            block()
        }
    }
}
