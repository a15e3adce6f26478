/*
 * Registers the detail feature in Koin as singletons: a VOD API over the named HTTP client, a
 * repository over that API, and two separate use cases, each resolving its dependency by type
 * through get().
 */
package id.dorvano.videoplayer.di.feature

import id.dorvano.videoplayer.data.tribun_detail.TribunDetailDataStore
import id.dorvano.videoplayer.data.tribun_detail.TribunDetailRepository
import id.dorvano.videoplayer.data.tribun_detail.remote.TribunDetailVodApi
import id.dorvano.videoplayer.data.tribun_detail.remote.TribunDetailVodApiImpl
import id.dorvano.videoplayer.domain.tribun_detail.TribunDetailInteractor
import id.dorvano.videoplayer.domain.tribun_detail.TribunDetailUseCase
import id.dorvano.videoplayer.domain.tv.detail.TvDetailInteractor
import id.dorvano.videoplayer.domain.tv.detail.TvDetailUseCase
import io.ktor.client.HttpClient
import org.koin.core.qualifier.named

val tribunDetailModule = org.koin.dsl.module {
    single<TribunDetailVodApi> {
        // Uses the same qualified client as the program module's API.
        val networkClient: HttpClient = get(named("tribun_network"))
        TribunDetailVodApiImpl(networkClient)
    }
    single<TribunDetailRepository> {
        TribunDetailDataStore(get())
    }
    single<TribunDetailUseCase> {
        TribunDetailInteractor(get())
    }
    single<TvDetailUseCase> {
        // This is a separate singleton from the interactor above; Koin creates each one once and
        // reuses it.
        TvDetailInteractor(get())
    }
}
