/*
 * Registers PlaylistDetailViewModel with Hilt's ViewModel lookup. BindsModule puts it into a
 * string-keyed map of ViewModel bindings, and KeyModule adds the same key string to a set of known
 * keys.
 */
package mobile.android.tribun.ui.playlist.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlaylistDetailViewModel_HiltModules {
  private PlaylistDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule.provide returns, or the key set and the map will
     * disagree.
     */
    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.ui.playlist.detail.PlaylistDetailViewModel")
    public abstract ViewModel binds(PlaylistDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.ui.playlist.detail.PlaylistDetailViewModel";
    }
  }
}
