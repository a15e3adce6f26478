/*
 * Wraps PostLocationViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String. Both
 * get() and the static provide() return the class-name string. Every create() call returns the
 * single stateless instance held in InstanceHolder.
 */
package mobile.android.tribun.tribun_me.screen.post.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PostLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws instead of passing on a null result from the module method.
    return Preconditions.checkNotNullFromProvides(PostLocationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PostLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
