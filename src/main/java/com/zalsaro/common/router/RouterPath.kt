/*
 * Holds string constants that name navigation routes and the argument or result keys passed along
 * with them, grouped by feature module under comment headings. Every value is a compile-time
 * constant in the companion object of an interface, so callers write RouterPath.NAME and the text
 * is inlined at each use site, which means changing a value only takes effect in code that is
 * recompiled. Route constants all start with a slash followed by a module segment. Key constants
 * have no slash and must match exactly, character for character, between the code that puts a
 * value and the code that reads it back. Three shopping entries are Int tab indexes rather than
 * strings.
 */
package com.zalsaro.common.router

/**
 * The interface declares no abstract members, so nothing has to implement it to use these values;
 * the companion object is the only thing read.
 */
interface RouterPath {
    companion object {

        /**
         * Live group: paths under "/live/" come first, then the key names that the live list
         * screens accept.
         */
        const val LIVE_AUDIENCE = "/live/audience"
        const val LIVE_MANAGE_USER_GOODS = "/live/user/goods/manage"
        const val LIVE_FAKE_ANCHOR = "/live/anchor/fake"
        const val LIVE_ANCHOR_LIVE_PREVIEW = "/live/anchor/preview"
        const val LIVE_GIFT_REWARD_HISTORY = "/live/gift/rewardHistory"
        const val LIVE_GIFT_WALLET = "/live/gift/wallet"
        const val LIVE_LIST_PARENT = "/live/room/category"
        /**
         * "menuId" is also the value of RSS_PARENT_MENU_ID and
         * TABLET_GRAPHIC_FRAGMENT_IN_MENU_ID_INT, so a value stored under any one of these three
         * constants can be read back under either of the others.
         */
        const val LIVE_LIST_PARENT_IN_MENU_ID_INT = "menuId"
        /**
         * The path is LIVE_LIST_PARENT's text with "/list" added, but it is a separate constant
         * with its own distinct value.
         */
        const val LIVE_LIST = "/live/room/category/list"
        const val LIVE_LIST_IN_CATEGORY_ID_STRING = "categoryId"
        /**
         * Plain key "fakeList", with no type suffix in its text.
         */
        const val LIVE_LIST_IN_NULLABLE_LIVE_ROOM_LIST_PARCEL_ARRAY = "fakeList"

        // common/rss
        const val RSS_PARENT_MENU_ID = "menuId"
        /**
         * Bare key names for the rss group, which has no path constant of its own in this file.
         */
        const val RSS_DESCRIPTION = "description"
        const val RSS_IS_CHILD_FRAGMENT = "isChildFragment"

        // module mobile
        const val MOBILE_HOME = "/mobile/HomeActivity"
        /**
         * The colon, type and "=false" are all part of the key text, so only code that uses this
         * exact string, such as this constant, addresses the same entry; a plain "recreate" is a
         * different key.
         */
        const val MOBILE_HOME_IN_RECREATE_BOOLEAN = "recreate:Boolean?=false"
        const val MOBILE_YOUTUBE = "/mobile/YoutubeActivity"
        const val MOBILE_MORE_ACTIVITY = "/mobile/MoreActivity"
        const val MOBILE_DOWNLOAD_ACTIVITY = "/mobile/DownloadActivity"
        const val MOBILE_PLAY_LIST_DETAIL = "/mobile/PlayListVodActivity"
        const val MOBILE_SEARCH = "/mobile/SearchActivity"
        const val MOBILE_MULTIPLE_PROFILE_ACTIVITY = "/mobile/MultipleProfileActivity"
        const val MOBILE_SPLASH = "/mobile/SplashActivity"
        const val MOBILE_LIVE = "/mobile/LiveDetailActivity"
        /**
         * Strings compare case-sensitively, so this "vodDetailActivity" path differs from
         * MOBILE_FRAGMENT_VOD in both its directory and the case of its first letter.
         */
        const val MOBILE_VOD_DETAIL = "/mobile/vodDetailActivity"
        /**
         * "contentId" and "sort" also appear, with the same text, as the tablet VOD detail keys,
         * so one value set under the mobile key can also be read under the tablet key.
         */
        const val MOBILE_VOD_DETAIL_IN_CONTENT_ID_STRING = "contentId"
        const val MOBILE_VOD_DETAIL_IN_SORT_NULLABLE_STRING = "sort"
        const val MOBILE_SHORT_VIDEO = "/mobile/graphic/ShortVideoDetailActivity"

        // module mobile/fragment
        const val MOBILE_FRAGMENT_VOD = "/mobile/fragment/VodDetailActivity"

        // module mine
        const val MOBILE_MINE_REGISTER = "/mobile_mine/RegisterActivity"
        const val MOBILE_MINE_LOGIN = "/mobile_mine/LoginActivity"
        const val MOBILE_MINE_FORGET_PASSWORD = "/mobile_mine/ForgotPasswordActivity"
        const val MOBILE_MINE_FORGET_PIN = "/mobile_mine/ForgetPinActivity"
        const val MOBILE_MINE_SET_NEW_PASSWORD = "/mobile_mine/SetNewPasswordActivity"
        const val MOBILE_REGISTER_SMART_RECOMMEND = "/mobile_mine/SmartRecommendActivity"
        const val MOBILE_MINE_PERSON_CENTER = "/mobile_mine/PersonCenterActivity"
        const val MOBILE_MINE_PERSON_CENTER_FRAGMENT = "/mobile_mine/PersonCenterFragment"
        const val MOBILE_MINE_FOLLOWER = "/mobile_mine/FollowerActivity"
        const val MOBILE_MINE_FAVOURITES = "/mobile_mine/FavouritesActivity"
        const val MOBILE_MINE_COMMENT = "/mobile_mine/CommentActivity"
        const val MOBILE_MINE_AREA = "/mobile_mine/AreaActivity"
        const val MOBILE_MINE_EDIT_INFO = "/mobile_mine/EditInfoActivity"
        const val MOBILE_MINE_V1_EDIT_INFO = "/mobile_mine/v1/EditInfoActivity"
        const val MOBILE_MINE_SETTING = "/mobile_mine/SettingActivity"
        const val MOBILE_MINE_ME = "/mobile_mine/MeActivity"
        const val MOBILE_MINE_ME_FRAGMENT = "/mobile_mine/MeFragment"
        const val MOBILE_MINE_FEEDBACK = "/mobile_mine/FeedbackActivity"
        const val MOBILE_MINE_NOTIFICATION = "/mobile_mine/NotificationActivity"
        const val MOBILE_MINE_PURCHASE = "/mobile_mine/PurchaseActivity"
        const val MOBILE_MINE_WEB_ACTIVITY = "/mobile_mine/WebActivity"
        const val MOBILE_MINE_EVENT = "/mobile_mine/EventActivity"


        // module mobile_multi_profile
        const val MOBILE_MULTI_PROFILE = "/mobile_multi_profile/MultiProfileActivity"

        // module mobile_graphics
        const val MOBILE_GRAPHICS_GRAPHICS_PARENT = "/mobile_graphics/GraphicsParentFragment"
        const val MOBILE_GRAPHICS_GRAPHICS = "/mobile_graphics/GraphicsFragment"
        const val MOBILE_GRAPHICS_FAVOUR_GRAPHICS = "/mobile_graphics/FavourGraphicsFragment"
        const val MOBILE_GRAPHICS_HISTORY_GRAPHICS = "/mobile_graphics/HistoryGraphicsFragment"
        const val MOBILE_GRAPHIC_RSS_PARENT = "/mobile_graphics/RssParentFragment"
        const val MOBILE_GRAPHIC_RSS = "/mobile_graphics/RssFragment"
        const val MOBILE_GRAPHIC_Detail = "/mobile_graphics/GraphicDetailActivity"
        const val MOBILE_GRAPHIC_FIND_CONTAINER = "/mobile_graphics/FindContainer"
        const val MOBILE_GRAPHIC_SEARCH_GRAPHIC = "/mobile_graphics/SearchGraphicFragment"
        const val MOBILE_GRAPHIC_HOME_PAGE = "/mobile_graphics/HomePageActivity"
        const val MOBILE_GRAPHIC_THIRD_HOME_PAGE = "/mobile_graphics/ThirdHomePageActivity"

        // module mobile_audio
        const val MOBILE_AUDIO_AUDIO_DETAIL = "/mobile_audio/AudioDetailActivity"
        /**
         * Audio keys end in ":String", and that suffix is part of the text; for example, "musicId"
         * on its own would not match this key.
         */
        const val MOBILE_AUDIO_AUDIO_DETAIL_IN_MUSIC_ID_STRING = "musicId:String"
        const val MOBILE_AUDIO_SINGER_ALBUMS = "/mobile_audio/SingerAlbumsActivity"
        const val MOBILE_AUDIO_SINGER_ALBUMS_IN_SINGER_ID_STRING = "singer:String"
        const val MOBILE_AUDIO_CATEGORY_AUDIO_LIST = "/mobile_audio/CategoryAudioListActivity"
        const val MOBILE_AUDIO_CATEGORY_AUDIO_LIST_IN_CATEGORY_ID_STRING = "categoryId:String"
        /**
         * The trailing "?" is part of the key text, so it must be written exactly as it stands
         * here.
         */
        const val MOBILE_AUDIO_CATEGORY_AUDIO_LIST_IN_CATEGORY_NAME_STRING =
            "categoryName:String?"
        const val MOBILE_AUDIO_ALBUM_DETAIL = "/mobile_audio/AlbumDetailActivity"
        const val MOBILE_AUDIO_ALBUM_DETAIL_IN_ALBUM_ID_STRING = "albumId:String"

        // pay
        const val PAY_TYPE_SELECT = "/pay/type/select"
        /**
         * This key has the same text as PAY_PAYPAL_WEB_IN_TITLE_NULLABLE_STRING below.
         */
        const val PAY_TYPE_SELECT_IN_TITLE_NULLABLE_STRING = "title:String?"
        /**
         * The text after "=" is part of the key string as well, so any change to that text gives a
         * different key.
         */
        const val PAY_TYPE_SELECT_IN_CONFIRM_TEXT_NULLABLE_STRING =
            "confirmText:String?=Pay Now" // "Pay Now"
        const val PAY_TYPE_SELECT_OUT_PAY_TYPE_NULLABLE_STRING = "payType:String"
        const val PAY_ACTIVITY = "/pay/activity"
        const val PAY_PAYPAL_WEB = "/pay/paypal/web"
        const val PAY_PAYPAL_WEB_IN_PAYPAL_URL_STRING = "paypalUrl:String"
        const val PAY_PAYPAL_WEB_IN_TITLE_NULLABLE_STRING = "title:String?"

        // tablet
        const val TABLET_HOME = "/tablet/home_activity"
        /**
         * This key has the same text as MOBILE_HOME_IN_RECREATE_BOOLEAN, so both home screens use
         * one key name.
         */
        const val TABLET_HOME_IN_RECREATE_BOOLEAN = "recreate:Boolean?=false"
        const val TABLET_YOUTUBE_ACTIVITY = "/tablet/YoutubePlayerActivity"
        const val TABLET_SHORT_VIDEO = "/tablet/TabletShortVideoActivity"
        const val TABLET_NEWS = "/tablet_graphic/news"
        const val TABLET_GRAPHIC = "/tablet/graphic"
        const val TABLET_EVENT = "/tablet/event"
        const val TABLET_PRIVACY = "/tablet/privacy"
        const val TABLET_LIVE_ACTIVITY = "/tablet/live"
        const val TABLET_HOME_NEWS = "/tablet/home_news_activity"
        const val TABLET_SPLASH = "/tablet/splash"
        const val TABLET_VOD_DETAIL = "/tablet/vod_detail"
        const val TABLET_VOD_DETAIL_IN_CONTENT_ID_STRING = "contentId"
        /**
         * This key has spaces around "=", unlike the other keys with defaults, and the spaces
         * count as part of the key; "isVR:Boolean?=false" would be a different string.
         */
        const val TABLET_VOD_DETAIL_IN_IS_VR = "isVR:Boolean? = false"
        const val TABLET_VOD_DETAIL_IN_SORT_NULLABLE_STRING = "sort"
        const val TABLET_PLAY_LIST_VOD = "/tablet/TabletPlayListVodActivity"
        const val TABLET_EVENT_LIST_ACTIVITY = "/tablet/TabletEventListActivity"

        // module tablet_graphic
        const val TABLET_GRAPHIC_FRAGMENT = "/tablet_graphics/TabletGraphicFragment"
        /**
         * "menuId" again; see the live list parent key above.
         */
        const val TABLET_GRAPHIC_FRAGMENT_IN_MENU_ID_INT = "menuId"
        const val TABLET_GRAPHIC_DETAIL_ACTIVITY = "/tablet_graphics/TabletNewsDetailActivity"


        // module tablet_mine
        const val TABLET_REGISTER_ACTIVITY = "/tablet_mine/TabletRegisterActivity"
        const val TABLET_LOGIN_ACTIVITY = "/tablet_mine/TabletLoginActivity"
        const val TABLET_FORGET_PASSWORD_ACTIVITY = "/tablet_mine/TabletForgetPasswordActivity"
        const val TABLET_FORGET_PIN_ACTIVITY = "/tablet_mine/TabletForgetPINActivity"
        const val TABLET_SET_NEW_PIN_ACTIVITY = "/tablet_mine/TabletSetNewPINActivity"
        const val TABLET_AREA_ACTIVITY = "/tablet_mine/TabletAreaActivity"
        const val TABLET_THIRD_PART_PAGE_ACTIVITY = "/tablet_mine/TabletThirdPartPageActivity"
        const val TABLET_ACCOUNT_ACTIVITY = "/tablet_mine/TabletAccountActivity"
        const val TABLET_PURCHASE_HISTORY_ACTIVITY = "/tablet_mine/TabletPurchaseHistoryActivity"
        const val TABLET_ACCOUNT_AND_SECURITY_ACTIVITY = "/tablet_mine/TabletAccountAndSecurityActivity"
        const val TABLET_SETTING_ACTIVITY = "/tablet_mine/TabletSettingActivity"
        const val TABLET_CHANGE_PASSWORD_ACTIVITY = "/tablet_mine/TabletChangePasswordActivity"
        const val TABLET_BIND_PHONE_ACTIVITY = "/tablet_mine/TabletBindPhoneActivity"
        const val TABLET_HOME_PAGE_ACTIVITY = "/tablet_mine/TabletHomePageActivity"
        const val TABLET_CHANGE_BACKGROUND_ACTIVITY = "/tablet_mine/TabletChangeBackgroundActivity"
        const val TABLET_CHANGE_LANGUAGE_ACTIVITY = "/tablet_mine/TabletChangeLanguageActivity"
        const val TABLET_REDEMPTION_CODE_ACTIVITY = "/tablet_mine/TabletRedemptionCodeActivity"
        const val TABLET_ABOUT_ACTIVITY = "/tablet_mine/TabletAboutActivity"
        const val TABLET_SUBSCRIPTION_ACTIVITY = "/tablet_mine/TabletSubscriptionActivity"
        const val TABLET_MULTIPLE_PROFILE_ACTIVITY = "/tablet_mine/TabletMultipleProfileActivity"
        const val TABLET_SETTING_ACTIVITY_MGR = "/tablet_mine/TabletMGRSettingActivity"
        const val TABLET_REGISTER_SMART_RECOMMEND = "/tablet_mine/TabletSmartRecommendActivity"
        const val TABLET_FAVOURITES_ACTIVITY = "/tablet_mine/TabletFavouritesActivity"
        const val TABLET_WATCH_HISTORY_ACTIVITY = "/tablet_mine/TabletWatchHistoryActivity"
        const val TABLET_WEB_ACTIVITY = "/tablet_mine/TabletWebActivity"
        /**
         * The tablet web keys are bare names with no type suffix, unlike the audio and pay keys.
         */
        const val TABLET_WEB_ACTIVITY_IN_IS_URL_BOOLEAN = "isUrl"
        const val TABLET_WEB_ACTIVITY_IN_TITLE_STRING = "title"
        const val TABLET_WEB_ACTIVITY_IN_LINK_STRING = "link"
        const val TABLET_MGR_ME_FRAGMENT = "/tablet_mine/TabletMgrMeFragment"
        const val TABLET_ME_FRAGMENT = "/tablet_mine/TabletMeFragment"
        const val TABLET_FORGET_FEEDBACK = "/tablet_mine/TabletFeedbackActivity"
        const val TABLET_V1_EDIT_INFO_ACTIVITY = "/tablet_mine/v1/EditInfoActivity"
        const val TABLET_EDIT_INFO_ACTIVITY = "/tablet_mine/TabletEditInfoActivity"

        // module tablet_ott
        const val TABLET_DOWNLOAD_ACTIVITY = "/tablet_ott/TabletDownloadActivity"


        // 直播购物模块
        const val SOURCE_LIVE_SHOPPING = "/source/live/shopping"                        //  直播间
        const val SOURCE_LIVE_SHOPPING_ANCHOR = "/source/live/shopping/anchor"          //  主播直播间
        /**
         * "LiveCategoryId" differs from the "categoryId" keys in case and prefix, so it is a
         * separate key from them.
         */
        const val SOURCE_LIVE_SHOPPING_ANCHOR_IN_CATEGORY_ID = "LiveCategoryId"         //  直播间分类ID
        const val SOURCE_LIVE_SHOPPING_ANCHOR_LIVE_PREVIEW = "/source/live/shopping/anchor/preview"     //  主播直播间预览



        // 购物模块
        const val SHOPPING_SHOP = "/shopping/shop"                                      //  导购首页
        /**
         * The value stored under this key is one of the three Int constants that follow; for
         * example, sending SHOPPING_SHOP_PAGE_ID_ORDER stores 2 under "PageID".
         */
        const val SHOPPING_SHOP_IN_PAGE_ID_INT = "PageID"                               //  导购首页+切换指定Tab PageId:Int
        /**
         * These are Int constants, not strings, and they hold the values 0, 1 and 2.
         */
        const val SHOPPING_SHOP_PAGE_ID_GOODS_LIST = 0                                  //  导购首页商品Tab
        const val SHOPPING_SHOP_PAGE_ID_CART = 1                                        //  导购首页购物车Tab
        const val SHOPPING_SHOP_PAGE_ID_ORDER = 2                                       //  导购首页订单Tab
        const val SHOPPING_GOODS_LIST = "/shopping/goods/list"                          //  商品列表
        const val SHOPPING_CART = "/shopping/cart"                                      //  购物车列表
        const val SHOPPING_ORDER_LIST = "/shopping/order/list"                          //  订单列表
        const val SHOPPING_ADDRESS_LIST = "/shopping/address/list"                      //  地址列表
        /**
         * The key text is "SelectAddress", written without a space, unlike several of the shopping
         * keys below.
         */
        const val SHOPPING_ADDRESS_LIST_NULLABLE_IN_SELECT_ADDRESS_BOOLEAN = "SelectAddress"  //  地址列表(选择地址)
        /**
         * This key and SHOPPING_ADDRESS_ADD_IN_ADDRESS_OBJECT_STRING both have the text "Address",
         * so one key name is used for the address on both the list screen and the add screen.
         */
        const val SHOPPING_ADDRESS_LIST_OUT_ADDRESS_OBJECT_STRING = "Address"           //  地址列表选择的地址
        const val SHOPPING_ADDRESS_ADD = "/shopping/address/add"                        //  新建地址
        const val SHOPPING_ADDRESS_ADD_IN_ADDRESS_OBJECT_STRING = "Address"             //  传参编辑的地址
        const val SHOPPING_ORDER_ADD = "/shopping/order/add"                            //  下单页
        /**
         * Key names may contain spaces; "Preorder List" must be matched exactly, including the
         * space and the capital letters.
         */
        const val SHOPPING_ORDER_ADD_IN_GOODS_LIST_STRING = "Preorder List"             //  商品结算数组
        const val SHOPPING_ORDER_ADD_IN_NULLABLE_GOODS_FROM_CART_BOOLEAN = "Goods From Cart"    //  结算商品是否来自购物车
        const val SHOPPING_GOODS_DETAIL = "/shopping/goods/detail"                      //  商品详情
        /**
         * The text "Goods ID" contains a space and is case-sensitive, so "goodsId" would not match
         * it.
         */
        const val SHOPPING_GOODS_DETAIL_IN_GOODS_ID_STRING = "Goods ID"                 //  传参商品ID
        const val SHOPPING_SELECT_REGION = "/shopping/select/region"                    //  选择地区
        const val SHOPPING_SELECT_REGION_OUT_COUNTRY_OBJECT_STRING = "Country"          //  选择的国家(选择地区)
        /**
         * The country and state results are stored under two separate keys, "Country" and "State",
         * each with a capitalized name.
         */
        const val SHOPPING_SELECT_REGION_OUT_STATE_NULLABLE_OBJECT_STRING = "State"     //  选择的州(选择地区)
        const val SHOPPING_GOODS_SEARCH = "/shopping/goods/search"                      //  商品搜索

    }
}
