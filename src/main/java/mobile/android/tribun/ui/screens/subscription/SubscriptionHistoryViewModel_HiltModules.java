/*
 * Contributes SubscriptionHistoryViewModel to two Dagger multibindings. KeyModule adds its fully
 * qualified class name to a String set, and BindsModule binds the view model as a ViewModel into a
 * map under that same name.
 */
package mobile.android.tribun.ui.screens.subscription;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubscriptionHistoryViewModel_HiltModules {
  private SubscriptionHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.ui.screens.subscription.SubscriptionHistoryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.ui.screens.subscription.SubscriptionHistoryViewModel")
    public abstract ViewModel binds(SubscriptionHistoryViewModel viewModel);
  }
}
