/*
 * Builds the search landing screen. On entry it logs a screen view, then either sends a tag search
 * straight to the results route with a rebuilt search route, or resets the view model to a fresh
 * "none" search. The body follows the view model's result state and draws content only when the
 * source is "none": an optional banner, the search history and two popular lists. Tapping a
 * history item stores it as the search key and opens the results route. validateRoute checks
 * whether the route is still the bare base, so the first argument added gets "?".
 */
package mobile.android.tribun.ui.screens.search

import android.net.Uri
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.services.ConnectivityAwareContainer
import mobile.android.tribun.shared.ads.GAMCustomSizeBanner
import mobile.android.tribun.ui.widgets.gam.SizeGAM
import mobile.android.tribun.ui.screens.search.component.SearchHistoryList
import mobile.android.tribun.ui.screens.search.component.SearchPopulerList
import mobile.android.tribun.viewmodels.AnalyticsViewModel
import mobile.android.tribun.viewmodels.UserMeViewModel

@Composable
fun SearchScreen(
    modifier: Modifier,
    onBackPressed: () -> Unit,
    viewModel: SearchViewModel,
    appState: DorvanoAppState,
    tagAlias: String? = "",
    tagTitle: String? = "",
    sectionTo: String? = "0",
    tribunMeTab: String? = "false",
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
    userMeViewModel: UserMeViewModel = hiltViewModel()
) {

    // Kept as State and read through .value in the when below, so each new value from the view
    // model recomposes the body.
    val searchFilterResult = viewModel.searchFilterResult.collectAsState()
    // When this is true the search banner is left out.
    val hasAdsFreeBenefit by userMeViewModel.hasAdsFreeBenefit.collectAsState()
    val context = LocalContext.current


    // Keyed on Unit, so tracking and the redirect run once each time the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        analyticsViewModel.trackScreen(
            "SearchScreen",
            "SearchScreen"
        )

        // tribunMeTab is compared as text: any value other than "true", null included, counts as
        // false. A null or empty tagAlias always takes the else branch.
        if (!tagAlias.isNullOrEmpty() && tribunMeTab != "true") {
            // The query is fixed to "none". Tag and title are URI-encoded, but sectionTo is
            // inserted as given.
            var url = "SEARCH_RESULT?query=none&tag=${Uri.encode(tagAlias)}&title=${Uri.encode(tagTitle)}&sectionTo=$sectionTo"

            // Rebuild the search route with the tag arguments so it can be popped from the back stack
            var routeTo = "SEARCH"
            if (tagAlias.isNotEmpty()) {
                // The first parameter gets "?" and each later one "&". With tag "a", title "b" and
                // sectionTo "2" the route becomes "SEARCH?tag=a&title=b&sectionTo=2".
                routeTo += (if (validateRoute(routeTo, "SEARCH")) "?" else "") + "tag=${Uri.encode(tagAlias)}"
            }

            // After the tag has been added the route no longer equals "SEARCH", so the title is
            // joined with "&".
            if (!tagTitle.isNullOrEmpty()) {
                routeTo += if (validateRoute(routeTo, "SEARCH")) "?" else "&"
                routeTo += "title=${Uri.encode(tagTitle)}"
            }

            // "0" is left out as the default. Tag "a", title "b" and sectionTo "0" give
            // "SEARCH?tag=a&title=b".
            if (!sectionTo.isNullOrEmpty() && sectionTo != "0") {
                routeTo += if (validateRoute(routeTo, "SEARCH")) "?" else "&"
                routeTo += "sectionTo=$sectionTo"
            }


            appState.navigateAndPopUp(
                url,
                routeTo
            )
        } else {
            // Clears the key and starts a "none" search. That sets the source the landing branch
            // below matches on.
            viewModel.apply {

                searchKey = ""
                newSearch("none")
                if (tribunMeTab == "true") {
                    // Only the tribunMeTab path resets the section to "0".
                    defaultSectionTo = "0"
                }
            }
        }
    }

    ConnectivityAwareContainer(content = {
        Box(modifier = modifier.fillMaxSize().background(Color.White)) {
            Column (modifier = Modifier.background(Color.White)){
                // There is no else branch, so a finished search whose source is not "none" draws
                // nothing here.
                when {
                    searchFilterResult.value.isLoading -> {
                        // While loading, only a log entry is written and the column stays empty.
                        Log.d("DEV_TAG", "Loading")
                    }


                    searchFilterResult.value.source == "none" -> {
                        Column(
                            modifier = Modifier
                                .verticalScroll(rememberScrollState())
                        )
                        {
                            if(!hasAdsFreeBenefit) {
                                GAMCustomSizeBanner(
                                    Modifier.fillMaxWidth(),
                                    stringResource(R.string.GAM_ZONE_1_SEARCH),
                                    SizeGAM.BANNER
                                )
                            }
                            // A null selection does nothing. The key is set first because the URL
                            // below reads it back from the view model.
                            val onTagClick: (String?) -> Unit = { search ->
                                if (search != null) {

                                    viewModel.searchKey = search
                                    // The second argument here is the placeholder route pattern,
                                    // not a filled-in route like the one built above.
                                    appState.navigateAndPopUp(
                                        "SEARCH_RESULT?query=${Uri.encode(viewModel.searchKey)}&tag=none&title=none&sectionTo=${sectionTo}",
                                        "SEARCH?tag={tag}&title={title}&sectionTo={sectionTo}"
                                    )
                                }
                            }
                            SearchHistoryList(
                                appState = appState,
                                viewModel = viewModel,
                                onItemSelected = onTagClick
                            )
                            SearchPopulerList(
                                state = appState,
                                type = "video",
                                title = "Video Viral"
                            )

                            // The two lists differ only in type and heading.
                            SearchPopulerList(
                                state = appState,
                                type = "news",
                                title = "Berita Viral"
                            )
                        }


                    }

                }
            }
        }
    }, onRetry = {

    }
    )
    // Takes over system back so that onBackPressed decides where to go.
    BackHandler {
        onBackPressed()
    }
}

/**
 * Exact string equality: "SEARCH" gives true, and "SEARCH?tag=a" gives false.
 */
private fun validateRoute(currRoute: String, routeToValidate: String): Boolean {
    return currRoute == routeToValidate
}
