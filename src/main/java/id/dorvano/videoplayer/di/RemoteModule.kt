/*
 * Builds the Koin graph for remote calls: one shared Json instance, a base URL string bound under
 * a name, and a named HttpClient assembled from both.
 */
package id.dorvano.videoplayer.di

import id.dorvano.videoplayer.DorvanoSharedPublicConfig
import id.dorvano.videoplayer.corePlatform
import id.dorvano.videoplayer.data.lib.setupHttpClient
import id.dorvano.videoplayer.data.lib.setupJson
import io.ktor.client.HttpClient
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import org.koin.core.qualifier.named
import org.koin.dsl.module

@ExperimentalSerializationApi
val remoteModule = module {
    single<Json> {
        setupJson()
    }

    // The name qualifier keeps this String apart from any other String binding in the graph.
    single<String>(named("BASE_URL_TRIBUN")) {
        DorvanoSharedPublicConfig.BASE_URL_TRIBUN_X
    }

    // The client receives the shared Json, the named base URL, the "v1/" path segment, and the
    // platform's debug flag and engine.
    single<HttpClient>(named("tribun_network")) {
        setupHttpClient(
            get<Json>(),
            get<String>(named("BASE_URL_TRIBUN")),
            "v1/",
            corePlatform.isDebugMode,
            corePlatform.httpClientEngine
        )
    }
}
