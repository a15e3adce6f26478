package id.dorvano.videoplayer.data.lib

import id.dorvano.videoplayer.data.exception.TribunApiException
import id.dorvano.videoplayer.utils.logger.logKuy
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import mobile.android.tribun.di.BackendConfig

/**
 * Lenient JSON for the API: unknown keys are skipped and absent nullable fields read as null.
 */
@ExperimentalSerializationApi
fun setupJson(): Json = Json {
    ignoreUnknownKeys = true
    isLenient = true
    explicitNulls = false
    coerceInputValues = true
}

/**
 * Configures the given client for one API host: requests go to https://baseUrl/path (http when
 * BackendConfig names a plain-http root) plus the
 * relative url of the call, with JSON bodies and the Basic-auth header. A non-2xx response whose
 * body is the API's error object is thrown as TribunApiException.
 */
fun setupHttpClient(
    json: Json,
    baseUrl: String,
    path: String,
    isDebugMode: Boolean,
    httpClient: HttpClient
): HttpClient = httpClient.config {
    expectSuccess = true
    install(ContentNegotiation) {
        json(json)
    }
    install(Logging) {
        logger = logKuy.httpLogger()
        level = if (isDebugMode) LogLevel.ALL else LogLevel.NONE
    }
    install(TribunHeaderInterceptor())
    defaultRequest {
        // Plain http only when the backend setting names a local http root (see BackendConfig).
        url("${if (BackendConfig.isPlainHttp) "http" else "https"}://$baseUrl/$path${if (path.isEmpty() || path.endsWith("/")) "" else "/"}")
        contentType(ContentType.Application.Json)
    }
    HttpResponseValidator {
        handleResponseExceptionWithRequest { cause, _ ->
            val response = (cause as? ResponseException)?.response ?: return@handleResponseExceptionWithRequest
            val apiException = runCatching {
                json.decodeFromString<TribunApiException>(response.bodyAsText())
            }.getOrNull() ?: return@handleResponseExceptionWithRequest
            throw apiException
        }
    }
}
