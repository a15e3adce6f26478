/*
 * Shows a confirmation screen after the user's interests are saved. It logs a screen view once,
 * shows a scrollable, centered column with an illustration, a heading and an explanation, and pins
 * a full-width button in the bottom bar. Pressing the button first records a finalization interest
 * event with the given mode and aliases through the analytics view model, then calls onReadNow.
 * Window insets are split: the scaffold content takes the top and side system bars, while the
 * bottom bar pads itself for the navigation bar.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import mobile.android.tribun.R
import mobile.android.tribun.shared.analytics.InterestMode
import mobile.android.tribun.shared.analytics.InterestStage
import mobile.android.tribun.shared.analytics.trackInterestEvent
import mobile.android.tribun.viewmodels.AnalyticsViewModel

@Composable
fun InterestsSavedScreen(
    modifier: Modifier = Modifier,
    onReadNow: () -> Unit,
    model: AnalyticsViewModel = hiltViewModel(),
    interestMode: InterestMode,
    selectedAlias: List<String>
) {
    // Keyed on Unit, so the screen view is tracked once each time this composable enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        model.trackScreen("SavedInterestScreen", "SavedInterestScreen")
    }

    val bgColor = MaterialTheme.colorScheme.background
    // The bottom inset is left out here because the bottom bar's Box applies navigation-bar
    // padding itself; including it in both places would double the gap above the navigation bar.
    val contentInsets = WindowInsets.systemBars.only(
        WindowInsetsSides.Top + WindowInsetsSides.Horizontal
    )
    Scaffold(
        containerColor = bgColor,
        contentWindowInsets = contentInsets,
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(horizontal = 12.dp, vertical = 8.dp)
            ) {
                // The event is tracked before onReadNow so it is recorded even if the callback
                // navigates away from this screen.
                Button(
                    onClick = {
                        trackInterestEvent(
                            model,
                            interestMode,
                            InterestStage.FINALIZATION,
                            selectedAlias
                        )
                        onReadNow()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(40.dp)
                ) {
                    Text(Greetings.READ_MY_FIRST_ARTICLE)
                }
            }
        }
    ) { innerPadding ->
        val scroll = rememberScrollState()

        // The caller's modifier goes on the column, not the scaffold, so it applies inside the
        // scaffold's insets. fillMaxSize comes before verticalScroll so the column is at least the
        // viewport's height, which lets Arrangement.Center center short content while taller
        // content scrolls.
        Column(
            modifier
                .padding(innerPadding)
                .fillMaxSize()
                .verticalScroll(scroll)
                .imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            Spacer(Modifier.height(32.dp))

            // A null contentDescription marks the image as decorative for screen readers. Its
            // width is 86% of the column and its height is width divided by 1.4. For example, a
            // 360dp column gives about 310dp by 221dp. Fit scales the drawable inside that box
            // without cropping.
            Image(
                painter = painterResource(id = R.drawable.no_comment),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth(0.86f)
                    .aspectRatio(1.4f)
                    .clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.Fit
            )

            Spacer(Modifier.height(32.dp))

            // The heading semantics let screen-reader users jump to this title as a heading.
            Text(
                text = "Pilihan Anda Sudah Tersimpan",
                style = MaterialTheme.typography.headlineSmall,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .semantics { heading() }
            )

            Spacer(Modifier.height(12.dp))

            // The first literal ends with a space; without it the two sentences would run
            // together.
            Text(
                text = "Sekarang berita yang disajikan akan lebih relevan. " +
                        "Ubah minat kapan saja melalui pengaturan.",
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 24.dp)
            )
        }
    }
}
