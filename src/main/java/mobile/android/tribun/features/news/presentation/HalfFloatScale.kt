/*
 * Halves a float value; for example, 300f becomes 150f.
 */
package mobile.android.tribun.features.news.presentation

object HalfFloatScale {
    operator fun invoke(f: Float): Float = f * 0.5f
}
