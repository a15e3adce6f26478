package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import mobile.android.tribun.shared.ui.theme.BlueTribun

/** Texts of the saved-interests screen. */
object Greetings {
    const val READ_MY_FIRST_ARTICLE = "Baca Artikel Pertama"
}

/** The "Lihat Semua" label of the recommendation section header button. */
@Composable
internal fun RecommendationSeeAllLabel() {
    Text(
        text = "Lihat Semua",
        color = BlueTribun,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold
    )
}
