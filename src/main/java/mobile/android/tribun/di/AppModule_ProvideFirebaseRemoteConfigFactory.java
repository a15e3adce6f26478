/*
 * Supplies FirebaseRemoteConfig from AppModule.provideFirebaseRemoteConfig, which takes no
 * arguments, so one factory instance serves every request and get() simply delegates. The
 * AdsProvider factory depends on this binding.
 */
package mobile.android.tribun.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig();
  }

  public static AppModule_ProvideFirebaseRemoteConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseRemoteConfig());
  }

  /**
   * The holder is initialized lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideFirebaseRemoteConfigFactory INSTANCE = new AppModule_ProvideFirebaseRemoteConfigFactory();
  }
}
