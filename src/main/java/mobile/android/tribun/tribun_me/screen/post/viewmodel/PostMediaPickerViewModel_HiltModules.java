/*
 * Registers PostMediaPickerViewModel through two Dagger modules. BindsModule adds the injected
 * view model to a map of ViewModel, keyed by its fully qualified class name. KeyModule contributes
 * that same name to a set of strings.
 */
package mobile.android.tribun.tribun_me.screen.post.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PostMediaPickerViewModel_HiltModules {
  private PostMediaPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.tribun_me.screen.post.viewmodel.PostMediaPickerViewModel")
    public abstract ViewModel binds(PostMediaPickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.tribun_me.screen.post.viewmodel.PostMediaPickerViewModel";
    }
  }
}
