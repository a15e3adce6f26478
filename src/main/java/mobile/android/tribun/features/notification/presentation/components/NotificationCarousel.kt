package mobile.android.tribun.features.notification.presentation.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.delay
import mobile.android.tribun.model.local.NotificationEntity

/**
 * Composable untuk menampilkan daftar notifikasi dalam bentuk auto-scrolling carousel dengan indikator titik.
 *
 * Fitur termasuk:
 * - Header judul "Spesial Promosi Untuk Anda".
 * - HorizontalPager dengan auto scroll.
 * - Indikator titik menunjukkan posisi halaman aktif.
 *
 * @param items Daftar data notifikasi dalam bentuk Paging Source
 * @param autoScroll Aktifkan scroll otomatis antar halaman
 * @param scrollIntervalMs Waktu tunda antar scroll (default 5000ms)
 * @param activeColor Warna utama dari indikator aktif.
 * @param inactiveColor Warna dari indikator non-aktif.
 * @param indicatorHeight Tinggi titik indikator.
 * @param activeWidth Lebar titik indikator saat aktif.
 * @param inactiveWidth Lebar titik indikator saat tidak aktif.
 * @param spacing Spasi antar titik indikator.
 * @param onItemClick Callback ketika item notifikasi diklik.
 */
@Composable
fun NotificationCarousel(
    items: LazyPagingItems<NotificationEntity>,
    modifier: Modifier = Modifier,
    activeColor: Color = Color(0xFF005BAC),
    inactiveColor: Color = Color.LightGray,
    indicatorHeight: Dp = 8.dp,
    activeWidth: Dp = 24.dp,
    inactiveWidth: Dp = 8.dp,
    spacing: Dp = 8.dp,
    autoScroll: Boolean = true,
    scrollIntervalMs: Long = 5000L,
    onItemClick: (NotificationEntity) -> Unit,
) {
    // State untuk pager, digunakan untuk kontrol scroll dan page saat ini
    val state = rememberPagerState(0)

    // Efek untuk autoScroll jika diaktifkan
    if(autoScroll){
        // Keying on currentPage restarts the timer after every page change, manual swipes
        // included, so a full interval passes before the next automatic move. Keying on itemCount
        // restarts it when Paging loads more items.
        LaunchedEffect(state.currentPage, items.itemCount) {
            // The loop ends only when the effect is cancelled, either by a key change or by the
            // composable leaving composition.
            while (true) {
                delay(scrollIntervalMs)
                // Without this check, the modulo below would divide by zero and throw
                // ArithmeticException while no items are loaded. For example, with 3 pages, page 2
                // moves to (2 + 1) % 3 = 0 and wraps back to the first page.
                if (state.pageCount > 0) {
                    // Lanjut ke halaman berikutnya (modulo untuk infinite loop)
                    state.animateScrollToPage((state.currentPage + 1) % state.pageCount)
                }
            }
        }
    }

    // Container utama komponen
    Column(
        // Padding vertikal keseluruhan carousel
        modifier = modifier
            .padding(horizontal = 0.dp, vertical = 8.dp)
            .fillMaxWidth()
    ) {
        // Header judul promosi
        Text(
            text = "Spesial Promosi Untuk Anda",
            // Padding horizontal untuk teks header
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp),
            color = Color(0xFF25282B),
            style = MaterialTheme.typography.headlineLarge.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.ExtraBold
            ),
            letterSpacing = 0.sp,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            // Jaga teks 1 baris dan elipsis jika kepanjangan
            maxLines = 1,
        )

        // Pager horizontal untuk navigasi antar halaman notifikasi
        HorizontalPager(
            // Jumlah halaman mengikuti jumlah item notifikasi
            count = items.itemCount,
            state = state,
            // Tidak dibalik, arah normal kiri-ke-kanan
            reverseLayout = false,
            itemSpacing = 0.dp,
            // Padding horizontal utama pager
            contentPadding = PaddingValues(horizontal = 0.dp),

        ) { page ->
            // Ambil item berdasarkan halaman (index)
            val item = items[page]
            // Jika item tersedia, tampilkan komponen kartu notifikasi
            item?.let {
                // Reading items[page] also tells Paging which index is in view, so it can load
                // more. A null item is a placeholder that is not loaded yet, and its page stays
                // empty until the data arrives.
                ItemCarouselNotification(
                    item = it,
                    onClickDetail = { onItemClick(it) }
                )
            }
        }

        // Tampilkan indikator titik jika total halaman lebih dari 1
        if (state.pageCount > 1) {
            // Baris berisi semua titik indikator
            Row(
                modifier = Modifier
                    // Posisi tengah horizontal
                    .align(Alignment.CenterHorizontally)
                    // Padding vertikal indikator
                    .padding(horizontal = 0.dp, vertical = 8.dp),
                // Spasi antar titik
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.Top
            ) {
                // There is one dot per page, and pageCount follows items.itemCount, so the row of
                // dots grows as Paging appends items.
                repeat(state.pageCount) { index ->
                    // Menentukan apakah indikator sesuai halaman aktif
                    val isSelected = state.currentPage == index
                    // The active dot is wider than the others, 24.dp against 8.dp by default, at
                    // the same height. Color alone does not mark the current page.
                    Box(
                        modifier = Modifier
                            // Tinggi indikator (konstan)
                            .height(indicatorHeight)
                            // Lebar indikator (aktif/tidak)
                            .width(if (isSelected) activeWidth else inactiveWidth)
                            // Bentuk indikator bulat
                            .clip(CircleShape)
                            // Warna indikator (aktif/tidak)
                            .background(if (isSelected) activeColor else inactiveColor)
                            // Animasi saat ukuran berubah (misal lebar berubah)
                            .animateContentSize()
                    )
                }
            }
        }
    }
}
