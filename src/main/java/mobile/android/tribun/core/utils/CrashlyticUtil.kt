/*
 * Thin wrappers over Firebase Crashlytics. Two overloads add a log line, one of which also sets a
 * custom key, and the third records an exception as a non-fatal report.
 */
package mobile.android.tribun.core.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun sendNonFatalIssue(message :String, key : String= "", value: String= ""){
    FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    FirebaseCrashlytics.getInstance().log (message)
}

fun sendNonFatalIssue(message :String){
    FirebaseCrashlytics.getInstance().log (message)
}

fun sendNonFatalIssue(exception: Exception){
    FirebaseCrashlytics.getInstance().recordException(exception)
}
