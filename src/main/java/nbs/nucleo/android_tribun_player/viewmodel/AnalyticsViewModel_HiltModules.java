/*
 * Registers AnalyticsViewModel with Hilt. BindsModule puts it into a ViewModel map keyed by its
 * class name, and KeyModule adds that same name to a string set.
 */
package nbs.nucleo.android_tribun_player.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AnalyticsViewModel_HiltModules {
  private AnalyticsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string KeyModule.provide returns are identical, so renaming the class means
     * updating both.
     */
    @Binds
    @IntoMap
    @StringKey("nbs.nucleo.android_tribun_player.viewmodel.AnalyticsViewModel")
    public abstract ViewModel binds(AnalyticsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "nbs.nucleo.android_tribun_player.viewmodel.AnalyticsViewModel";
    }
  }
}
