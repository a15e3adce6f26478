/*
 * Jetpack Compose error screens, plus a helper that turns letter spacing given as a percentage
 * into sp. ErrorScreen is a bare centered icon and label. The three TribunMe views each fill the
 * screen with a white Box and pass a drawable, title, message and retry callback to one private
 * layout. That layout keeps the image and texts centered in the space above an optional bottom
 * button, which appears only when a callback is supplied.
 */
package mobile.android.tribun.tribun_me.common_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.R

@Composable
fun ErrorScreen(modifier: Modifier = Modifier) {
    // Size and background come only from the caller's modifier; the column itself neither fills
    // nor paints anything.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_connection_error),
            contentDescription = ""
        )
        Text(text = "Terjadi Kesalahan", modifier = Modifier.padding(16.dp))
    }
}

/**
 * Network Error Screen
 */
@Composable
fun TribunMeNetworkErrorView(modifier: Modifier, onRetry: () -> Unit) {
    // fillMaxSize and the white background are chained after the caller's modifier, so they apply
    // on top of whatever size the caller set.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        // onRetry is non-null here, so the retry button is always shown.
        TribunMeErrorImageAndDescription(
            modifier = Modifier,
            painter = painterResource(id = R.drawable.img_not_available_network),
            title = "Oops, Internet Tidak Terhubung",
            message = "Pastikan kamu terhubung ke jaringan internet yang stabil untuk mengakses DorvaNo",
            onRetry = onRetry
        )
    }
}

@Composable
private fun TribunMeNetworkErrorViewPreview() {
    MaterialTheme {
        TribunMeNetworkErrorView(
            modifier = Modifier,
            onRetry = {

            }
        )
    }
}


/**
 * Un-expected Error Screen
 */
@Composable
fun TribunMeUnexpectedErrorView(modifier: Modifier = Modifier, onRetry: (() -> Unit)? = null) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        // onRetry defaults to null and is passed through unchanged, so without a callback this
        // screen has no button at all.
        TribunMeErrorImageAndDescription(
            painter = painterResource(id = R.drawable.img_something_wrong),
            title = "Oops, Ada Yang Salah",
            message = "Ada sedikit masalah ketika kami mencoba terhubung ke server",
            onRetry = onRetry
        )
    }
}

@Preview
@Composable
private fun TribunMeUnexpectedErrorViewPreview() {
    MaterialTheme {
        TribunMeUnexpectedErrorView(
            onRetry = {

            }
        )
    }
}

/**
 * Not Found Error Screen
 */
@Composable
fun TribunMeNotFoundErrorView(modifier: Modifier = Modifier, onRetry: () -> Unit = {}) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        // The default callback is an empty lambda rather than null, so the button always shows,
        // labelled with this custom text instead of the default.
        TribunMeErrorImageAndDescription(
            painter = painterResource(id = R.drawable.img_content_not_available),
            title = "Konten Tidak Tersedia",
            message = "Sepertinya konten yang anda cari tidak bisa dilihat saat ini. Coba lagi nanti atau jelajahi konten baru lainnya!",
            textButton = "Kembali Ke Home",
            onRetry = onRetry
        )
    }
}

@Composable
private fun TribunMeErrorImageAndDescription(
    modifier: Modifier = Modifier,
    painter: Painter,
    title: String? = null,
    message: String? = null,
    textButton: String = "Coba Lagi",
    onRetry: (() -> Unit)? = null
) {
    // fillMaxHeight gives the column a bounded height, which the inner weight(1f) needs; with Top
    // arrangement the weighted block takes the leftover space and pushes the button to the bottom.
    Column(
        modifier = modifier
            .background(Color.White)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weighted children are measured last, so this block gets the height left after the button
        // is measured.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f, false) caps the image at the leftover space without forcing it to fill
            // that space, so a tall drawable shrinks instead of pushing the title and message out.
            Image(
                painter = painter,
                contentDescription = "Not Available",
                modifier = Modifier
                    .weight(1f, false)
                    .padding(bottom = 24.dp)
            )

            // A null title emits nothing, so no empty row or padding is left behind.
            title?.let {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 56.dp),
                    text = it,
                    fontSize = MaterialTheme.typography.h6.fontSize,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }

            // The 20.dp top gap exists only when a message is shown.
            message?.let {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                        .padding(horizontal = 56.dp),
                    text = it,
                    color = Color(0xFF52575C),
                    fontSize = MaterialTheme.typography.subtitle1.fontSize,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )
            }
        }

        // The button and its bottom padding are created only for a non-null callback.
        onRetry?.let {
            Button(
                onClick = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 24.dp),
                shape = RoundedCornerShape(30.dp),
            ) {
                // Uses the material3 theme's titleMedium, while the title and message above take
                // font sizes from the Material 2 MaterialTheme.
                Text(
                    text = textButton,
                    fontWeight = FontWeight.Bold,
                    style = androidx.compose.material3.MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}

/**
 * Multiplies the percentage by the font size's raw value, e.g. 5.0 with 20.sp gives (5 / 100) × 20
 * = 1.0.sp.
 */
private fun Double.letterSpacingPercentageToSp(fontSizeSp: TextUnit): TextUnit =
    ((this / 100) * fontSizeSp.value).sp
