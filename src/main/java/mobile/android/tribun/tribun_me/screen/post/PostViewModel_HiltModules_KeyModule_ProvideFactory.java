/*
 * Dagger factory for the String that PostViewModel_HiltModules.KeyModule.provide() returns. get(),
 * create() and provide() all lead to that one value, and a null from it is rejected by
 * checkNotNullFromProvides rather than returned.
 */
package mobile.android.tribun.tribun_me.screen.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PostViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
