/*
 * Presents the SearchTribunMeViewModel key string as a Factory<String> with no state, reusing one
 * lazily created instance.
 */
package mobile.android.tribun.tribun_me.screen.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchTribunMeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the single instance, which the holder class creates when it is first loaded.
   */
  public static SearchTribunMeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the provide method yields null.
    return Preconditions.checkNotNullFromProvides(SearchTribunMeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SearchTribunMeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchTribunMeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
