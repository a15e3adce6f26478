/*
 * Holds one shared integer constant; as a const val it is copied into each caller at compile time.
 */
package mobile.android.tribun.shared.common.constant

object Constants {
    const val INDEX_ADS = 10
}
