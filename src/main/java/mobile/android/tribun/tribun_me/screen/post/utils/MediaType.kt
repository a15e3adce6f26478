/*
 * Parses a media type by exact, case-sensitive enum name, falling back to IMAGE, so "video" yields
 * IMAGE.
 */
package mobile.android.tribun.tribun_me.screen.post.utils

enum class MediaType {
    VIDEO,
    IMAGE;

    companion object {
        fun getType(name: String) =
            entries.firstOrNull {
                it.name == name
            } ?: IMAGE
    }
}
