/*
 * Collects the tribunkit colour values from top-level declarations into one object, so components
 * can refer to them as TribunColor members.
 */
package mobile.android.tribun.tribunkit.themes

/** The tribunkit palette under the names its components use. */
object TribunColor {
    val Purple80 = mobile.android.tribun.tribunkit.themes.Purple80
    val PurpleGrey80 = mobile.android.tribun.tribunkit.themes.PurpleGrey80
    val Pink80 = mobile.android.tribun.tribunkit.themes.Pink80
    val Pink40 = mobile.android.tribun.tribunkit.themes.Pink40
    val BlueTribun = mobile.android.tribun.tribunkit.themes.BlueTribun
    val BlueSecondTribun = mobile.android.tribun.tribunkit.themes.BlueSecondTribun
    val BorderGray = mobile.android.tribun.tribunkit.themes.BorderGray
    /**
     * white is a getter, so it reads the top-level value on every access. The other members copy
     * their values once, when the object is first loaded.
     */
    val white get() = mobile.android.tribun.tribunkit.themes.white
    val primary = TribunPrimary
    val redLightest = TribunRedLightest
    val blueLigtest = TribunBlueLigtest
    /**
     * blueTribun and BlueTribun would both compile to a JVM getter named getBlueTribun. The
     * JvmName gives this one a distinct name so the class compiles, and borderGray is handled the
     * same way.
     */
    @get:JvmName("getBlueTribunLower")
    val blueTribun = BlueTribun
    val tribunRedOld = TribunRedOld
    @get:JvmName("getBorderGrayLower")
    val borderGray = BorderGray
    val inActive = InActive
    val backgroundGrey = BackgroundGrey
    val blackSubtitle = BlackSubtitle
    val dividerBorder = DividerBorder
    val tribunLinkNews = TribunLinkNews
}
