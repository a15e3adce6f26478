/*
 * Builds NewsRemoteMediator objects from a NewsDatabase, a DorvaNoApi and a Context. Each get()
 * call resolves all three providers in that order and passes the values to the constructor through
 * newInstance. So every call yields a new mediator, even when the providers hand back shared
 * dependencies.
 */
package mobile.android.tribun.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.model.local.NewsDatabase;
import mobile.android.tribun.services.DorvaNoApi;

public final class NewsRemoteMediator_Factory implements Factory<NewsRemoteMediator> {
  private final Provider<NewsDatabase> newsDbProvider;

  private final Provider<DorvaNoApi> newsApiProvider;

  private final Provider<Context> appContextProvider;

  public NewsRemoteMediator_Factory(Provider<NewsDatabase> newsDbProvider,
      Provider<DorvaNoApi> newsApiProvider, Provider<Context> appContextProvider) {
    this.newsDbProvider = newsDbProvider;
    this.newsApiProvider = newsApiProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NewsRemoteMediator get() {
    return newInstance(newsDbProvider.get(), newsApiProvider.get(), appContextProvider.get());
  }

  public static NewsRemoteMediator_Factory create(Provider<NewsDatabase> newsDbProvider,
      Provider<DorvaNoApi> newsApiProvider, Provider<Context> appContextProvider) {
    return new NewsRemoteMediator_Factory(newsDbProvider, newsApiProvider, appContextProvider);
  }

  /**
   * The parameter order must match the mediator constructor: database, then API, then context.
   * Callers that already hold all three can call this directly and bypass the providers.
   */
  public static NewsRemoteMediator newInstance(NewsDatabase newsDb, DorvaNoApi newsApi,
      Context appContext) {
    return new NewsRemoteMediator(newsDb, newsApi, appContext);
  }
}
