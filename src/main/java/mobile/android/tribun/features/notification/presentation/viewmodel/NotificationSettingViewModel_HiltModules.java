/*
 * Two Dagger modules register NotificationSettingViewModel by its full class name, adding the
 * instance to a ViewModel map and the name to a string set.
 */
package mobile.android.tribun.features.notification.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationSettingViewModel_HiltModules {
  private NotificationSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string KeyModule returns; the map entry and the set entry are
     * matched by that name.
     */
    @Binds
    @IntoMap
    @StringKey("mobile.android.tribun.features.notification.presentation.viewmodel.NotificationSettingViewModel")
    public abstract ViewModel binds(NotificationSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mobile.android.tribun.features.notification.presentation.viewmodel.NotificationSettingViewModel";
    }
  }
}
