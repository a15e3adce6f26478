/*
 * Wraps a result state as a function that reads the state's current value on each call.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.runtime.State

import mobile.android.tribun.tribun_me.screen.post.utils.ResultType

private class ResultStateGetter(
    private val resultState: State<ResultType>,
) : () -> ResultType {
    override fun invoke(): ResultType = resultState.value
}
