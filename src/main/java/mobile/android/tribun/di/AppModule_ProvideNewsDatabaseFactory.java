/*
 * Supplies NewsDatabase by passing the Context to AppModule.provideNewsDatabase each time get() is
 * called. The factory does not cache, so unless the component scopes this binding, every injection
 * asks the module for a database again. A null result throws a NullPointerException.
 */
package mobile.android.tribun.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.model.local.NewsDatabase;

public final class AppModule_ProvideNewsDatabaseFactory implements Factory<NewsDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideNewsDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsDatabase get() {
    return provideNewsDatabase(contextProvider.get());
  }

  public static AppModule_ProvideNewsDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideNewsDatabaseFactory(contextProvider);
  }

  public static NewsDatabase provideNewsDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNewsDatabase(context));
  }
}
