package mobile.android.tribun.ui.screens.services.data

import android.net.Uri
import androidx.compose.ui.graphics.Color
import mobile.android.tribun.R
import mobile.android.tribun.model.ServicesMenu

/**
 * The Int overload Color(red, green, blue, alpha) takes 0–255 channels, so alpha 12 is about 5%
 * opacity and 25 about 10%. Each link goes whole through Uri.encode, so ':' and '/' are escaped
 * too (https%3A%2F%2F...) and must be decoded before loading.
 */
val listMenu = listOf(
    ServicesMenu(
        title = "Tips Kesehatan",
        icon = R.drawable.icon_tips_kesehatan,
        subtitle = "Dapatkan saran hidup sehat setiap hari",
        colors = Color(176, 14, 84, 12),
        link = Uri.encode("https://health.portal.example/"),
        type = "user"
    ),
    ServicesMenu(
        title = "Review Product",
        icon = R.drawable.icon_review_product,
        subtitle = "Temukan ulasan jujur tentang produk terbaru",
        colors = Color(222, 53, 90, 25),
        link = Uri.encode("https://shopping.portal.example/"),
        type = "user"
    ),
    ServicesMenu(
        title = "Tips Travel",
        icon = R.drawable.icon_tips_travel,
        subtitle = "Nikmati perjalanan lebih seru dengan tips praktis",
        colors = Color(221, 135, 17, 25),
        link = Uri.encode("https://travel.portal.example/"),
        type = "user"
    ),
    ServicesMenu(
        title = "Jual Beli",
        icon = R.drawable.icon_jual_beli,
        subtitle = "Cari barang atau jual produk dengan mudah",
        colors = Color(25, 156, 1, 25),
        link = Uri.encode("https://www.marketplace.example/"),
        type = "tjb"
    ),
    ServicesMenu(
        title = "Tiket event",
        icon = R.drawable.icon_ticket_event,
        subtitle = "Beli tiket event menarik dari seluruh Indonesia",
        colors = Color(104, 101, 225, 25),
        link = Uri.encode("https://booking.portal.example/"),
        type = "user"
    )
)
