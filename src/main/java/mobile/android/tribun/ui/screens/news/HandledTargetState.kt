package mobile.android.tribun.ui.screens.news

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Lambda factory for the handled target state, initially empty.
internal object HandledTargetState : kotlin.jvm.functions.Function0<MutableState<String?>> {
    /**
     * Each call yields a new state; null means no target handled yet.
     */
    override fun invoke(): MutableState<String?> = mutableStateOf(null)
}
