package mobile.android.tribun.shared.common.utils

object UrlUtils {
    /**
     * Helper function to get an avatar URL based on gender.
     * If gender is "p", name mod is used with purple background,
     * otherwise it uses a teal background.
     */
    fun getAvatarName(gender: String?, nameMod: String): String {
        // Only an exact lowercase "p" selects purple. Null or anything else gets teal.
        val bgColor = if (gender == "p") "dc66fa" else "9fe3e0"
        return "https://ui-avatars.com/api/?name=$nameMod&background=$bgColor"
    }

    /**
     * Helper function to get a YouTube thumbnail URL.
     */
    fun getUrlforYoutubeThumbnail(idYoutube: String): String {
        return "https://i.ytimg.com/vi/#{id}/hqdefault.jpg".replace("#{id}", idYoutube)
    }
}
