/*
 * Registers BookmarkViewModel with Hilt's ViewModel support. BindsModule puts the ViewModel into a
 * map keyed by its fully qualified class name, and KeyModule adds the same name to a set of keys.
 * Both strings must match exactly, so renaming or moving the class means updating both.
 */
package mobile.android.tribun.ui.screens.bookmark;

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
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.ui.screens.bookmark.BookmarkViewModel")
    public abstract ViewModel binds(BookmarkViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.ui.screens.bookmark.BookmarkViewModel";
    }
  }
}
