/*
 * Registers PlayListViewModel with Hilt. BindsModule contributes it to a map of ViewModel bindings
 * keyed by its fully qualified class name, and KeyModule contributes that same name to a set of
 * keys.
 */
package mobile.android.tribun.ui.playlist.list.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayListViewModel_HiltModules {
  private PlayListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string here and the one in KeyModule.provide must stay identical.
     */
    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.ui.playlist.list.viewmodel.PlayListViewModel")
    public abstract ViewModel binds(PlayListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.ui.playlist.list.viewmodel.PlayListViewModel";
    }
  }
}
