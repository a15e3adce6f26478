/*
 * Registers BookmarkViewModel for Hilt's ViewModel lookup. BindsModule binds the view model into a
 * multibound map of ViewModel keyed by its fully qualified class name. KeyModule contributes that
 * same name to a multibound set of strings, so if the two literals differ, the set entry no longer
 * names the map key.
 */
package mobile.android.tribun.features.bookmark.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookmarkViewModel_HiltModules {
  private BookmarkViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel")
    public abstract ViewModel binds(BookmarkViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel";
    }
  }
}
