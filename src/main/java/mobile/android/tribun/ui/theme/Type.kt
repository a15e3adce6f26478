package mobile.android.tribun.ui.theme

import androidx.compose.material3.Typography

/** Material typography of the old DorvanoTheme: the shared scale. */
val Typography: Typography = mobile.android.tribun.shared.ui.theme.Typography
