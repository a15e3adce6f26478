/*
 * Declares the one suspending call that fetches a page of programs, wrapped in the shared response
 * envelope.
 */
package id.dorvano.videoplayer.data.program.remote

import id.dorvano.videoplayer.data.base.BaseResponse
import id.dorvano.videoplayer.data.program.model.request.ProgramQueryRequest
import id.dorvano.videoplayer.data.program.model.response.ProgramListResponse

interface ProgramApi {

    suspend fun getPrograms(programQueryRequest: ProgramQueryRequest): BaseResponse<ProgramListResponse>
}
