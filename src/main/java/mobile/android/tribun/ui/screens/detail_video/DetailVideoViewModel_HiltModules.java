/*
 * Registers DetailVideoViewModel with Hilt. BindsModule puts it into a map of ViewModel bindings
 * under its fully qualified class name, and KeyModule puts that same name into a set of keys.
 */
package mobile.android.tribun.ui.screens.detail_video;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DetailVideoViewModel_HiltModules {
  private DetailVideoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.ui.screens.detail_video.DetailVideoViewModel")
    public abstract ViewModel binds(DetailVideoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.ui.screens.detail_video.DetailVideoViewModel";
    }
  }
}
