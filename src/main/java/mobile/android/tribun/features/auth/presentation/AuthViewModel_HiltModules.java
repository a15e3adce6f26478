/*
 * Registers AuthViewModel for Hilt's ViewModel lookup. BindsModule binds the view model into a
 * multibound map of ViewModel keyed by its fully qualified class name. KeyModule adds that same
 * name to a multibound set of strings, so the two literals must stay identical for the set entry
 * to name the map key.
 */
package mobile.android.tribun.features.auth.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthViewModel_HiltModules {
  private AuthViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.features.auth.presentation.AuthViewModel")
    public abstract ViewModel binds(AuthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.features.auth.presentation.AuthViewModel";
    }
  }
}
