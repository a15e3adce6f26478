/*
 * Binds a single switch and a warning line straight to two properties of the view model.
 * enableNotifikasi sets the switch position, and deviceNotif decides whether the warning appears.
 * The screen keeps no state of its own and reads both properties each time it composes.
 */
package mobile.android.tribun.features.notification.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import mobile.android.tribun.features.notification.presentation.viewmodel.NotificationSettingViewModel

/**
 * The notification setting: one switch for push notifications. A change is sent to the server and
 * kept only when the server accepts it (NotificationSettingViewModel). While the device blocks
 * notifications for the app, a note says so.
 */
@Composable
fun NotificationSettingScreen(viewModel: NotificationSettingViewModel = hiltViewModel()) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the two labels all the width the switch does not need, so long text
            // wraps instead of pushing the switch off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text("Notifikasi", fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF25282B))
                Text(
                    "Terima notifikasi berita terbaru",
                    fontSize = 13.sp,
                    color = Color(0xFF52575C)
                )
            }
            // The handler writes enableNotifikasi before it calls updateStatusNotifikasi, so the
            // switch position changes without waiting for the request; what happens after a
            // refusal is left to the view model.
            Switch(
                checked = viewModel.enableNotifikasi,
                onCheckedChange = { enabled ->
                    viewModel.enableNotifikasi = enabled
                    viewModel.updateStatusNotifikasi(enabled)
                }
            )
        }
        // The spacer and divider are always drawn; the warning gets its own 12dp spacer only when
        // it is shown.
        Spacer(Modifier.height(12.dp))
        HorizontalDivider(color = Color(0xFFE8E8E8))
        // The warning only informs the user: the switch above stays enabled whether or not the
        // device allows notifications.
        if (!viewModel.deviceNotif) {
            Spacer(Modifier.height(12.dp))
            Text(
                "Notifikasi dinonaktifkan di pengaturan perangkat.",
                fontSize = 13.sp,
                color = Color(0xFFB9201F)
            )
        }
    }
}
