/*
 * Holds one service menu entry's text, icon resource id, color and link; urlType defaults to
 * booking.
 */
package mobile.android.tribun.model

import androidx.compose.ui.graphics.Color

data class ServicesMenu (
    val title: String,
    val description:String,
    val icon:Int,
    val color : Color,
    val url: String,
    val urlType : String = "booking"

)
