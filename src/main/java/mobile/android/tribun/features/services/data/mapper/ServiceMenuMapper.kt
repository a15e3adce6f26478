/*
 * Converts a raw remote menu item into a domain ServicesMenu, trimming the text fields and
 * percent-encoding the url. Items without a usable id, icon, title or url become null, so callers
 * can drop them with mapNotNull.
 */
package mobile.android.tribun.features.services.data.mapper

import android.net.Uri
import mobile.android.tribun.features.services.data.model.ServiceMenuItem
import mobile.android.tribun.features.services.domain.model.ServicesMenu
import mobile.android.tribun.shared.common.utils.orZero

fun ServiceMenuItem.toDomain(): ServicesMenu? {
    val menuId = id.orZero()
    val safeIcon = icon?.trim().orEmpty()
    val safeTitle = title?.trim().orEmpty()
    val safeDescription = description?.trim().orEmpty()
    // The url is encoded without trimming, so a leading or trailing space becomes "%20" instead of
    // being removed.
    val safeUrl = url?.let { Uri.encode(it) }.orEmpty()
    val safeCookieType = cookieType?.trim().orEmpty()
    val safeSegment = segment?.trim().orEmpty()

    if (
        menuId == 0 ||
        safeIcon.isBlank() ||
        safeTitle.isBlank() ||
        safeUrl.isBlank()
    ) {
        return null
    }

    return ServicesMenu(
        id = menuId,
        icon = safeIcon,
        title = safeTitle,
        description = safeDescription,
        url = safeUrl,
        cookieType = safeCookieType,
        segment = safeSegment
    )
}
