/*
 * Three sort orders, each carrying its lowercase string value in sortBy.
 */
package id.dorvano.videoplayer.utils.enums

enum class SortByType(val sortBy: String) {
    SORTED("sorted"),
    LATEST("latest"),
    EARLIEST("earliest");
}
