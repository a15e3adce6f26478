/*
 * Two home-screen section headers, each a white full-width row with a bold title on the left and a
 * clickable label on the right, pushed apart by SpaceBetween. TitleRow can hide its label, and a
 * tap on the label runs the caller's onClick and then logs a "page_navigation" event.
 * TitleRowSecond always shows its label and logs nothing. Both labels default to "Lihat Semua".
 */
package mobile.android.tribun.ui.screens.home.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import mobile.android.tribun.shared.ui.theme.BlueSecondTribun as blueSecondTribun
import mobile.android.tribun.shared.ui.theme.BlueTribun as blueTribun
import mobile.android.tribun.shared.ui.theme.LocalCustomColors as localCustomColors
import mobile.android.tribun.shared.ui.theme.TribunRedOld as tribunRedOld
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * When no analyticsViewModel is passed, hiltViewModel() supplies one during composition. Setting
 * showLabelShowAll to false leaves only the title in the row.
 */
@Composable
fun TitleRow(
    modifier: Modifier,
    title: String ,
    textButton : String ="Lihat Semua",
    showLabelShowAll: Boolean = true,
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
    onClick: () -> Unit= {}
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(
                start = 10.dp,
                end = 10.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1F) gives the title only the width left after the label is measured. A long title
        // is then cut to one ellipsized line instead of crowding the label out.
        Text(
            text = title,
            modifier = Modifier.weight(1F),
            color = blueSecondTribun,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.headlineSmall
        )
        if (showLabelShowAll){
            // onClick runs before trackEvent, so if onClick throws, no event is logged. The title
            // is sent as segmentName, so rows with equal titles report identical events.
            Text(
                text = textButton,
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 5.dp)
                    .clickable(onClick = {
                        onClick()
                        analyticsViewModel.trackEvent(
                            eventName = "page_navigation",
                            params = mapOf(
                                "segmentType" to "Homepage",
                                "segmentName" to title
                            )
                        )
                    }),
                color = blueTribun,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}


@Composable
fun TitleRowSecond(
    modifier: Modifier,
    title: String ,
    textButton : String ="Lihat Semua" ,
    onClick: () -> Unit= {}
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(
                start = 10.dp,
                end = 10.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This title has no weight or maxLines, so a long title can wrap and squeeze the label.
        // Its color comes from LocalCustomColors.
        Text(
            text = title,
            color = localCustomColors.current.title,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )
        // The label hands onClick straight to clickable, with no analytics call.
        Text(
            text = textButton,
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 5.dp)
                .clickable(onClick = onClick),
            color = tribunRedOld,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
