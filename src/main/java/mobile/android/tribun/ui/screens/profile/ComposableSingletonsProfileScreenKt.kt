/*
 * Keeps five identical composable lambdas, each drawing a filled chevron-right icon.
 */
package mobile.android.tribun.ui.screens.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Being an object, its lambdas are built once and shared; internal keeps them within this module.
 */
internal object ComposableSingletonsProfileScreenKt {
  /**
   * contentDescription is the label screen readers announce for the icon.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.ChevronRight, contentDescription = "Chevron Right")
  }

  internal val lambda_2: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.ChevronRight, contentDescription = "Chevron Right")
  }

  /**
   * All five lambdas draw the same icon, so swapping one for another changes nothing on screen.
   */
  internal val lambda_3: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.ChevronRight, contentDescription = "Chevron Right")
  }

  internal val lambda_4: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.ChevronRight, contentDescription = "Chevron Right")
  }

  /**
   * Any new chevron slot would need its own val here, following the same pattern.
   */
  internal val lambda_5: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.ChevronRight, contentDescription = "Chevron Right")
  }
}
