/*
 * Supplies the Android side of Platform: a name from the SDK level and a Ktor client on OkHttp
 * whose setup reads isDebugMode. The Context that Chucker needs is injected lazily through Koin,
 * so Koin must be running before httpClientEngine is first read.
 */
package id.dorvano.videoplayer

import android.content.Context
import android.os.Build
import com.chuckerteam.chucker.api.ChuckerInterceptor
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AndroidPlatform : Platform, KoinComponent {
    private val context by inject<Context>()

    override val name: String = "Android ${Build.VERSION.SDK_INT}"

    /**
     * This is a getter, so each read builds a new HttpClient with its own engine rather than
     * returning a shared one.
     */
    override val httpClientEngine: HttpClient
        get() = HttpClient(OkHttp){
            engine {
                config {
                    retryOnConnectionFailure(true)
                    followRedirects(true)
                }
                // isDebugMode always returns true, so every client built here gets the Chucker
                // interceptor.
                if (isDebugMode) {
                    addInterceptor(
                        ChuckerInterceptor.Builder(context).build(),
                    )
                }
            }
        }
    override val isDebugMode: Boolean
        get() = true
}
