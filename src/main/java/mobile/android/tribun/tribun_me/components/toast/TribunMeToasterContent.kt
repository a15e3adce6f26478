/*
 * Models toaster variants as a sealed hierarchy whose data-class variants take only a message and
 * fix their own icon drawable, background and border colors.
 */
package mobile.android.tribun.tribun_me.components.toast

import androidx.compose.ui.graphics.Color

import mobile.android.tribun.tribun_me.R

sealed class TribunMeToasterContent {
    /**
     * Open so each variant can subclass it and override message as its own constructor property.
     */
    open class TemplateContent(
        open val message: String,
        open val icon: Int,
        open val backgroundColor: Color,
        open val borderColor: Color,
    ) : TribunMeToasterContent()

    /**
     * Data-class equality and copy cover only message, since the icon and colors are fixed per
     * variant.
     */
    data class FailedToaster(override val message: String) :
        TemplateContent(
            message = message,
            icon = R.drawable.ic_failed,
            backgroundColor = Color(0xFFFCDDDC),
            borderColor = Color(0xFFB9201F)
        )

    data class SuccessToaster(override val message: String) :
        TemplateContent(
            message = message,
            icon = R.drawable.ic_done,
            backgroundColor = Color(0xFFE5EFF7),
            borderColor = Color(0xFF0066B3)
        )
    data class WarningToaster(override val message: String) :
        TemplateContent(
            message = message,
            icon = R.drawable.ic_warning_filled,
            backgroundColor = Color(0xFFfff8e1),
            borderColor = Color(0xFFFFB05A)
        )
}
