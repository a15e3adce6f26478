/*
 * Keeps onboarding UI state in Compose state holders (the pager position and the detected region
 * text) and writes whether onboarding is finished to DataPreference.
 */
package mobile.android.tribun.ui.screens.onboarding

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.viewmodels.BaseViewModel

class OnBoardingViewModel @Inject constructor(val dataPreference: DataPreference) : BaseViewModel() {

    val positionState: MutableIntState = mutableIntStateOf(0)
    var locationDetected: MutableState<String> = mutableStateOf("")


    fun saveOnBoarding(completed: Boolean){
        viewModelScope.launch(Dispatchers.IO) {
            // The preference stores the inverse, so saving completed = true writes firstInstall =
            // false; the write runs on the IO dispatcher, off the main thread.
            dataPreference.firstInstall = !completed
        }
    }

}
