/*
 * Registers MainViewModel with Hilt in two halves. BindsModule places the instance into a
 * ViewModel map under its fully qualified class name, and KeyModule contributes the same name to a
 * set of strings.
 */
package mobile.android.tribun.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.viewmodels.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey on the binds method.
      return "mobile.android.tribun.viewmodels.MainViewModel";
    }
  }
}
