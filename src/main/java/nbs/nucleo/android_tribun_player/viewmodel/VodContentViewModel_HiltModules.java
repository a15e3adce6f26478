/*
 * Registers VodContentViewModel with Hilt. BindsModule places it in a ViewModel map under its
 * fully qualified class name, and KeyModule contributes the same name to a string set.
 */
package nbs.nucleo.android_tribun_player.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VodContentViewModel_HiltModules {
  private VodContentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key equal to the string in KeyModule.provide, because a class rename needs both
     * edited.
     */
    @Binds
    @IntoMap
    @StringKey("nbs.nucleo.android_tribun_player.viewmodel.VodContentViewModel")
    public abstract ViewModel binds(VodContentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "nbs.nucleo.android_tribun_player.viewmodel.VodContentViewModel";
    }
  }
}
