/*
 * Supplies NewsApi to the dependency graph by taking a Retrofit from its provider on each get()
 * and passing it to NewsModule.provideNewsApi.
 */
package mobile.android.tribun.features.news.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.features.news.data.remote.NewsApi;

import retrofit2.Retrofit;

public final class NewsModule_ProvideNewsApiFactory implements Factory<NewsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NewsModule_ProvideNewsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsApi get() {
    return provideNewsApi(retrofitProvider.get());
  }

  /**
   * Each create call returns a new factory around the given provider.
   */
  public static NewsModule_ProvideNewsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NewsModule_ProvideNewsApiFactory(retrofitProvider);
  }

  public static NewsApi provideNewsApi(Retrofit retrofit) {
    // A null NewsApi from NewsModule raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(NewsModule.INSTANCE.provideNewsApi(retrofit));
  }
}
