/*
 * Registers ProfileViewModel for injection through two Dagger multibindings. BindsModule adds the
 * instance to a ViewModel map, and KeyModule adds the same class-name string to a string set.
 */
package mobile.android.tribun.tribun_me.screen.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must be the same string that KeyModule.provide returns, because both entries
     * name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.tribun_me.screen.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.tribun_me.screen.profile.ProfileViewModel";
    }
  }
}
