/*
 * Holds the fixed strings for the services feature: each service's entry URL, its segment label
 * and the cookie names that menu entries attach to a service. siteMap gives each entry URL a short
 * site key, keyed by the exact raw URL strings.
 */
package mobile.android.tribun.features.services.presentation.constants

import kotlin.collections.mapOf

object ServiceConstants {
    // URL
    const val BOOKING_URL = "https://booking.newsportal.example/"
    /**
     * Equals the host of BOOKING_URL, so it must stay in step if that URL changes.
     */
    const val BOOKING_HOST = "booking.newsportal.example"
    const val HEALTH_URL = "https://health.newsportal.example/"
    const val SHOPPING_URL = "https://shopping.newsportal.example/"
    const val JUALBELI_URL = "https://www.marketplace.example/"
    const val TRAVEL_URL = "https://travel.newsportal.example/"
    const val COMMUNITY_URL = "https://komunitas.newsportal.example/"
    const val ACADEMY_URL = "https://akademi.newsportal.example/"
    /**
     * This is the only entry URL carrying a query string, and siteMap keys are the exact raw
     * strings, so a lookup must use this text with its query and unencoded.
     */
    const val CENDERALOKA_URL = "https://giftshop.example/?utm_source=newsapp"

    // Segment
    const val SEGMENT_BOOKING = "Portal Booking"
    const val SEGMENT_HEALTH = "Portal Health"
    const val SEGMENT_SHOPPING = "Portal Shopping"
    const val SEGMENT_JUALBELI = "Portal Jual Beli"
    const val SEGMENT_TRAVEL = "Portal Travel"
    const val SEGMENT_COMMUNITY = "Portal Komunitas"
    const val SEGMENT_ACADEMY = "Portal Akademi"
    const val SEGMENT_CENDERALOKA = "Giftshop"

    // Cookie names
    const val COOKIE_TRIBUNNEWS = "tribunnews"
    /**
     * Jual beli is the only service on this cookie, and its site key in siteMap is the same text.
     */
    const val COOKIE_TJB = "tjb"
    const val COOKIE_CENDERALOKA = "cenderaloka"

    // Site key per service URL
    val siteMap = mapOf(
        BOOKING_URL to "booking",
        HEALTH_URL to "health",
        SHOPPING_URL to "shopping",
        JUALBELI_URL to "tjb",
        TRAVEL_URL to "travel",
        COMMUNITY_URL to "community",
        ACADEMY_URL to "academy",
        CENDERALOKA_URL to "cenderaloka"
    )
}
