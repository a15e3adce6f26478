/*
 * Links FollowersFollowingViewModel into Dagger multibindings. BindsModule maps its fully
 * qualified class name to the instance as a ViewModel, and KeyModule contributes that same name to
 * a set of strings.
 */
package mobile.android.tribun.tribun_me.screen.profile.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FollowersFollowingViewModel_HiltModules {
  private FollowersFollowingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must stay identical to the string in KeyModule.provide, since the map entry and the
     * set entry refer to one view model.
     */
    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.tribun_me.screen.profile.viewmodel.FollowersFollowingViewModel")
    public abstract ViewModel binds(FollowersFollowingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.tribun_me.screen.profile.viewmodel.FollowersFollowingViewModel";
    }
  }
}
