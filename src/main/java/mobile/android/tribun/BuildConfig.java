/**
 * Build constants the Android Gradle plugin generates per variant; written by hand for the Maven
 * build. FLAVOR "dev" is a non-release flavor, so the release-only RASP and Play Integrity checks
 * in MainActivity do not start, as in a debug build; ENV "dev" picks the dev Remote Config keys.
 */
package mobile.android.tribun;

public final class BuildConfig {
  public static final String FLAVOR = "dev";
  public static final String ENV = "dev";
}
