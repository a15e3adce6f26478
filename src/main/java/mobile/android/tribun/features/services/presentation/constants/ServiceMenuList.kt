/*
 * Builds a fixed list of eight service menu entries. Each entry pairs a remote icon image with a
 * title and a description read from string resources, plus the percent-encoded entry URL, a cookie
 * name and a segment label taken from ServiceConstants. The list is built fresh on every call, so
 * its texts follow the given Context's current resources and locale.
 */
package mobile.android.tribun.features.services.presentation.constants

import android.content.Context
import android.net.Uri
import mobile.android.tribun.R
import mobile.android.tribun.features.services.domain.model.ServicesMenu

/**
 * Holds no state; every caller gets its own new list.
 */
object ServiceMenuList {
    /**
     * Needs a Context only for getString. Ids run 1 to 8 in list order, and every entry's
     * cookieType is COOKIE_TRIBUNNEWS except jual beli, which uses COOKIE_TJB, and the giftshop,
     * which uses COOKIE_CENDERALOKA.
     */
    fun getFallbackMenuService(context: Context): List<ServicesMenu> {
        return listOf(
            ServicesMenu(
                id = 1,
                icon = "https://asset.newsapp.example/public/features/services/services-booking-card-4x3-new.png",
                title = context.getString(R.string.services_title_booking),
                description = context.getString(R.string.services_desc_booking),
                url = Uri.encode(ServiceConstants.BOOKING_URL),
                cookieType = ServiceConstants.COOKIE_TRIBUNNEWS,
                segment = ServiceConstants.SEGMENT_BOOKING
            ),
            ServicesMenu(
                id = 2,
                icon = "https://asset.newsapp.example/public/features/services/services-health-card-4x3.png",
                title = context.getString(R.string.services_title_health),
                description = context.getString(R.string.services_desc_health),
                url = Uri.encode(ServiceConstants.HEALTH_URL),
                cookieType = ServiceConstants.COOKIE_TRIBUNNEWS,
                segment = ServiceConstants.SEGMENT_HEALTH
            ),
            ServicesMenu(
                id = 3,
                icon = "https://asset.newsapp.example/public/features/services/services-shopping-card-4x3.png",
                title = context.getString(R.string.services_title_shopping),
                description = context.getString(R.string.services_desc_shopping),
                url = Uri.encode(ServiceConstants.SHOPPING_URL),
                cookieType = ServiceConstants.COOKIE_TRIBUNNEWS,
                segment = ServiceConstants.SEGMENT_SHOPPING
            ),
            ServicesMenu(
                id = 4,
                icon = "https://asset.newsapp.example/public/features/services/services-jualbeli-card-4x3.png",
                title = context.getString(R.string.services_title_tjb),
                description = context.getString(R.string.services_desc_tjb),
                url = Uri.encode(ServiceConstants.JUALBELI_URL),
                cookieType = ServiceConstants.COOKIE_TJB,
                segment = ServiceConstants.SEGMENT_JUALBELI
            ),
            ServicesMenu(
                id = 5,
                icon = "https://asset.newsapp.example/public/features/services/services-travel-card-4x3.png",
                title = context.getString(R.string.services_title_travel),
                description = context.getString(R.string.services_desc_travel),
                url = Uri.encode(ServiceConstants.TRAVEL_URL),
                cookieType = ServiceConstants.COOKIE_TRIBUNNEWS,
                segment = ServiceConstants.SEGMENT_TRAVEL
            ),
            ServicesMenu(
                id = 6,
                icon = "https://asset.newsapp.example/public/features/services/services-komunitas-card-4x3.png",
                title = context.getString(R.string.services_title_community),
                description = context.getString(R.string.services_desc_community),
                url = Uri.encode(ServiceConstants.COMMUNITY_URL),
                cookieType = ServiceConstants.COOKIE_TRIBUNNEWS,
                segment = ServiceConstants.SEGMENT_COMMUNITY
            ),
            ServicesMenu(
                id = 7,
                icon = "https://asset.newsapp.example/public/features/services/services-akademi-card-4x3.png",
                title = context.getString(R.string.services_title_academy),
                description = context.getString(R.string.services_desc_academy),
                url = Uri.encode(ServiceConstants.ACADEMY_URL),
                cookieType = ServiceConstants.COOKIE_TRIBUNNEWS,
                segment = ServiceConstants.SEGMENT_ACADEMY
            ),
            ServicesMenu(
                id = 8,
                icon = "https://asset.newsapp.example/public/features/services/services-giftshop-card-4x3.png",
                title = context.getString(R.string.services_title_cenderaloka),
                description = context.getString(R.string.services_desc_cenderaloka),
                url = Uri.encode(ServiceConstants.CENDERALOKA_URL),
                cookieType = ServiceConstants.COOKIE_CENDERALOKA,
                segment = ServiceConstants.SEGMENT_CENDERALOKA

            )
        )
    }
}
