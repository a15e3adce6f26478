/*
 * Builds NotificationHandler objects from three dependencies, an App, a Context and a
 * DataPreference, each reached through its own provider. get() resolves all three and passes them
 * to newInstance, which calls the constructor in the same argument order.
 */
package mobile.android.tribun.shared.fcm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.App;
import mobile.android.tribun.data.DataPreference;

public final class NotificationHandler_Factory implements Factory<NotificationHandler> {
  private final Provider<App> appProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataPreference> dataPrefProvider;

  public NotificationHandler_Factory(Provider<App> appProvider,
      Provider<Context> contextProvider, Provider<DataPreference> dataPrefProvider) {
    this.appProvider = appProvider;
    this.contextProvider = contextProvider;
    this.dataPrefProvider = dataPrefProvider;
  }

  @Override
  public NotificationHandler get() {
    // The providers are resolved left to right: app, then context, then dataPref. If one of them
    // throws, the ones after it are skipped.
    return newInstance(appProvider.get(), contextProvider.get(), dataPrefProvider.get());
  }

  public static NotificationHandler_Factory create(Provider<App> appProvider,
      Provider<Context> contextProvider, Provider<DataPreference> dataPrefProvider) {
    return new NotificationHandler_Factory(appProvider, contextProvider, dataPrefProvider);
  }

  public static NotificationHandler newInstance(App app, Context context, DataPreference dataPref) {
    return new NotificationHandler(app, context, dataPref);
  }
}
