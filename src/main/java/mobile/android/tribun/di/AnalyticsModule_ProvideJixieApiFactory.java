/*
 * Supplies JixieApi from a Context and a Gson, both resolved on every get() and passed to
 * AnalyticsModule.provideJixieApi. When the graph binds the Gson from NetworkModule, the API
 * parses with the same lenient singleton that the Retrofit clients use.
 */
package mobile.android.tribun.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.data.jixie.remote.JixieApi;

public final class AnalyticsModule_ProvideJixieApiFactory implements Factory<JixieApi> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AnalyticsModule_ProvideJixieApiFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JixieApi get() {
    // Context is fetched before Gson, following argument order.
    return provideJixieApi(contextProvider.get(), gsonProvider.get());
  }

  public static AnalyticsModule_ProvideJixieApiFactory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AnalyticsModule_ProvideJixieApiFactory(contextProvider, gsonProvider);
  }

  public static JixieApi provideJixieApi(Context context, Gson gson) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideJixieApi(context, gson));
  }
}
