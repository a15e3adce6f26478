package nbs.nucleo.android_tribun_player

import android.content.Context
import android.net.Uri

import mobile.android.tribun.tribunkit.navigation.DorvaNoNav

import nbs.nucleo.android_tribun_player.model.TagParcelable
import nbs.nucleo.android_tribun_player.presentation.navigation.AppNavigator

internal class SearchTagAction(private val appNavigator: AppNavigator?, private val context: Context) : (TagParcelable) -> Unit {
    override fun invoke(tag: TagParcelable) {
        // Does nothing when appNavigator is null. For a tag with slug "sport", the route is
        // "SEARCH?tag=sport&title=<name>&sectionTo=2".
        appNavigator?.navigateToNewMain(
            context,
            DorvaNoNav.SEARCH.name +
                "?tag=${Uri.encode(tag.slug)}" +
                "&title=${Uri.encode(tag.name)}" +
                "&sectionTo=2",
        )
    }
}
