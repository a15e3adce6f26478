/*
 * Serializable query carrying the skip, limit and sortBy values sent for a program list.
 */
package id.dorvano.videoplayer.data.program.model.request

import kotlinx.serialization.Serializable

@Serializable
data class ProgramQueryRequest(
    val skip:Int,
    val limit:Int,
    val sortBy:String,
)
