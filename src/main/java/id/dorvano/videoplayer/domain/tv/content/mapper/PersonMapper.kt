package id.dorvano.videoplayer.domain.tv.content.mapper

import id.dorvano.videoplayer.data.tribun_detail.response.Editor
import id.dorvano.videoplayer.data.tribun_detail.response.EditorListVod
import id.dorvano.videoplayer.data.tribun_detail.response.EditorRelated
import id.dorvano.videoplayer.data.tribun_detail.response.Host
import id.dorvano.videoplayer.data.tribun_detail.response.HostListRelated
import id.dorvano.videoplayer.data.tribun_detail.response.HostListVod
import id.dorvano.videoplayer.data.tribun_detail.response.OthersPerson
import id.dorvano.videoplayer.data.tribun_detail.response.OthersPersonVodLive
import id.dorvano.videoplayer.data.tribun_detail.response.Producer
import id.dorvano.videoplayer.data.tribun_detail.response.ProducerListVod
import id.dorvano.videoplayer.data.tribun_detail.response.ProducerRelated
import id.dorvano.videoplayer.domain.tv.content.response.PersonModel

// region Person
fun Host.toDomain() = PersonModel(
    xid = xid.orEmpty(), // Handle null for xid
    name = name.orEmpty() // Handle null for name
)

/**
 * Null xid or name becomes an empty string, so an empty xid cannot be told apart from a missing
 * one.
 */
fun HostListVod.toDomain() = PersonModel(
    xid = xid.orEmpty(), // Handle null for xid
    name = name.orEmpty() // Handle null for name
)

fun HostListRelated.toDomain() = PersonModel(
    xid = xid.orEmpty(), // Handle null for xid
    name = name.orEmpty() // Handle null for name
)

/**
 * xid and name are passed through unchanged, so the source type's nullability carries straight
 * into PersonModel.
 */
fun EditorRelated.toDomain() = PersonModel(
    xid = xid,
    name = name
)

/**
 * Passed through unchanged like EditorRelated, with no empty-string fallback.
 */
fun ProducerRelated.toDomain() = PersonModel(
    xid = xid,
    name = name
)

fun EditorListVod.toDomain() = PersonModel(
    xid = xid.orEmpty(), // Handle null for xid
    name = name.orEmpty() // Handle null for name
)

fun ProducerListVod.toDomain() = PersonModel(
    xid = xid.orEmpty(), // Handle null for xid
    name = name.orEmpty() // Handle null for name
)

/**
 * No defaulting here, unlike Host, Producer and Editor.
 */
fun OthersPerson.toDomain() = PersonModel(
    xid = xid,
    name = name
)

fun Producer.toDomain() = PersonModel(
    xid = xid.orEmpty(), // Handle null for xid
    name = name.orEmpty() // Handle null for name
)

fun Editor.toDomain() = PersonModel(
    xid = xid.orEmpty(), // Handle null for xid
    name = name.orEmpty() // Handle null for name
)

/**
 * Fields are copied as they are; any nullability of the source stays in the model.
 */
fun OthersPersonVodLive.toDomain() = PersonModel(
    xid = xid,
    name = name
)

//endregion
