/*
 * Registers CommentViewModel with Hilt through two Dagger modules that use the view model's fully
 * qualified class name as a string key. BindsModule adds the view model to a map of ViewModel
 * under that key, and KeyModule adds the same string to a set of keys.
 */
package mobile.android.tribun.core.viewmodels.comment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommentViewModel_HiltModules {
  private CommentViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.core.viewmodels.comment.CommentViewModel")
    public abstract ViewModel binds(CommentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      // Same string as the @StringKey on binds in BindsModule.
      return "mobile.android.tribun.core.viewmodels.comment.CommentViewModel";
    }
  }
}
