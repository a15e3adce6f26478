package mobile.android.tribun.ui.screens.home.components

import androidx.compose.runtime.Composable

/** The custom ads section of the old home registry: the advertisement cards of AdvertiseCard. */
@Composable
fun AdsCard() = AdvertiseCard()
