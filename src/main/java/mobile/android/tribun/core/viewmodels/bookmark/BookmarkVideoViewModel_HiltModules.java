/*
 * Registers BookmarkVideoViewModel with Hilt through two Dagger modules. BindsModule adds the view
 * model to a ViewModel map under its fully qualified class name, and KeyModule contributes that
 * identical name to a string set.
 */
package mobile.android.tribun.core.viewmodels.bookmark;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookmarkVideoViewModel_HiltModules {
  private BookmarkVideoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.core.viewmodels.bookmark.BookmarkVideoViewModel")
    public abstract ViewModel binds(BookmarkVideoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.core.viewmodels.bookmark.BookmarkVideoViewModel";
    }
  }
}
