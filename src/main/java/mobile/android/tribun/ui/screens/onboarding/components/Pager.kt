/*
 * Renders a single onboarding page as a centered column: the page's image, an optional location
 * bar, then its title and description. Every value comes from the passed OnBoardingPage, except
 * the location text, which is read from the OnBoardingViewModel. LocationSection draws a similar
 * location bar on its own, with fixed text and no view model.
 */
package mobile.android.tribun.ui.screens.onboarding.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import mobile.android.tribun.shared.ui.theme.BackgroundGrey as backgroundGrey
import mobile.android.tribun.shared.ui.theme.BlackSubtitle as blackSubtitle
import mobile.android.tribun.shared.ui.theme.DividerBorder as dividerBorder
import mobile.android.tribun.shared.ui.theme.InActive as inActive
import mobile.android.tribun.ui.screens.onboarding.OnBoardingViewModel
import mobile.android.tribun.ui.screens.onboarding.data.OnBoardingPage

/**
 * The viewModel parameter defaults to hiltViewModel(), so callers can omit it and get the instance
 * Hilt provides for the current owner.
 */
@Composable
fun Pager(
    onBoardingPage: OnBoardingPage,
    viewModel: OnBoardingViewModel = hiltViewModel()
) {
    // With no size modifier the column wraps its children, so SpaceBetween only spreads them when
    // the parent imposes a larger minimum height.
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .padding(50.dp)
        ) {
            // onBoardingPage.image is used as a drawable resource id, and every page gets the same
            // content description.
            Image(
                painter = painterResource(onBoardingPage.image),
                contentDescription = "Pager image"
            )
        }
        // When showLocation is false the whole bar is skipped, and the title box follows the image
        // directly.
        if (onBoardingPage.showLocation) {
            // Background and border use the same 5dp rounded shape, so the fill and the 1dp
            // outline line up. fillMaxWidth(0.9f) takes 90% of the available width, for example
            // 324dp of 360dp.
            Row(
                modifier = Modifier
                    .background(
                        backgroundGrey,
                        RoundedCornerShape(5.dp)
                    )
                    .border(
                        1.dp,
                        dividerBorder,
                        RoundedCornerShape(5.dp)
                    )
                    .fillMaxWidth(0.9f)
                    .height(48.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Outlined.LocationOn,
                    contentDescription = "location",
                    tint = inActive
                )
                Spacer(Modifier.width(4.dp))
                // The label shows whatever text viewModel.locationDetected.value holds when this
                // composes.
                Text(
                    text = viewModel.locationDetected.value,
                    color = inActive,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.subtitle1
                )
            }
        }
        // The top padding leaves 20dp above the title, whether the image or the location bar comes
        // before it.
        Box(
            modifier = Modifier
                .padding(top = 20.dp)
        ) {
            Text(
                text = onBoardingPage.title,
                modifier = Modifier.fillMaxWidth(),
                fontSize = MaterialTheme.typography.h6.fontSize,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
        // fillMaxWidth is applied before the paddings, so the text spans the parent's width minus
        // 80dp, for example 280dp of 360dp, starting 20dp below the title.
        Text(
            text = onBoardingPage.description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp)
                .padding(top = 20.dp),
            color = blackSubtitle,
            fontSize = MaterialTheme.typography.subtitle1.fontSize,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Unlike the bar in Pager, this one has no border and fills the full width.
 */
@Composable
fun LocationSection() {
    Row(
        modifier = Modifier
            .background(
                backgroundGrey,
                RoundedCornerShape(5.dp)
            )
            .fillMaxWidth()
            .height(48.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Outlined.LocationOn,
            contentDescription = "location",
            tint = inActive
        )
        Spacer(Modifier.width(4.dp))
        // This label is a fixed string and does not read any location state.
        Text(
            text = "Jakarta Timur",
            color = inActive,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.subtitle1
        )
    }
}
