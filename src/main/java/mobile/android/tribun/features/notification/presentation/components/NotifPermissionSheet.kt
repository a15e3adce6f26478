/*
 * Shows a full-height modal bottom sheet that asks the user to turn notifications back on,
 * offering an activate button and a "later" button. The caller owns the showSheet flag, and
 * setting it to false is the only way this sheet reports that it has closed. Every way out goes
 * through onBack, which animates the sheet away in the caller's coroutine scope and then clears
 * the flag. The activate path first runs the caller's onActivate and then goes through the same
 * dismissal.
 */
package mobile.android.tribun.features.notification.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mobile.android.tribun.R
import mobile.android.tribun.shared.ui.components.CustomButton
import mobile.android.tribun.shared.ui.theme.BlackSubtitle as blackSubtitle
import mobile.android.tribun.shared.ui.theme.TribunPrimary as tribunPrimary

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotifPermissionSheet(
    showSheet: MutableState<Boolean>,
    scope: CoroutineScope,
    onActivate: () -> Unit
) {
    // With skipPartiallyExpanded set to true, the sheet has no half-height stop, so it opens fully
    // expanded and hide() goes straight from expanded to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // hide() is a suspend function, so dismissal is launched in the caller's scope instead of
    // running inline in a click or dismiss callback.
    val onBack: () -> Unit = {
        scope.launch {
            sheetState.hide()
            // The flag is cleared only after hide() returns, so the slide-out animation finishes
            // before the caller stops showing the sheet.
            showSheet.value = false
        }
    }

    // A scrim tap, a back press or a swipe down triggers onDismissRequest, and each of these takes
    // the same hide-then-clear path as the "Lain Kali" button.
    ModalBottomSheet(
        onDismissRequest = remember(onBack) { { onBack() } },
        sheetState = sheetState,
        containerColor = Color.White,
    ) {
        // onActivate runs synchronously first, and only afterwards does onBack launch the hide, so
        // the caller's action never waits on the animation.
        val onClick =
            remember(onActivate, onBack) {
                {
                    onActivate()
                    onBack()
                }
            }
        // wrapContentHeight lets the column shrink to fit its content, while heightIn caps it at
        // 560dp.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .heightIn(max = 560.dp)
                    .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .padding(24.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.notification_list),
                    contentDescription = "Not Available",
                    modifier = Modifier.size(200.dp)
                )
            }
            Text(
                "Aktifkan Kembali Notifikasi",
                textAlign = TextAlign.Center,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 40.dp),
                style = MaterialTheme.typography.titleLarge,
            )
            Text(
                "Jangan lewatkan update terbaru dari topik favoritmu",
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                color = blackSubtitle,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                        .padding(horizontal = 40.dp),
                style = MaterialTheme.typography.bodyLarge,
            )

            // The outlined "Aktifkan" button is the only control that calls onActivate.
            CustomButton(
                onClick = onClick,
                outline = true,
                text = "Aktifkan",
            )
            Spacer(Modifier.height(8.dp))
            // "Lain Kali" closes the sheet exactly as a dismiss gesture does, so onActivate is not
            // called.
            CustomButton(
                onClick = onBack,
                outline = true,
                text = "Lain Kali",
                backgroundColor = Color.White,
                outlineColor = tribunPrimary,
            )
        }
    }
}
