/*
 * Reads a destination from the launching intent, then sets a Compose tree for it. The only
 * destination now is an advisory page. Its back action closes the activity and its button hands
 * off to openPlayStoreSubscriptions.
 */
package mobile.android.tribun.ui.screens.subscription

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Opens one subscription destination, named by the STARTING_SUBSCRIPTION_DESTINATION extra. A
 * Play subscription is cancelled only in Google Play, so the cancellation advisor explains that and
 * hands over to the Play Store subscription page; nothing is changed here.
 */
class SubscriptionActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the intent carries no such extra.
        val destination = intent.getStringExtra(STARTING_SUBSCRIPTION_DESTINATION)
        // Matches by enum name, case-sensitive; a missing or unknown value such as "Other" falls
        // back to the cancellation advisor and does not fail.
        val screen = Screen.entries.firstOrNull { it.name == destination }
            ?: Screen.SubscriptionCancellationAdvisorScreen
        setContent {
            // A new Screen entry needs its own branch here, or it will not open its page.
            when (screen) {
                // finish ends the activity and returns to whatever launched it; the activity
                // itself is the Context passed to the Play Store hand-off.
                Screen.SubscriptionCancellationAdvisorScreen -> SubscriptionCancellationAdvisor(
                    navigateBack = { finish() },
                    openPlayStore = { openPlayStoreSubscriptions(this) },
                )
            }
        }
    }

    companion object {
        /**
         * Callers put a Screen name under this key.
         */
        const val STARTING_SUBSCRIPTION_DESTINATION = "starting_subscription_destination"
    }
}

@Composable
private fun SubscriptionCancellationAdvisor(navigateBack: () -> Unit, openPlayStore: () -> Unit) {
    // The history top bar is reused with a fixed title, and its back action is navigateBack.
    Scaffold(
        topBar = { SubscriptionHistoryTopBar(title = "Batalkan Langganan", navigateBack = navigateBack) }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(Color.White)
                .padding(16.dp)
        ) {
            Text(
                text = "Langganan kamu dikelola oleh Google Play.",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF25282B)
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = "Untuk membatalkan paket langganan, buka halaman langganan Google Play.",
                fontSize = 14.sp,
                color = Color(0xFF52575C)
            )
            Spacer(Modifier.height(24.dp))
            // The button only invokes openPlayStore; this page reads and changes no purchase
            // state.
            Button(
                onClick = openPlayStore,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(30.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0967B2))
            ) {
                Text("Buka Google Play", fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}
