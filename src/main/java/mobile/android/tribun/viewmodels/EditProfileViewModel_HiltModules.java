/*
 * Registers EditProfileViewModel with Hilt: BindsModule adds the injected instance to a ViewModel
 * map keyed by its fully qualified class name, and KeyModule contributes that name to a string
 * set.
 */
package mobile.android.tribun.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditProfileViewModel_HiltModules {
  private EditProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.viewmodels.EditProfileViewModel")
    public abstract ViewModel binds(EditProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the BindsModule @StringKey so both registrations name the same class.
      return "mobile.android.tribun.viewmodels.EditProfileViewModel";
    }
  }
}
