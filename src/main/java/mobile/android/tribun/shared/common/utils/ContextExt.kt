/*
 * Walks a Context's chain of ContextWrapper base contexts and returns the first Activity found, or
 * null once it reaches a context that is not a wrapper.
 */
package mobile.android.tribun.shared.common.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity? {
    var ctx = this
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    return null
}
