package mobile.android.tribun.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates the bottom sheet visibility state, initially closed.
 */
val CommentOpenBottomSheetInit = fun (): MutableState<Boolean>{
    // Each call returns a fresh closed state, so callers must remember it or it resets on
    // recomposition.
    return mutableStateOf(false)
}
