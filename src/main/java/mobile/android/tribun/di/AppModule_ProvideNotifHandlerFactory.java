/*
 * Supplies NotificationHandler from a Context and a DataPreference, both resolved on each get()
 * and passed to AppModule.provideNotifHandler. The DataPreference comes from the binding built by
 * AppModule.provideDataPref, so changing how that preference is created also changes the object
 * the handler receives.
 */
package mobile.android.tribun.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;
import mobile.android.tribun.shared.fcm.NotificationHandler;

public final class AppModule_ProvideNotifHandlerFactory implements Factory<NotificationHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<DataPreference> dataPreferenceProvider;

  public AppModule_ProvideNotifHandlerFactory(Provider<Context> contextProvider, Provider<DataPreference> dataPreferenceProvider) {
    this.contextProvider = contextProvider;
    this.dataPreferenceProvider = dataPreferenceProvider;
  }

  @Override
  public NotificationHandler get() {
    // Context is resolved before DataPreference, and a throwing provider stops the call before the
    // module method runs.
    return provideNotifHandler(contextProvider.get(), dataPreferenceProvider.get());
  }

  public static AppModule_ProvideNotifHandlerFactory create(Provider<Context> contextProvider, Provider<DataPreference> dataPreferenceProvider) {
    return new AppModule_ProvideNotifHandlerFactory(contextProvider, dataPreferenceProvider);
  }

  public static NotificationHandler provideNotifHandler(Context context, DataPreference dataPreference) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotifHandler(context, dataPreference));
  }
}
