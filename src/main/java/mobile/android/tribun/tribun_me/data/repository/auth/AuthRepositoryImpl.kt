/*
 * Runs the app's auth network calls and times each one as a Firebase Performance trace. Every
 * method follows the same order: create a Trace named by a companion constant, start it, run the
 * request through the inherited apiRequest helpers inside try, then stop the trace in finally. No
 * state is kept between calls, since each call makes its own Trace.
 */
package mobile.android.tribun.tribun_me.data.repository.auth

import com.google.firebase.perf.metrics.Trace
import javax.inject.Inject
import mobile.android.tribun.tribun_me.data.response.auth.AuthNBSBody
import mobile.android.tribun.tribun_me.data.response.auth.AuthNBSResponse
import mobile.android.tribun.tribun_me.data.response.auth.CreateAnonymousResponse
import mobile.android.tribun.tribun_me.data.service.AuthNBSxDorvanoApi
import mobile.android.tribun.tribun_me.data.service.TribunMeSafeRequest
import mobile.android.tribun.tribun_me.data.service.TribunMeService

/**
 * Wraps each auth call in a Firebase Performance trace. Refresh and logout go through tribunMeApi,
 * and the rest go through authNBSXDorvaNoApi.
 */
class AuthRepositoryImpl @Inject constructor(
    private val tribunMeApi: TribunMeService,
    private val authNBSXDorvaNoApi: AuthNBSxDorvanoApi
) : TribunMeSafeRequest(), AuthRepository {

    /**
     * The platform value is passed straight through to the login endpoint along with the body.
     */
    override suspend fun loginTokenNBS(platform: String, body: AuthNBSBody): AuthNBSResponse {
        val trace: Trace = Trace.create(TASK_LOGIN_NBS)
        trace.start()
        return try {
            apiRequest { authNBSXDorvaNoApi.loginTokenNBS(platform, body) }
        } finally {
            // Stopping in finally closes the trace even when apiRequest throws, so failed logins
            // are timed too.
            trace.stop()
        }
    }

    /**
     * Reuses TASK_LOGIN_NBS, so session and token logins are reported under one trace name.
     */
    override suspend fun loginSessionNBS(body: AuthNBSBody): AuthNBSResponse {
        val trace: Trace = Trace.create(TASK_LOGIN_NBS)
        trace.start()
        return try {
            apiRequest { authNBSXDorvaNoApi.loginSessionNBS(body) }
        } finally {
            trace.stop()
        }
    }

    override suspend fun refreshSessionNBS(body: AuthNBSBody): AuthNBSResponse {
        val trace: Trace = Trace.create(TASK_REFRESH_NBS)
        trace.start()
        return try {
            apiRequest { tribunMeApi.refreshSessionNBS(body) }
        } finally {
            trace.stop()
        }
    }

    override suspend fun logoutSessionNBS(): Boolean {
        val trace: Trace = Trace.create(TASK_LOGOUT_NBS)
        trace.start()
        return try {
            // Uses apiRequestNoData because this call returns a Boolean rather than a parsed
            // response body.
            apiRequestNoData { tribunMeApi.logoutSessionNBS() }
        } finally {
            trace.stop()
        }
    }

    override suspend fun createAnonymousNBS(): CreateAnonymousResponse {
        val trace: Trace = Trace.create(TASK_CREATE_ANONYMOUS)
        trace.start()
        return try {
            apiRequest { authNBSXDorvaNoApi.createAnonymousNBS() }
        } finally {
            trace.stop()
        }
    }

    /**
     * Has its own trace name, so its timing is reported apart from createAnonymousNBS.
     */
    override suspend fun createAnonymousWithIntegrityNBS(): CreateAnonymousResponse {
        val trace: Trace = Trace.create(TASK_CREATE_ANONYMOUS_WITH_INTEGRITY)
        trace.start()
        return try {
            apiRequest { authNBSXDorvaNoApi.createAnonymousWithIntegrityNBS() }
        } finally {
            trace.stop()
        }
    }

    /**
     * Trace names given to Trace.create, one per call except the shared login name.
     */
    companion object {
        const val TASK_CREATE_ANONYMOUS = "task_create_anonymous"
        const val TASK_CREATE_ANONYMOUS_WITH_INTEGRITY = "task_create_anonymous_with_integrity"
        const val TASK_LOGIN_NBS = "task_login_nbs"
        const val TASK_LOGOUT_NBS = "task_logout_nbs"
        const val TASK_REFRESH_NBS = "task_refresh_nbs"
    }
}
