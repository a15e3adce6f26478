/*
 * Registers InterestViewModel with Hilt through two Dagger modules: one binds it into a map of
 * ViewModel keyed by its class name, and the other adds that same name to a set of strings.
 */
package mobile.android.tribun.ui.screens.interest;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InterestViewModel_HiltModules {
  private InterestViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.ui.screens.interest.InterestViewModel")
    public abstract ViewModel binds(InterestViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.ui.screens.interest.InterestViewModel";
    }
  }
}
