package mobile.android.tribun.model

import androidx.annotation.DrawableRes

/** A selectable interest: local image, thumbnail URL, title and alias. */
data class Interest(
    @DrawableRes val image: Int,
    val thumbnail: String,
    val title: String,
    val alias: String
)
