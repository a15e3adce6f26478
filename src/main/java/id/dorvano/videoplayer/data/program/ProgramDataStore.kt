/*
 * Implements ProgramRepository by forwarding each program-list query straight to ProgramApi, with
 * no caching or mapping.
 */
package id.dorvano.videoplayer.data.program

import id.dorvano.videoplayer.data.base.BaseResponse
import id.dorvano.videoplayer.data.program.model.request.ProgramQueryRequest
import id.dorvano.videoplayer.data.program.model.response.ProgramListResponse
import id.dorvano.videoplayer.data.program.remote.ProgramApi

class ProgramDataStore(private val programApi: ProgramApi) : ProgramRepository {

    override suspend fun getProgramList(request: ProgramQueryRequest): ProgramListResponse? {
        // Only the data field of the API reply is returned; the wrapper around it is dropped, and
        // a null data field reaches callers as null.
        return programApi.getPrograms(request).data
    }
}
