/*
 * Registers LoyaltyViewModel for Hilt: BindsModule puts it into a ViewModel map under its fully
 * qualified class name, and KeyModule adds the same name to a string set; the two strings must
 * stay identical so the set and the map agree.
 */
package mobile.android.tribun.features.loyalty.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoyaltyViewModel_HiltModules {
  private LoyaltyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.features.loyalty.presentation.LoyaltyViewModel")
    public abstract ViewModel binds(LoyaltyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.features.loyalty.presentation.LoyaltyViewModel";
    }
  }
}
