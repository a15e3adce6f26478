/*
 * Holds fixed screen-name and class-name strings for analytics screen tracking, with one nested
 * object per screen. Each object has a CLASS_NAME. Simple screens pair it with an identical
 * SCREEN_NAME string. Screens with tabs, steps or sections instead nest a SCREEN_NAME object,
 * whose values are mostly the class name plus a " - " suffix, so several screen names share one
 * class name.
 */
package mobile.android.tribun.shared.analytics

/**
 * Analytics Screen Constants
 *
 * This file contains all screen names and class names used for analytics screen tracking.
 *
 * Usage: Reference these constants when tracking screen views in analytics.
 */

object ScreenAnalyticsConstants {

    // ===== AUTHENTICATION =====

    object LOGIN {
        const val SCREEN_NAME = "LoginScreen"
        const val CLASS_NAME = "LoginScreen"
    }

    object SPLASH {
        const val SCREEN_NAME = "SplashScreen"
        const val CLASS_NAME = "SplashScreen"
    }


    // ===== WEBVIEW & PROFILE =====

    object WEBVIEW {
        const val SCREEN_NAME = "WebviewScreen"
        const val CLASS_NAME = "WebviewScreen"
    }

    object PROFILE {
        const val SCREEN_NAME = "ProfileScreen"
        const val CLASS_NAME = "ProfileScreen"
    }

    object TopicInterest {
        const val SCREEN_NAME = "TopicInterestScreen"
        const val CLASS_NAME = "TopicInterestScreen"
    }

    object DetailRecommendation {
        const val SCREEN_NAME = "DetailRecommendationScreen"
        const val CLASS_NAME = "DetailRecommendationScreen"
    }

    object SavedInterest {
        const val SCREEN_NAME = "SavedInterestScreen"
        const val CLASS_NAME = "SavedInterestScreen"
    }


    object LoyaltyWebView {
        const val SCREEN_NAME = "LoyaltyWebViewScreen"
        const val CLASS_NAME = "LoyaltyWebViewScreen"
    }
    object Recommendation {
        const val SCREEN_NAME = "RecommendationScreen"
        const val CLASS_NAME = "RecommendationScreen"
    }

    /**
     * Onboarding has one class name but four step screen names, each built as the class name plus
     * a step label.
     */
    object ONBOARDING {

        const val CLASS_NAME = "OnBoardingScreen"

        object SCREEN_NAME {
            const val LOCATION_ENABLED = "OnBoardingScreen - Location Enabled"
            const val WELCOME = "OnBoardingScreen - Welcome"
            const val TOPIC = "OnBoardingScreen - Topic"
            const val LOCATION_ACTIVATION = "OnBoardingScreen - Location Activation"
        }
    }

    object LIST_EVENT {

        const val CLASS_NAME = "ListEventScreen"
        const val SCREEN_NAME = "ListEventScreen"
    }
    object HOME {
        const val SCREEN_NAME = "HomeScreen"
        const val CLASS_NAME = "HomeScreen"
    }

    object VIDEO {
        const val CLASS_NAME = "VideoScreen"
        object SCREEN_NAME {
            /**
             * SECTION is a function, not a constant, because the section label is only known at
             * runtime: SECTION("Sport") gives "VideoScreen - Sport". DETAIL drops the class prefix
             * and so differs from CLASS_NAME.
             */
            fun SECTION(name: String) = "VideoScreen - $name"
            const val DETAIL = "DetailVideoScreen"
        }
    }

    object NEWS {
        const val CLASS_NAME = "NewsScreen"
        object SCREEN_NAME {
            /**
             * Same pattern as VIDEO: SECTION("Sport") yields "NewsScreen - Sport", while DETAIL
             * stays "DetailNewsScreen".
             */
            fun SECTION(name: String) = "NewsScreen - $name"
            const val DETAIL = "DetailNewsScreen"
        }
    }

    object BOOKMARK {
        const val CLASS_NAME = "BookmarkScreen"

        /**
         * The bookmark tabs share the class name and differ only in their suffix.
         */
        object SCREEN_NAME {
            const val TAB_NEWS = "BookmarkScreen - News"
            const val TAB_VIDEO = "BookmarkScreen - Video"
        }
    }

    object SERVICE {
        const val SCREEN_NAME = "ServiceScreen"
        const val CLASS_NAME = "ServiceScreen"
    }
    object SEARCH {
        const val CLASS_NAME = "SearchScreen"

        object SCREEN_NAME {
            /**
             * SEARCH equals CLASS_NAME, so the search entry screen reports the bare class string,
             * while the result tabs add a suffix.
             */
            const val SEARCH = "SearchScreen"
            const val RESULT_NEWS = "SearchScreen - Result News"
            const val RESULT_VIDEO = "SearchScreen - Result Video"
        }
    }
    object COMMENT {
        const val SCREEN_NAME = "CommentScreen"
        const val CLASS_NAME = "CommentScreen"
    }
    object NOTIFICATION {
        const val CLASS_NAME = "NotificationListScreen"

        object SCREEN_NAME {
            const val TAB_ALL = "NotificationListScreen - All"
            const val TAB_NEWS = "NotificationListScreen - News"
            const val TAB_VIDEO = "NotificationListScreen - Video"

            /**
             * SETTING keeps its own base name rather than the NotificationListScreen prefix, yet
             * it is grouped under this class name.
             */
            const val SETTING = "NotificationSettingScreen"
        }
    }
}
