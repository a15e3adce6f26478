/*
 * Hooks SearchTribunMeViewModel into Dagger multibindings. BindsModule contributes the instance to
 * a ViewModel map under its fully qualified class name, and KeyModule contributes that name to a
 * string set.
 */
package mobile.android.tribun.tribun_me.screen.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchTribunMeViewModel_HiltModules {
  private SearchTribunMeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string returned by KeyModule.provide, because both entries identify
     * the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.tribun_me.screen.search.SearchTribunMeViewModel")
    public abstract ViewModel binds(SearchTribunMeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.tribun_me.screen.search.SearchTribunMeViewModel";
    }
  }
}
