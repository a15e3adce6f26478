/*
 * Assigns each detail status a fixed integer code, from one through six.
 */
package id.dorvano.videoplayer.data.tribun_detail.TribunStatusEnum

enum class DetailStatusEnum(val value: Int) {
    DRAFT(1),
    PUBLIC(2),
    PRIVATE(3),
    SCHEDULED(4),
    TRANSCODING(5),
    LIVE(6)
}
