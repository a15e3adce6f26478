/*
 * Registers ServiceViewModel with Hilt in two parts. BindsModule puts the instance into a
 * ViewModel map keyed by the class's fully qualified name, and KeyModule adds that same name to a
 * set of strings.
 */
package mobile.android.tribun.features.services.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ServiceViewModel_HiltModules {
  private ServiceViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.features.services.presentation.ServiceViewModel")
    public abstract ViewModel binds(ServiceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds above, because this set entry and that map key name the
      // same view model.
      return "mobile.android.tribun.features.services.presentation.ServiceViewModel";
    }
  }
}
