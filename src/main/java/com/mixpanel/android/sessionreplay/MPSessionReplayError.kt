/*
 * Sealed exception hierarchy for session replay: Disabled carries a reason string, and
 * InitializationError exposes the wrapped throwable as its cause.
 */
package com.mixpanel.android.sessionreplay

public sealed class MPSessionReplayError : Exception() {
    data class Disabled(val reason: String) : MPSessionReplayError()
    data class InitializationError(override val cause: Throwable) : MPSessionReplayError()
}
