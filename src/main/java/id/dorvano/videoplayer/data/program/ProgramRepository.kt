/*
 * Declares the suspending program-list lookup that ProgramDataStore fulfils; a null result means
 * no list payload came back.
 */
package id.dorvano.videoplayer.data.program

import id.dorvano.videoplayer.data.program.model.request.ProgramQueryRequest
import id.dorvano.videoplayer.data.program.model.response.ProgramListResponse

interface ProgramRepository {
    suspend fun getProgramList(request: ProgramQueryRequest): ProgramListResponse?
}
