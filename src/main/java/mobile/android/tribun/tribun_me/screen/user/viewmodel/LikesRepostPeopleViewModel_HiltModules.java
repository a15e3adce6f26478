/*
 * Registers LikesRepostPeopleViewModel with Hilt through two Dagger modules. BindsModule puts the
 * view model into a string-keyed map of ViewModel, and KeyModule puts the same class-name string
 * into a set of strings.
 */
package mobile.android.tribun.tribun_me.screen.user.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LikesRepostPeopleViewModel_HiltModules {
  private LikesRepostPeopleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string returned by KeyModule.provide, so that the set
     * entry and the map entry name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.tribun_me.screen.user.viewmodel.LikesRepostPeopleViewModel")
    public abstract ViewModel binds(LikesRepostPeopleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.tribun_me.screen.user.viewmodel.LikesRepostPeopleViewModel";
    }
  }
}
