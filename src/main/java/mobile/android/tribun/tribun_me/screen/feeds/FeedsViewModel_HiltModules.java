/*
 * Hooks FeedsViewModel into Hilt's view-model multibindings: BindsModule puts the instance into
 * the map under its fully qualified class name, while KeyModule contributes that same name to a
 * string set.
 */
package mobile.android.tribun.tribun_me.screen.feeds;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeedsViewModel_HiltModules {
  private FeedsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.tribun_me.screen.feeds.FeedsViewModel")
    public abstract ViewModel binds(FeedsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey value above so that the key set and the map agree.
      return "mobile.android.tribun.tribun_me.screen.feeds.FeedsViewModel";
    }
  }
}
