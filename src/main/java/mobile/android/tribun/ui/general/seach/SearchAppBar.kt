/*
 * Draws a search bar with a back button and a single-line text field whose text lives in
 * SearchViewModel.searchKey, so typing, the clear button and the first-time seeding all write that
 * one property. When the bar first appears, the field is filled from the query, or from the title
 * when a real tag is given. The back button closes MainActivity for sections 1 and 2 and otherwise
 * calls navigateUp. Pressing search on the keyboard builds a SEARCH_RESULT route with the encoded
 * text and a section, then navigates through DorvanoAppState; inResultPage and the view model's
 * default section decide which route pattern, if any, is passed as the pop-up target.
 */
package mobile.android.tribun.ui.general.seach

import android.net.Uri
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import mobile.android.tribun.MainActivity
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.shared.ui.theme.BlueTribun as blueTribun
import mobile.android.tribun.ui.screens.search.SearchViewModel

/**
 * sectionTo arrives as a string; it is parsed as an integer only to pick the back behaviour, and
 * is otherwise passed as text into the result route.
 */
@Composable
fun SearchAppBar(
    modifier: Modifier,
    navigateUp: () -> Unit,
    viewModel: SearchViewModel,
    appState: DorvanoAppState,
    query: String? = "",
    tag: String? = "",
    title: String? = "",
    inResultPage: Boolean = false,
    sectionTo :String? = "0"
) {
    val context = LocalContext.current
    // Null when the context is not a MainActivity, in which case the finish branches do nothing.
    val activity = context as? MainActivity

    // Sections 1 and 2 close the activity instead of navigating up
    val onFinish = sectionTo?.toIntOrNull()?.let { it == 1 || it == 2 } == true

    val searchFocusRequester = LocalFocusManager.current
    // Keyed on Unit, so this runs once when the bar enters composition, not on each recomposition.
    // The title is assigned after the query, so it wins: query "x", tag "news" and title "Sports"
    // leave searchKey as "Sports".
    LaunchedEffect(Unit) {
        searchFocusRequester.clearFocus()
        query?.let { viewModel.searchKey = it }
        // "none" is the same tag placeholder the result routes below use, so it is treated like no
        // tag.
        if (!tag.isNullOrEmpty() && tag != "none") {
            viewModel.searchKey = title.toString()
        }
    }

    BackHandler(false) {
        try {
            searchFocusRequester.clearFocus()
        } catch (e: Exception) {
            Log.e("SearchAppBar", "clearFocus() failed", e)
        }
        if (onFinish) activity?.finish() else  navigateUp()
    }

    Column(
        modifier.fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Same rule as onFinish: sectionTo "1" or "2" finishes the activity, while "3", a
            // non-number or null navigates up.
            IconButton(
                onClick = { if (onFinish) activity?.finish() else  navigateUp() },
                modifier = Modifier
                    .size(40.dp)) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    tint = Color(0xFF4D82BC)
                )
            }
            Spacer(modifier = Modifier.width(8.dp))

            //search
            OutlinedTextField(
                value = viewModel.searchKey,
                onValueChange = {
                    viewModel.searchKey = it
                },
                modifier = Modifier
                    .border(
                        width = 2.dp,
                        color = Color(0xE8E8E8E8),
                        shape = RoundedCornerShape(30.dp)
                    )
                    .fillMaxWidth(),
                placeholder = {
                    Text(text = "Search")
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = "search"
                    )
                },
                trailingIcon = {
                    if (viewModel.searchKey.isNotEmpty()) {
                        // Shown only while searchKey is non-empty; clearing it hides this button
                        // on the next recomposition.
                        IconButton(
                            onClick = {
                                viewModel.searchKey = ""

                            }
                        ) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "close",
                                tint = Color(0xFF000000)
                            )
                        }
                    }
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        searchFocusRequester.clearFocus()

                        val sectionToResult = if (viewModel.defaultSectionTo != null && viewModel.defaultSectionTo == "3") {
                            // The default is used only when it is exactly "3". For example, a
                            // default of "3" with sectionTo "1" gives "3", while a default of "2"
                            // with sectionTo "1" gives "1".
                            viewModel.defaultSectionTo // Use default if available
                        } else {
                            sectionTo // Fall back to incoming param (maybe null)
                        }

                        val routeTo = "SEARCH_RESULT?query=${Uri.encode(viewModel.searchKey)}&tag=none&title=none&sectionTo=$sectionToResult"
                        if(inResultPage){
                            // Uri.encode keeps spaces or an ampersand in the query from splitting
                            // the route's arguments, so "a&b" becomes "a%26b". From a result page,
                            // the result screen's own route pattern is passed as the pop-up
                            // target.
                            appState.navigateAndPopUp(routeTo, "SEARCH_RESULT?query={query}&tag=none&title=none&sectionTo=0")
                        }else{
                            if (viewModel.defaultSectionTo == "3") {
                                // A default of "3" pushes the result without the pop-up call. It
                                // is then cleared so later searches from this screen fall back to
                                // sectionTo.
                                appState.navigate(routeTo)
                                viewModel.defaultSectionTo = null
                            } else {
                                // Any other case passes the search screen's route pattern as the
                                // pop-up target.
                                appState.navigateAndPopUp(routeTo, "SEARCH?tag={tag}&title={title}&sectionTo={sectionTo}")
                            }
                        }
                    }
                ),
                maxLines = 1,
                shape = RoundedCornerShape(30.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    // focused
                    focusedBorderColor = blueTribun,
                )
            )

        }
    }

}
