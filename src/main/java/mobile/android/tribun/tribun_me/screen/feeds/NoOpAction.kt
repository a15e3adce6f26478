/*
 * A shared handler with no arguments that does nothing when it is run.
 */
package mobile.android.tribun.tribun_me.screen.feeds

val NoOpAction: () -> Unit = {}
