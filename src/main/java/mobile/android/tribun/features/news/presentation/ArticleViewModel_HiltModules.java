/*
 * Two Dagger modules register ArticleViewModel by its full class name: one adds the instance to a
 * ViewModel map, the other adds the name to a string set.
 */
package mobile.android.tribun.features.news.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArticleViewModel_HiltModules {
  private ArticleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay equal to the string KeyModule returns, or the set entry has no
     * matching map entry.
     */
    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.features.news.presentation.ArticleViewModel")
    public abstract ViewModel binds(ArticleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.features.news.presentation.ArticleViewModel";
    }
  }
}
