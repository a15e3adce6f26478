/*
 * Supplies OvalTrackerApi from a Context and a Gson, resolving both on each get() and passing them
 * to AnalyticsModule.provideOvalTrackerApi. It has the same shape as the JixieApi factory: two
 * held providers, a static create() the component calls once, and a static provide method that
 * null-checks the module's result.
 */
package mobile.android.tribun.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.data.ovaltracker.remote.OvalTrackerApi;

public final class AnalyticsModule_ProvideOvalTrackerApiFactory implements Factory<OvalTrackerApi> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AnalyticsModule_ProvideOvalTrackerApiFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OvalTrackerApi get() {
    // Context is resolved first, then Gson.
    return provideOvalTrackerApi(contextProvider.get(), gsonProvider.get());
  }

  public static AnalyticsModule_ProvideOvalTrackerApiFactory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AnalyticsModule_ProvideOvalTrackerApiFactory(contextProvider, gsonProvider);
  }

  public static OvalTrackerApi provideOvalTrackerApi(Context context, Gson gson) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideOvalTrackerApi(context, gson));
  }
}
