/*
 * Exposes the FollowersFollowingViewModel key string as a Factory<String> that holds no state,
 * shared through one lazily created instance.
 */
package mobile.android.tribun.tribun_me.screen.profile.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowersFollowingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The holder class loads only on first use, so the JVM creates the single instance lazily and
   * only once, even across threads.
   */
  public static FollowersFollowingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the provide method returns null.
    return Preconditions.checkNotNullFromProvides(FollowersFollowingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FollowersFollowingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FollowersFollowingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
