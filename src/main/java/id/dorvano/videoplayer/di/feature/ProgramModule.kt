/*
 * Registers the TV program feature in Koin as a chain of singletons: the API over the named HTTP
 * client, the repository over the API, and the use case over the repository.
 */
package id.dorvano.videoplayer.di.feature

import id.dorvano.videoplayer.data.program.ProgramDataStore
import id.dorvano.videoplayer.data.program.ProgramRepository
import id.dorvano.videoplayer.data.program.remote.ProgramApi
import id.dorvano.videoplayer.data.program.remote.ProgramApiImpl
import id.dorvano.videoplayer.domain.tv.program.TvProgramInteractor
import id.dorvano.videoplayer.domain.tv.program.TvProgramUseCase
import io.ktor.client.HttpClient
import org.koin.core.qualifier.named

val programModule = org.koin.dsl.module {
    single<ProgramApi> {
        // Needs an HttpClient registered elsewhere under this qualifier; without one, Koin fails
        // when this API is first requested.
        val networkClient: HttpClient = get(named("tribun_network"))
        ProgramApiImpl(networkClient)
    }
    single<ProgramRepository> {
        ProgramDataStore(get())
    }
    single<TvProgramUseCase> {
        TvProgramInteractor(get())
    }
}
