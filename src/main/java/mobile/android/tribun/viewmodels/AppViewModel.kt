package mobile.android.tribun.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import mobile.android.tribun.UIState
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.domain.auth.model.User

@HiltViewModel
class AppViewModel @Inject constructor(
    private val userPref: UserPreference
) : BaseViewModel() {
    private val userState: MutableState<User?> = mutableStateOf<User?>(null)
    val tokenOrigin = mutableStateOf<String>("")
    var uiState: UIState by mutableStateOf(UIState.Loading)
        public set

    init {
        viewModelScope.launch {
            // Null emissions are skipped, so userState keeps the last non-null user instead of
            // clearing it.
            userPref.readUser().collect { user ->
                if (user != null) {
                    userState.value = user
                }
            }
        }
        viewModelScope.launch {
            // A null token also leaves the previous value in place.
            userPref.flowToken.collect { token ->
                if (token != null) {
                    tokenOrigin.value = token
                }
            }
        }
    }

    /**
     * This suspends until the flow's first value. It is true only if that value is non-null, and
     * false if the flow completes empty. The two checks below work the same way.
     */
    suspend fun sessionUser(): Boolean {
        return userPref.flowSessionUser.firstOrNull() != null
    }

    suspend fun sessionTjb(): Boolean {
        return userPref.flowSessionTJB.firstOrNull() != null
    }

    suspend fun sessionCenderaloka(): Boolean {
        return userPref.flowSessionCenderaloka.firstOrNull() != null
    }
}
