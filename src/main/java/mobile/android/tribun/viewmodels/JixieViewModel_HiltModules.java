/*
 * Registers JixieViewModel with Hilt through two modules. BindsModule binds the instance into a
 * ViewModel map under its fully qualified class name, while KeyModule puts the same name into a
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

public final class JixieViewModel_HiltModules {
  private JixieViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.viewmodels.JixieViewModel")
    public abstract ViewModel binds(JixieViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Identical to the StringKey on the binds method.
      return "mobile.android.tribun.viewmodels.JixieViewModel";
    }
  }
}
