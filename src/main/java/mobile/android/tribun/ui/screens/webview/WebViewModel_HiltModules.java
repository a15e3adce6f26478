/*
 * Declares the Dagger modules that register WebViewModel. KeyModule adds its fully qualified class
 * name to a String set, and BindsModule binds the WebViewModel instance as a ViewModel in a map
 * keyed by that same string.
 */
package mobile.android.tribun.ui.screens.webview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebViewModel_HiltModules {
  private WebViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.ui.screens.webview.WebViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.ui.screens.webview.WebViewModel")
    public abstract ViewModel binds(WebViewModel viewModel);
  }
}
