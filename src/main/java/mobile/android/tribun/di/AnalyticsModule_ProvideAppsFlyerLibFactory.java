/*
 * Supplies AppsFlyerLib from AnalyticsModule.provideAppsFlyerLib, which takes no arguments, so the
 * factory holds no providers and one shared factory instance is enough.
 */
package mobile.android.tribun.di;

import com.appsflyer.AppsFlyerLib;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideAppsFlyerLibFactory implements Factory<AppsFlyerLib> {
  @Override
  public AppsFlyerLib get() {
    return provideAppsFlyerLib();
  }

  public static AnalyticsModule_ProvideAppsFlyerLibFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppsFlyerLib provideAppsFlyerLib() {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAppsFlyerLib());
  }

  /**
   * The JVM initializes this holder, and so creates the factory, only on the first create() call
   * and only once.
   */
  private static final class InstanceHolder {
    private static final AnalyticsModule_ProvideAppsFlyerLibFactory INSTANCE = new AnalyticsModule_ProvideAppsFlyerLibFactory();
  }
}
