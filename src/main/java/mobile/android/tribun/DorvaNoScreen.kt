/*
 * Lists the app's screens, each tied to a string resource id for its title. Constants are plain
 * enum values, so their names and ordinals are fixed by declaration order, and inserting one
 * mid-list shifts the ordinals of all later entries.
 */
package mobile.android.tribun

import androidx.annotation.StringRes

enum class DorvaNoScreen(@StringRes val title: Int) {
    SPLASH(title = R.string.splash),
    START(title = R.string.app_name),
    INTEREST(title = R.string.interest),
    PROFILE(title = R.string.profile),
    /**
     * TRIBUNME and TRIBUN_ME further down are separate constants with different title resources,
     * so each is matched on its own.
     */
    TRIBUNME(title = R.string.tribunme),
    ROOT_VIDEO(title = R.string.root_video),
    VIDEO(title = R.string.video),
    NEWS(title = R.string.news),
    SEARCH(title = R.string.search),
    SEARCH_RESULT(title = R.string.search_result),
    BOARDING(title = R.string.boarding),

    LOGIN(title = R.string.login),
    PRIVACY(title = R.string.privacy),

    BOOKMARK(title = R.string.bookmark),

    HISTORY(title = R.string.history),

    NOTIFICATION(title = R.string.notification),
    NOTIFICATION_SETTINGS(title = R.string.notification_settings),

    SETTING(title = R.string.settings),
    EDIT_PROFILE(title = R.string.editprof),
    DELETE_PROFILE(title = R.string.deleteprof),
    ABOUT(title = R.string.about),

    DETAIL_NEWS(title = R.string.detail_news),
    DETAIL_VIDEO(title = R.string.detail_video),
    REGISTER(title = R.string.register),
    WEBVIEW(title = R.string.webview),
    FORGET_PASSWORD(title = R.string.forget_pass),
    PREVIEW_IMAGE(title = R.string.preview_image),
    SERVICES(title = R.string.services),

    LIST_EVENT(title = R.string.list_event),
    CONTENT_NOT_FOUND(title = R.string.content_not_found),
    COMMENT(title = R.string.comment),

    //Tribun Me
    TRIBUN_ME(title = R.string.tribunme_title),
    TRIBUN_ME_DETAIL(title = R.string.tribunme_detail),
    TRIBUN_ME_PREVIEW(title = R.string.tribunme_preview),
    TRIBUN_ME_POST(title = R.string.tribunme_post),
    TRIBUN_ME_PROFILE(title = R.string.tribunme_profile),

    /**
     * These constants use mixed case, and Kotlin's valueOf matches names exactly, so
     * valueOf("PLAYLIST") would throw rather than return Playlist.
     */
    Playlist(title = R.string.playlist),
    PlaylistDetail(title = R.string.playlist_detail),

    Subscription(title = R.string.subscription),
    SubscriptionHistory(title = R.string.subscription_history),
    SubscriptionHistoryDetail(title = R.string.subscription_history_detail);
}
