/*
 * Registers ProfileViewModel with Hilt's ViewModel lookup in two parts: BindsModule puts the
 * ViewModel into a map keyed by its fully qualified class name, and KeyModule adds that same name
 * to a set of strings. The two strings are written out separately and must stay identical, so
 * renaming or moving the class means editing both.
 */
package mobile.android.tribun.features.profile.presentation;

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

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.features.profile.presentation.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.features.profile.presentation.ProfileViewModel";
    }
  }
}
