/*
 * Holds a reusable composable lambda that draws the ic_comment drawable as a white icon labelled
 * for accessibility.
 */
package nbs.nucleo.android_tribun_player

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

internal val commentFabIcon: @Composable() () -> Unit = {Icon(painter = painterResource(R.drawable.ic_comment), contentDescription = "Comment", tint = Color.White)}
