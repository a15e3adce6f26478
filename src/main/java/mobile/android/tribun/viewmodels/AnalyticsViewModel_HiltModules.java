/*
 * Registers AnalyticsViewModel with Hilt in two halves. BindsModule puts the view model into a
 * multibound map of ViewModel under its fully qualified class name. KeyModule contributes that
 * same name to a multibound string set.
 */
package mobile.android.tribun.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AnalyticsViewModel_HiltModules {
  private AnalyticsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.viewmodels.AnalyticsViewModel")
    public abstract ViewModel binds(AnalyticsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the StringKey on the map binding above, so both entries name the same view
      // model.
      return "mobile.android.tribun.viewmodels.AnalyticsViewModel";
    }
  }
}
