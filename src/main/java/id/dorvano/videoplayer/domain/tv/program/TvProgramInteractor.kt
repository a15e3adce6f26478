/*
 * Maps the query to a request, fetches programs from the repository, and maps the response back to
 * a domain ProgramList returned through a Flow.
 */
package id.dorvano.videoplayer.domain.tv.program

import id.dorvano.videoplayer.data.program.ProgramRepository
import id.dorvano.videoplayer.domain.tv.program.mapper.toDomain
import id.dorvano.videoplayer.domain.tv.program.mapper.toRequest
import id.dorvano.videoplayer.domain.tv.program.model.request.ProgramQueryParam
import id.dorvano.videoplayer.domain.tv.program.model.response.ProgramList
import id.dorvano.videoplayer.utils.coroutine.execute

import kotlinx.coroutines.flow.Flow

class TvProgramInteractor(
    private val programRepository: ProgramRepository
) : TvProgramUseCase{
    override suspend fun getProgramList(param: ProgramQueryParam): Flow<ProgramList> = execute {
        // A null repository response falls back to a default ProgramList instead of failing.
        programRepository.getProgramList(param.toRequest())?.toDomain() ?: ProgramList()
    }
}
