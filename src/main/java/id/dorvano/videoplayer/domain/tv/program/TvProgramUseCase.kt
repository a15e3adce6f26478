/*
 * Declares the contract for loading a program list as a Flow from a ProgramQueryParam.
 */
package id.dorvano.videoplayer.domain.tv.program

import id.dorvano.videoplayer.domain.tv.program.model.request.ProgramQueryParam
import id.dorvano.videoplayer.domain.tv.program.model.response.ProgramList

import kotlinx.coroutines.flow.Flow

interface TvProgramUseCase {
    suspend fun getProgramList(param: ProgramQueryParam): Flow<ProgramList>
}
