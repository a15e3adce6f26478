/*
 * Shows a font-size panel in which the user picks one of nine scale positions and saves the
 * choice. The position is held as a scale key from -4 to 5 on a grid of 1.125, starting from the
 * incoming indicator 0..8. The slider or the two "A" labels change the key, and snapToStep pulls
 * it back onto the grid after each change. On save, the key is turned back into an indicator, and
 * both values go to onSave.
 */
package mobile.android.tribun.features.news.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * An indicator outside 0..8 is still handled: 12 gives -4 + 12 * 1.125 = 9.5, which is clamped to
 * key 5 and is saved back as indicator 8.
 */
@Composable
fun BottomSheetSettingFont(
    currentIndicator: Int,
    onSave: (indicator: Int, scale: Float) -> Unit,
    onDismiss: () -> Unit
) {
    // scale key (-4..5) → slider, step = 1.125
    val scaleKeyMin = -4f
    val scaleKeyMax = 5f
    // (5 - -4) / 8 = 1.125, so the points are -4, -2.875, -1.75, -0.625, 0.5, 1.625, 2.75, 3.875
    // and 5, and 0 is not among them.
    val stepSize = (scaleKeyMax - scaleKeyMin) / 8f // 8 langkah = 9 titik

    // konversi indicator (0..8) → scale key (-4..5)
    // lalu snap ke titik terdekat pada grid stepSize
    fun snapToStep(value: Float): Float =
        (scaleKeyMin + ((value - scaleKeyMin) / stepSize).roundToInt() * stepSize)
            .coerceIn(scaleKeyMin, scaleKeyMax)

    // Keyed on currentIndicator so that a new indicator resets the slider, and saveable so the
    // value survives recreation. For example, indicator 8 gives key -4 + 8 * 1.125 = 5.
    var sliderValue by rememberSaveable(currentIndicator) {
        mutableFloatStateOf(
            snapToStep((scaleKeyMin + currentIndicator.toFloat() * stepSize).coerceIn(scaleKeyMin, scaleKeyMax))
        )
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = "Ukuran Font",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(16.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The small "A" moves one point down. At -4 the key stays at -4, because -5.125 is
            // clamped before it is snapped.
            Text(
                text = "A",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier.clickable {
                    sliderValue = snapToStep(
                        (sliderValue - stepSize).coerceAtLeast(scaleKeyMin)
                    )
                }
            )

            // steps = 7 puts seven stops between the two ends, which matches the nine grid points.
            // onValueChange only clamps, and the value is snapped once the drag ends.
            Slider(
                value = sliderValue,
                onValueChange = { sliderValue = it.coerceIn(scaleKeyMin, scaleKeyMax) },
                onValueChangeFinished = { sliderValue = snapToStep(sliderValue) },
                valueRange = scaleKeyMin..scaleKeyMax,
                steps = 7,
                modifier = Modifier.fillMaxWidth(0.95f)
            )

            // The large "A" moves one point up, for example from 3.875 to 5. Beyond 5 it is
            // clamped.
            Text(
                text = "A",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineLarge,
                modifier = Modifier.clickable {
                    sliderValue = snapToStep(
                        (sliderValue + stepSize).coerceAtMost(scaleKeyMax)
                    )
                }
            )
        }

        Spacer(Modifier.height(16.dp))

        // Snapping again covers a value that was never snapped. Key minus -4, divided by the
        // step, gives a grid position 0..8. For example, (3.875 + 4) / 1.125 = 7.
        Button(
            onClick = {
                val scaleKey = snapToStep(sliderValue)
                // konversi scale key (-4..5) → indicator (0..8) untuk persist
                val indicator = (((scaleKey - scaleKeyMin) / stepSize).roundToInt()).coerceIn(0, 8)
                onSave(indicator, scaleKey)
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("Simpan")
        }
        Spacer(Modifier.height(10.dp))
    }
}
