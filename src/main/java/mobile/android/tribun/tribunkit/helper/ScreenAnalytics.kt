/*
 * Supplies fixed class and screen name strings for analytics, grouped by screen in nested objects.
 * Each group has a CLASS_NAME. Screens with a single view also have a flat SCREEN_NAME, usually
 * identical to CLASS_NAME. Screens with tabs or sections nest a SCREEN_NAME object instead, where
 * most values are built at compile time as "CLASS_NAME - suffix". NEWS and VIDEO also offer a
 * SECTION function that builds a name at run time from a caller's label.
 */
package mobile.android.tribun.tribunkit.helper

/**
 * Nama screen untuk analytics.
 */
object ScreenAnalytics {

    object HOME {
        const val CLASS_NAME = "HomeScreen"

        // Screen Name
        const val SCREEN_NAME = "HomeScreen"
    }

    object NEWS {
        const val CLASS_NAME = "NewsScreen"

        object SCREEN_NAME {
            const val DETAIL = "DetailNewsScreen"
            /**
             * Example: SECTION("Sport") returns "NewsScreen - Sport". Any string is accepted, so
             * an empty label gives "NewsScreen - ".
             */
            fun SECTION(name: String) = "NewsScreen - $name"
        }
    }

    object VIDEO {
        const val CLASS_NAME = "VideoScreen"

        object SCREEN_NAME {
            const val DETAIL = "DetailVideoScreen"
            fun SECTION(name: String) = "VideoScreen - $name"
        }
    }

    object COMMENT {
        const val CLASS_NAME = "CommentScreen"

        // Screen Name
        const val SCREEN_NAME = "CommentScreen"
    }

    object BOOKMARK {
        const val CLASS_NAME = "BookmarkScreen"

        object SCREEN_NAME {
            /**
             * These expand from CLASS_NAME, so renaming CLASS_NAME also renames the tabs, e.g.
             * "BookmarkScreen - News".
             */
            const val TAB_NEWS = "${CLASS_NAME} - News"
            const val TAB_VIDEO = "${CLASS_NAME} - Video"
        }
    }

    object NOTIFICATION {
        const val CLASS_NAME = "NotificationListScreen"

        object SCREEN_NAME {
            const val TAB_ALL = "${CLASS_NAME} - All"
            const val TAB_NEWS = "${CLASS_NAME} - News"
            const val TAB_VIDEO = "${CLASS_NAME} - Video"
            /**
             * Unlike the tab names, this one does not carry the CLASS_NAME prefix.
             */
            const val SETTING = "NotificationSettingScreen"
        }
    }


    object PROFILE {
        const val CLASS_NAME = "ProfileScreen"

        // Screen Name
        const val SCREEN_NAME = "ProfileScreen"
    }
    object ONBOARDING{
        const val CLASS_NAME = "OnBoardingScreen"

        object SCREEN_NAME {
            /**
             * Each onboarding step reports its own name, e.g. "OnBoardingScreen - Topic".
             */
            const val WELCOME = "${CLASS_NAME} - Welcome"
            const val TOPIC = "${CLASS_NAME} - Topic"
            const val LOCATION_ACTIVATION = "${CLASS_NAME} - Location Activation"
            const val LOCATION_ENABLED = "${CLASS_NAME} - Location Enabled"

        }
    }

    object SERVICE {
        const val CLASS_NAME = "ServiceScreen"

        // Screen Name
        const val SCREEN_NAME = "ServiceScreen"
    }

    object LOGIN {
        const val CLASS_NAME = "LoginScreen"

        // Screen Name
        const val SCREEN_NAME = "LoginScreen"
    }

    object SEARCH {
        const val CLASS_NAME = "SearchScreen"

        object SCREEN_NAME {
            /**
             * Equal to CLASS_NAME itself, so the plain search view reports the same string as the
             * class name.
             */
            const val SEARCH = "${CLASS_NAME}"
            const val RESULT_NEWS = "${CLASS_NAME} - Result News"
            const val RESULT_VIDEO = "${CLASS_NAME} - Result Video"
        }
    }

    object LIST_EVENT {
        const val CLASS_NAME = "ListEventScreen"

        // Screen Name
        const val SCREEN_NAME = "ListEventScreen"
    }

    object WEBVIEW {
        const val CLASS_NAME = "WebviewScreen"

        // Screen Name
        const val SCREEN_NAME = "WebviewScreen"
    }

    object SPLASH {
        const val CLASS_NAME = "SplashScreen"

        // Screen Name
        const val SCREEN_NAME = "SplashScreen"
    }

}
