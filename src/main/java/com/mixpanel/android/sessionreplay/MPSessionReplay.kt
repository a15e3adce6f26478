package com.mixpanel.android.sessionreplay

import android.content.Context
import com.mixpanel.android.sessionreplay.models.MPSessionReplayConfig
import kotlin.jvm.JvmStatic

public class MPSessionReplay {

    public companion object {

        /**
         * Initializes the MPSessionReplay instance.
         *
         * @param appContext the application context
         * @param token the mixpanel project token
         * @param distinctId the mixpanel distinct id
         * @param config optional session replay configuration
         * @param completion optional completion handler
         */
        public fun initialize(
            appContext: Context,
            token: String,
            distinctId: String,
            config: MPSessionReplayConfig = MPSessionReplayConfig(),
            completion: ((Result<MPSessionReplayInstance>) -> Unit) = { _ -> }
        ) {
            // Every overload ends up here, so this is the one handoff to SessionReplayManager.
            SessionReplayManager.initialize(appContext, token, distinctId, config, completion)
        }

        /**
         * Initializes the MPSessionReplay instance with the default configuration.
         */
        @JvmStatic
        public fun initialize(
            appContext: Context,
            token: String,
            distinctId: String,
            completion: ((Result<MPSessionReplayInstance>) -> Unit)
        ) {
            initialize(appContext, token, distinctId, MPSessionReplayConfig(), completion)
        }

        /**
         * Initializes the MPSessionReplay instance without a completion handler.
         */
        @JvmStatic
        public fun initialize(
            appContext: Context,
            token: String,
            distinctId: String,
            config: MPSessionReplayConfig
        ) {
            // A no-op completion stands in for the default argument, which Java cannot use.
            initialize(appContext, token, distinctId, config) { _ -> }
        }

        /**
         * Initializes the MPSessionReplay instance with the default configuration and no completion handler.
         */
        @JvmStatic
        public fun initialize(
            appContext: Context,
            token: String,
            distinctId: String
        ) {
            initialize(appContext, token, distinctId, MPSessionReplayConfig()) { _ -> }
        }

        /**
         * Get the initialized SessionReplay instance
         *
         * @return the initialized SessionReplay instance
         */
        public fun getInstance(): MPSessionReplayInstance? {
            // Nullable, so callers must handle a missing instance.
            return SessionReplayManager.getInstance()
        }
    }
}
