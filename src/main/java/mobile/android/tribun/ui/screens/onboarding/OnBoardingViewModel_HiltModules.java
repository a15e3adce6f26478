/*
 * Declares OnBoardingViewModel to Hilt in two ways: as a ViewModel map entry keyed by its fully
 * qualified class name, and as that same name added to a string set.
 */
package mobile.android.tribun.ui.screens.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnBoardingViewModel_HiltModules {
  private OnBoardingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.ui.screens.onboarding.OnBoardingViewModel")
    public abstract ViewModel binds(OnBoardingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // If the class is moved or renamed, this value and the @StringKey above must change
      // together.
      return "mobile.android.tribun.ui.screens.onboarding.OnBoardingViewModel";
    }
  }
}
