/*
 * Supplies DataPreference by passing the Context from appContextProvider to
 * AppModule.provideDataPref on each get(). The same DataPreference binding feeds the analytics
 * tracker and notification handler factories, so its scope decides whether they receive one shared
 * preference object.
 */
package mobile.android.tribun.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;

public final class AppModule_ProvideDataPrefFactory implements Factory<DataPreference> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideDataPrefFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataPreference get() {
    return provideDataPref(appContextProvider.get());
  }

  public static AppModule_ProvideDataPrefFactory create(Provider<Context> appContextProvider) {
    return new AppModule_ProvideDataPrefFactory(appContextProvider);
  }

  public static DataPreference provideDataPref(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDataPref(appContext));
  }
}
