/*
 * Loads the services menu once, when the view model is created, and publishes it through a state
 * flow. A coroutine on the Default dispatcher waits 800 ms, asks the use case for the list and
 * replaces the state with it. If anything in that block throws, the state gets a fallback list
 * built from the application context instead.
 */
package mobile.android.tribun.features.services.presentation

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import mobile.android.tribun.features.services.domain.usecase.GetServicesMenuUseCase
import mobile.android.tribun.features.services.presentation.constants.ServiceMenuList
import mobile.android.tribun.features.services.presentation.state.ServiceState

@HiltViewModel
class ServiceViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getServicesMenuUseCase: GetServicesMenuUseCase
) : ViewModel() {

    /**
     * Starts as a default ServiceState; each later update replaces the whole value rather than
     * copying fields.
     */
    private val _state = MutableStateFlow(ServiceState())
    val state: StateFlow<ServiceState> = _state

    init {
        loadServices()
    }

    private fun loadServices() {
        viewModelScope.launch(Dispatchers.Default) {
            runCatching {
                delay(800L)
                getServicesMenuUseCase()
            }
                .onSuccess { services ->
                    _state.value = ServiceState(
                        loading = false,
                        items = services
                    )
                }
                .onFailure {
                    // Loading still ends on failure, so the screen shows the fallback menu.
                    _state.value = ServiceState(
                        loading = false,
                        items = ServiceMenuList.getFallbackMenuService(context)
                    )
                }
        }
    }
}
