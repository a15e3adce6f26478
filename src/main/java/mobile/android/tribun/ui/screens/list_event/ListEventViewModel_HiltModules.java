/*
 * Registers ListEventViewModel with Hilt under its fully qualified class name: BindsModule adds
 * the instance to a string-keyed ViewModel map and KeyModule adds the same name to a string set.
 */
package mobile.android.tribun.ui.screens.list_event;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ListEventViewModel_HiltModules {
  private ListEventViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.ui.screens.list_event.ListEventViewModel")
    public abstract ViewModel binds(ListEventViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the @StringKey in BindsModule so the key set and the map name the same
      // class.
      return "mobile.android.tribun.ui.screens.list_event.ListEventViewModel";
    }
  }
}
