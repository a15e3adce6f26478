/*
 * Fulfils the program-list call with a Ktor GET that sends the paging and sort values as query
 * parameters and decodes the body into the response envelope.
 */
package id.dorvano.videoplayer.data.program.remote

import id.dorvano.videoplayer.data.base.BaseResponse
import id.dorvano.videoplayer.data.program.model.request.ProgramQueryRequest
import id.dorvano.videoplayer.data.program.model.response.ProgramListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

class ProgramApiImpl(
    private val httpClient: HttpClient
) : ProgramApi {

    override suspend fun getPrograms(programQueryRequest: ProgramQueryRequest): BaseResponse<ProgramListResponse> {
        // The path is relative, so the host it reaches depends on how the injected client is
        // configured.
        return httpClient.get("categories") {
            parameter("skip", programQueryRequest.skip)
            parameter("limit", programQueryRequest.limit)
            // An empty sortBy adds no sortBy parameter at all: skip=0, limit=10, sortBy=""
            // produces only ?skip=0&limit=10.
            if (programQueryRequest.sortBy.isNotEmpty()) parameter("sortBy", programQueryRequest.sortBy)
        }.body<BaseResponse<ProgramListResponse>>()
    }

}
