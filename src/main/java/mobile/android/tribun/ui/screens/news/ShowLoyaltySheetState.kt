package mobile.android.tribun.ui.screens.news

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Lambda factory for the loyalty sheet visibility state.
internal object ShowLoyaltySheetState : kotlin.jvm.functions.Function0<MutableState<Boolean>> {
    /**
     * Each call yields a new state that starts hidden, as false.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
