/*
 * Creates NotificationHandler from the App object, a Context and DataPreference. get() resolves
 * the three providers in that order and delegates to newInstance, which calls the handler
 * constructor directly.
 */
package mobile.android.tribun.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.App;
import mobile.android.tribun.data.DataPreference;

public final class NotificationHandler_Factory implements Factory<NotificationHandler> {
  private final Provider<App> appProvider;

  /**
   * A separate Context binding, distinct from appProvider; the handler receives it as its second
   * argument, next to the App value.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DataPreference> dataPrefProvider;

  public NotificationHandler_Factory(Provider<App> appProvider, Provider<Context> contextProvider,
      Provider<DataPreference> dataPrefProvider) {
    this.appProvider = appProvider;
    this.contextProvider = contextProvider;
    this.dataPrefProvider = dataPrefProvider;
  }

  @Override
  public NotificationHandler get() {
    // Every call constructs a new handler with freshly requested dependencies; this factory keeps
    // no instance between calls.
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
