/*
 * Two Dagger modules register NotificationViewModel under its full class name: BindsModule maps
 * the instance as a ViewModel, and KeyModule adds the same name to a string set.
 */
package mobile.android.tribun.features.notification.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationViewModel_HiltModules {
  private NotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.features.notification.presentation.viewmodel.NotificationViewModel")
    public abstract ViewModel binds(NotificationViewModel vm);
  }

  /**
   * The provide method of KeyModule is static, so Dagger calls it without an instance, and the
   * private constructor blocks creating one.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.features.notification.presentation.viewmodel.NotificationViewModel";
    }
  }
}
