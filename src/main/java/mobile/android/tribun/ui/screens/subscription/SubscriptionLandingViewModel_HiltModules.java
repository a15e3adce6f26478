/*
 * Registers SubscriptionLandingViewModel through two Dagger modules. KeyModule contributes its
 * fully qualified name to a String set, and BindsModule puts the view model, typed as ViewModel,
 * into a map under the identical key.
 */
package mobile.android.tribun.ui.screens.subscription;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubscriptionLandingViewModel_HiltModules {
  /**
   * The class cannot be instantiated; it exists only to hold the two nested modules.
   */
  private SubscriptionLandingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.ui.screens.subscription.SubscriptionLandingViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.ui.screens.subscription.SubscriptionLandingViewModel")
    public abstract ViewModel binds(SubscriptionLandingViewModel viewModel);
  }
}
