package mobile.android.tribun.ui.general.read

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import java.util.Locale

import mobile.android.tribun.model.DetailItemUIModel
import mobile.android.tribun.shared.common.utils.toHtmlContent
import mobile.android.tribun.shared.ui.theme.TribunTextStyle

/**
 * Fungsi Composable untuk menampilkan judul artikel
 * @param modifier modifier untuk Composable ini
 * @param data data dari artikel
 */
@Composable
fun TitleArticle(
    modifier: Modifier = Modifier,
    data: DetailItemUIModel.TopInfo
) {
    // Padding comes before background, so the white fill covers only the area inside the padding.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // Tampilkan judul dari artikel
        data.title?.let {
            Text(
                text = it.toHtmlContent(),
                style = TribunTextStyle.titleArticle // Style untuk judul artikel
            )
        }

        // Menyiapkan konten yang akan ditampilkan
        val content = mutableListOf<String>()
        // Empty values are skipped so the separator never appears next to a missing part.
        // Locale.ROOT keeps the first-letter capitalization the same on any device locale, e.g.
        // "nasional" becomes "Nasional".
        data.sectionTitle?.takeIf { it.isNotEmpty() } // Menyaring kategori jika ada
            ?.let { content.add(it.capitalize(Locale.ROOT)) }
        // The date always comes after the section. If both are missing, the caption still renders
        // as empty text with its 8dp top padding.
        data.publishedDate?.takeIf { it.isNotEmpty() } // Menyaring tanggal publikasi
            ?.let { content.add(it) }

        // Menggabungkan konten dengan pemisah
        Text(
            text = content.joinToString(
                separator = " \u2022 " // Tambahkan simbol titik tebal sebagai pemisah
            ),
            modifier = Modifier.padding(top = 8.dp),
            style = TribunTextStyle.caption // Style caption
        )
    }
}
