/*
 * Known installer package ids, matched as prefixes by verifyInstaller.
 */
package mobile.android.tribun.nucleo_security.temperdetection

enum class Installer(val id: String) {
    GOOGLE_PLAY_STORE(id = "com.android.vending"),
    AMAZON_APP_STORE(id = "com.amazon.venezia"),
}
