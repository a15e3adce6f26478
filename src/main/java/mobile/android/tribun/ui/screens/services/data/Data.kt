package mobile.android.tribun.ui.screens.services.data

import android.net.Uri
import androidx.compose.ui.graphics.Color
import mobile.android.tribun.R
import mobile.android.tribun.model.ServicesMenu

/**
 * Entries keep declaration order. The Color(r, g, b, a) alphas of 12 and 25 out of 255 make each
 * tint mostly transparent. urlType is "user" for every entry except the marketplace one, which
 * uses "tjb".
 */
val listMenu = listOf(
    ServicesMenu(
        title = "Tips Kesehatan",
        icon = R.drawable.icon_tips_kesehatan,
        description = "Dapatkan saran hidup sehat setiap hari",
        color = Color(176, 14, 84, 12),
        url = Uri.encode("https://health.portal.example/"),
        urlType = "user"
    ),
    ServicesMenu(
        title = "Review Product",
        icon = R.drawable.icon_review_product,
        description = "Temukan ulasan jujur tentang produk terbaru",
        color = Color(222, 53, 90, 25),
        url = Uri.encode("https://shopping.portal.example/"),
        urlType = "user"
    ),
    ServicesMenu(
        title = "Tips Travel",
        icon = R.drawable.icon_tips_travel,
        description = "Nikmati perjalanan lebih seru dengan tips praktis",
        color = Color(221, 135, 17, 25),
        url = Uri.encode("https://travel.portal.example/"),
        urlType = "user"
    ),
    ServicesMenu(
        title = "Jual Beli",
        icon = R.drawable.icon_jual_beli,
        description = "Cari barang atau jual produk dengan mudah",
        color = Color(25, 156, 1, 25),
        url = Uri.encode("https://www.marketplace.example/"),
        urlType = "tjb"
    ),
    ServicesMenu(
        title = "Tiket event",
        icon = R.drawable.icon_ticket_event,
        description = "Beli tiket event menarik dari seluruh Indonesia",
        color = Color(104, 101, 225, 25),
        url = Uri.encode("https://booking.portal.example/"),
        urlType = "user"
    )
)
