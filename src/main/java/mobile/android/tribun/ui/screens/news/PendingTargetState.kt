package mobile.android.tribun.ui.screens.news

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Lambda factory for the pending target state, initially empty.
internal object PendingTargetState : kotlin.jvm.functions.Function0<MutableState<String?>> {
    /**
     * Each call yields a new state; null means no target pending.
     */
    override fun invoke(): MutableState<String?> = mutableStateOf(null)
}
