/*
 * Hands the NotificationSettingViewModel name from KeyModule to Dagger as a stateless Factory
 * whose single instance is shared by every create call.
 */
package mobile.android.tribun.features.notification.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check cannot fail here, since provide returns a constant literal.
    return Preconditions.checkNotNullFromProvides(NotificationSettingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder is loaded lazily, on the first create call.
     */
    private static final NotificationSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
