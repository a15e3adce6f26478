/*
 * Renders a picker where the user chooses people to tag on a post, with a chip group and search
 * field above a paginated list of users. Selection, search query and paged user state live in
 * PostTagSelectorViewModel, and the screen only reads them and forwards clicks. Two effects react
 * to state: one empties the query when the tag limit is reached, and one requests the next page as
 * the list nears its end. Confirming copies the selection into the PostViewModel of the given back
 * stack entry before leaving through onCancelClick.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.collectLatest
import androidx.compose.runtime.snapshotFlow
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.screen.post.component.PostTopBar
import mobile.android.tribun.tribun_me.screen.post.component.PostTagItem
import mobile.android.tribun.tribun_me.screen.post.component.tag.PostTagChipGroupWithTextField
import mobile.android.tribun.tribun_me.screen.post.viewmodel.PostTagSelectorViewModel
import mobile.android.tribun.tribun_me.utils.orFalse

@Composable
fun PostTagSelectorScreen(
    modifier: Modifier = Modifier,
    backStackEntry: NavBackStackEntry,
    model: PostTagSelectorViewModel = hiltViewModel(),
    onCancelClick: () -> Unit,
) {
    // Scoped to backStackEntry rather than this destination, so tags set here land in the same
    // PostViewModel instance the post screen reads.
    val postViewModel = hiltViewModel<PostViewModel>(backStackEntry)
    val selectedUsers by model.selectedUsers.collectAsStateWithLifecycle()
    val userState by model.userState.collectAsStateWithLifecycle()
    val filterQuery by model.searchQuery.collectAsStateWithLifecycle()
    // derivedStateOf reads the delegated selectedUsers state, so this recomputes on every
    // selection change even though remember has no keys.
    val isSmallerThanTagLimit by remember {
        derivedStateOf {
            selectedUsers.size < PostTagSelectorViewModel.MAX_TAG_LIMIT
        }
    }
    // Finish stays disabled until at least one user is selected.
    val isFinishBtnEnabled by remember {
        derivedStateOf {
            selectedUsers.isNotEmpty()
        }
    }
    val listState = rememberLazyListState()

    // Clear the search query once the tag limit is reached
    LaunchedEffect(Unit) {
        // snapshotFlow emits the current value first, so a selection already at the limit on entry
        // also clears the query.
        snapshotFlow {
            isSmallerThanTagLimit
        }.collectLatest { isSmaller ->
            if (!isSmaller) {
                model.updateQuery("")
            }
        }
    }

    // Load more users when the list is scrolled past 70% of its items
    LaunchedEffect(listState) {
        // Both userState and listState are read inside this block, so new pages and scrolling each
        // re-run the check.
        snapshotFlow {
            val totalItemsCount = userState.items.size
            // With 20 items the threshold is (20 * 0.7).toInt() = 14, so loading starts once item
            // index 14 is visible. With no visible items the index falls back to 0.
            val isScrolledNearBottom =
                (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                    ?: 0) >= (totalItemsCount * 0.7).toInt()
            // Without the size check, an empty list would pass the threshold (0 >= 0) and count as
            // near the bottom.
            isScrolledNearBottom && totalItemsCount > 0
        }
            .distinctUntilChanged()
            .collect { shouldLoadMore ->
                if (shouldLoadMore && !userState.isLoading && userState.hasMoreData) {
                    model.getUsers()
                }
            }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            PostTopBar(
                modifier = Modifier
                    .background(Color.White)
                    .padding(horizontal = 16.dp)
                    .padding(
                        top = 16.dp,
                        bottom = 8.dp,
                    ),
                positiveBtnTitle = stringResource(id = R.string.action_finish),
                isPostBtnEnabled = isFinishBtnEnabled,
                onCancelClick = {
                    if (selectedUsers.isEmpty()) {
                        // Cancelling with nothing selected clears the post's tags. With a
                        // selection present, cancel leaves the post's existing tags as they were.
                        postViewModel.setTags(newTags = listOf())
                    }

                    onCancelClick()
                },
                onPositiveClick = {
                    postViewModel.setTags(selectedUsers)
                    onCancelClick()
                }
            )
        },
        containerColor = Color.White,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 16.dp)
        ) {
            // Selected tags chip group & TextField input
            PostTagChipGroupWithTextField(
                modifier = Modifier.padding(top = 16.dp),
                filterQuery = { filterQuery },
                onFilterQueryChange = model::updateQuery,
                selectedTags = selectedUsers,
                isTextFieldEnabled = isSmallerThanTagLimit,
                onRemoveTag = model::removeTag,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Tag selector list
            if (isSmallerThanTagLimit) {
                // The whole list leaves composition once the limit is hit, so no further users can
                // be added from it.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    state = listState,
                    contentPadding = PaddingValues(bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Items are hidden only during a load that has nothing yet. While a later page
                    // loads, the earlier items stay on screen.
                    if (!userState.isLoading || userState.items.isNotEmpty()) {
                        items(userState.items) { tag ->
                            tag.apply {
                                // The query is cleared before adding, so the list returns to its
                                // unfiltered state after each pick.
                                PostTagItem(
                                    imageUrl = this.avatar?.url ?: "",
                                    fullName = this.displayFullName,
                                    isKOL = this.isKOL.orFalse(),
                                    onItemClick = {
                                        model.updateQuery("")
                                        model.addTag(this)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
