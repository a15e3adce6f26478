/*
 * Registers EventViewModel for Hilt's ViewModel lookup. BindsModule binds the view model into a
 * multibound map of ViewModel keyed by its fully qualified class name. KeyModule adds that same
 * name to a multibound set of strings, so both literals must be changed together if the class
 * moves.
 */
package mobile.android.tribun.features.event.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventViewModel_HiltModules {
  private EventViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.features.event.presentation.EventViewModel")
    public abstract ViewModel binds(EventViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.features.event.presentation.EventViewModel";
    }
  }
}
