/*
 * Wraps PostMediaPickerViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String.
 * Both get() and the static provide() return that class-name string. Every create() call returns
 * the single stateless instance held in InstanceHolder.
 */
package mobile.android.tribun.tribun_me.screen.post.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostMediaPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PostMediaPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws instead of returning a null from the module method.
    return Preconditions.checkNotNullFromProvides(PostMediaPickerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PostMediaPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostMediaPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
