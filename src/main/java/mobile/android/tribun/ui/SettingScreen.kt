/*
 * Draws a scrolling settings menu of three tappable rows, each an icon beside a text label, and
 * tells the caller which row was tapped by passing SettingAction.EDIT, PASSWORD or DELETE to its
 * callback. The screen does no handling itself and keeps no state beyond scroll position and
 * per-row interaction sources.
 */
package mobile.android.tribun.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.R

/**
 * The caller's modifier comes first in the chain, so any size it sets includes the 8dp padding.
 * The callback runs once per tap, with the tapped row's action.
 */
@Composable
fun SettingScreen(modifier: Modifier, onClick: (SettingAction) -> Unit) {
    // Padding sits outside verticalScroll, so the 8dp margin stays fixed while the rows scroll if
    // the height is too small.
    Column (
        modifier = modifier
            .padding(8.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding comes before clickable, so the padded margin is not part of the tap target.
        // Setting indication to null removes the ripple, so taps give no visual feedback. Each row
        // remembers its own MutableInteractionSource.
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick(SettingAction.EDIT) }
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Weights 1 and 5 split the row width into sixths; a 360dp row gives the icon slot
            // 60dp and the label 300dp. The null contentDescription makes screen readers skip the
            // icon.
            Image(
                modifier = Modifier
                    .weight(1f)
                    .size(36.dp),
                painter = painterResource(R.drawable.account),
                contentDescription = null
            )
            Text(
                modifier = Modifier.weight(5f),
                text = "Data Diri",
                style = TextStyle(fontSize = 18.sp)
            )
        }
        // Same layout as the first row, but it emits PASSWORD.
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick(SettingAction.PASSWORD) }
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                modifier = Modifier
                    .weight(1f)
                    .size(36.dp),
                painter = painterResource(R.drawable.lock),
                contentDescription = null
            )
            Text(
                modifier = Modifier.weight(5f),
                text = "Password",
                style = TextStyle(fontSize = 18.sp)
            )
        }
        // A tap emits DELETE straight away, with no confirmation step in this composable.
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick(SettingAction.DELETE) }
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                modifier = Modifier
                    .weight(1f)
                    .size(36.dp),
                painter = painterResource(R.drawable.delete),
                contentDescription = null
            )
            Text(
                modifier = Modifier.weight(5f),
                text = "Hapus Akun",
                style = TextStyle(fontSize = 18.sp)
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun SettingScreenPrev() {
}
