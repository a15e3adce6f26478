package nbs.nucleo.android_tribun_player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import mobile.android.tribun.tribunkit.navigation.DorvaNoNav
import nbs.nucleo.android_tribun_player.presentation.navigation.AppNavigator
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider

/**
 * The paywall of the shorts: a guest who reached the content limit, or whose list request came
 * back unauthorized, is sent to login and this screen closes. Nothing plays until they sign in.
 */
internal fun TribunNucleoDetailVerticalActivity.openUnlockScreen() {
    NavigationProvider.appNavigator?.navigateToLogin(this)
    finish()
}

/**
 * The bookmark snackbar's action: the saved videos, full screen in the main app.
 */
internal fun TribunNucleoDetailVerticalActivity.handleFullScreenNavigation(
    appNavigator: AppNavigator?,
    context: Context,
    activity: Activity
) {
    appNavigator?.navigateToNewMain(context, DorvaNoNav.BOOKMARK.name + "?sectionTo=2")
    activity.finish()
}

/**
 * Opens a link outside the app, in the browser.
 */
internal fun TribunNucleoDetailVerticalActivity.navigateToExternal(url: String, context: Context) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

internal fun TribunNucleoDetailVerticalActivity.navigateToSetting(appNavigator: AppNavigator?) {
    appNavigator?.navigateToNewMain(this, DorvaNoNav.SETTING.name)
}

/**
 * The videos of one tag, on the search screen of the main app.
 */
internal fun TribunNucleoDetailVerticalActivity.openTagVodPage(
    tag: String,
    appNavigator: AppNavigator?,
    context: Context,
    activity: Activity
) {
    appNavigator?.navigateToNewMain(context, DorvaNoNav.SEARCH.name + "?tag=${Uri.encode(tag)}&title=${Uri.encode(tag)}&sectionTo=2")
    activity.finish()
}
