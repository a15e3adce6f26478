/*
 * Supplies AppRepositoryImpl to Dagger from five providers: the Application, three API clients and
 * the NewsDatabase. The constructor and create only store the providers. get resolves them and
 * passes the values to newInstance, the one place the repository constructor is called, so each
 * get returns a new repository.
 */
package mobile.android.tribun.repositories;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.model.local.NewsDatabase;
import mobile.android.tribun.services.NBSxDorvanoApi;
import mobile.android.tribun.services.NewDorvaNoApi;
import mobile.android.tribun.services.DorvaNoApi;

/**
 * DorvaNoApi, NBSxDorvanoApi and NewDorvaNoApi are separate types. Passing one in another's place
 * therefore fails to compile instead of silently wiring the wrong client.
 */
public final class AppRepositoryImpl_Factory implements Factory<AppRepositoryImpl> {
  private final Provider<Application> appContentProvider;

  /**
   * The fields named tribunApi and tribunApix hold DorvaNoApi and NewDorvaNoApi providers
   * respectively; the types, not the names, decide which client goes into which constructor slot.
   */
  private final Provider<DorvaNoApi> tribunApiProvider;

  private final Provider<NBSxDorvanoApi> nbsxDorvanoApiProvider;

  private final Provider<NewsDatabase> newsDbProvider;

  private final Provider<NewDorvaNoApi> tribunApixProvider;

  public AppRepositoryImpl_Factory(Provider<Application> appContentProvider,
      Provider<DorvaNoApi> tribunApiProvider, Provider<NBSxDorvanoApi> nbsxDorvanoApiProvider,
      Provider<NewsDatabase> newsDbProvider, Provider<NewDorvaNoApi> tribunApixProvider) {
    this.appContentProvider = appContentProvider;
    this.tribunApiProvider = tribunApiProvider;
    this.nbsxDorvanoApiProvider = nbsxDorvanoApiProvider;
    this.newsDbProvider = newsDbProvider;
    this.tribunApixProvider = tribunApixProvider;
  }

  @Override
  public AppRepositoryImpl get() {
    // Order follows the AppRepositoryImpl constructor: application, DorvaNoApi, NBSxDorvanoApi,
    // database, NewDorvaNoApi. All five are resolved again on each call.
    return newInstance(appContentProvider.get(), tribunApiProvider.get(), nbsxDorvanoApiProvider.get(), newsDbProvider.get(), tribunApixProvider.get());
  }

  public static AppRepositoryImpl_Factory create(Provider<Application> appContentProvider,
      Provider<DorvaNoApi> tribunApiProvider, Provider<NBSxDorvanoApi> nbsxDorvanoApiProvider,
      Provider<NewsDatabase> newsDbProvider, Provider<NewDorvaNoApi> tribunApixProvider) {
    // Static form of the constructor, taking the same five providers in the same order.
    return new AppRepositoryImpl_Factory(appContentProvider, tribunApiProvider, nbsxDorvanoApiProvider, newsDbProvider, tribunApixProvider);
  }

  /**
   * Builds a repository straight from ready values with no providers involved; the argument order
   * is the one get uses.
   */
  public static AppRepositoryImpl newInstance(Application appContent, DorvaNoApi tribunApi,
      NBSxDorvanoApi nbsxDorvanoApi, NewsDatabase newsDb, NewDorvaNoApi tribunApix) {
    return new AppRepositoryImpl(appContent, tribunApi, nbsxDorvanoApi, newsDb, tribunApix);
  }
}
