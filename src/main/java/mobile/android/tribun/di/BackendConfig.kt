package mobile.android.tribun.di

/**
 * The one setting for every backend base URL. Unset, each client keeps its own host. Set the
 * system property `tribun.backend` (or the environment variable `TRIBUN_BACKEND`) to a root such as
 * `http://127.0.0.1:8089/` and every Retrofit, Ktor and socket client keeps its path but talks to
 * that scheme, host and port instead (the stand-in server in stubs/ serves them all).
 */
object BackendConfig {
    const val PROPERTY = "tribun.backend"
    const val ENV = "TRIBUN_BACKEND"

    val override: String?
        get() = (System.getProperty(PROPERTY) ?: System.getenv(ENV))
            ?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    /** [default] (a full URL with scheme) with its scheme, host and port taken from the setting. */
    fun baseUrl(default: String): String {
        val root = override ?: return default
        val rest = default.substringAfter("://").let { hostAndPath ->
            hostAndPath.indexOf('/').let { if (it < 0) "/" else hostAndPath.substring(it) }
        }
        val socket = default.startsWith("wss:") || default.startsWith("ws:")
        val target = if (socket) root.replaceFirst("https:", "wss:").replaceFirst("http:", "ws:") else root
        return target + rest
    }

    /** A host without scheme (as the Ktor client takes it): the setting's host[:port] when set. */
    fun host(default: String): String =
        override?.substringAfter("://")?.substringBefore('/') ?: default

    /** True when the setting names a plain-http root (the local stand-in server). */
    val isPlainHttp: Boolean
        get() = override?.startsWith("http:") == true
}
