package id.dorvano.videoplayer.data.base

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.util.AttributeKey

/**
 * Base for Ktor client plugins that look at every request before it is sent and at every response
 * once it is received. Installed with install(SubClass()); prepare gives the instance in use.
 */
abstract class HttpClientInterceptor : HttpClientPlugin<HttpClientInterceptor.Config, HttpClientInterceptor> {

    class Config

    abstract override val key: AttributeKey<HttpClientInterceptor>

    abstract fun onRequestPipeline(client: HttpClient, requestBuilder: HttpRequestBuilder)

    abstract suspend fun onResponsePipeline(client: HttpClient, responseCall: HttpClientCall)

    override fun install(plugin: HttpClientInterceptor, scope: HttpClient) {
        scope.requestPipeline.intercept(HttpRequestPipeline.State) {
            plugin.onRequestPipeline(scope, context)
        }
        scope.receivePipeline.intercept(HttpReceivePipeline.After) { response ->
            plugin.onResponsePipeline(scope, response.call)
        }
    }
}
