package mobile.android.tribun.tribun_me.screen.detail.component

/**
 * File-private, so this debounce delay applies only to code in this file.
 */
private const val DEBOUNCE_DURATION = 300L
