/*
 * Creates the repository from an Application and an API client. get() reads both providers in
 * order and passes the values to newInstance, which only calls the constructor.
 */
package mobile.android.tribun.repositories;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.services.jixie.JixieApi;

public final class JixieRepositoryImpl_Factory implements Factory<JixieRepositoryImpl> {
  private final Provider<Application> appContentProvider;

  private final Provider<JixieApi> jixieApiProvider;

  public JixieRepositoryImpl_Factory(Provider<Application> appContentProvider,
      Provider<JixieApi> jixieApiProvider) {
    this.appContentProvider = appContentProvider;
    this.jixieApiProvider = jixieApiProvider;
  }

  @Override
  public JixieRepositoryImpl get() {
    // Nothing is cached here, so every get() yields a new repository object.
    return newInstance(appContentProvider.get(), jixieApiProvider.get());
  }

  public static JixieRepositoryImpl_Factory create(Provider<Application> appContentProvider,
      Provider<JixieApi> jixieApiProvider) {
    return new JixieRepositoryImpl_Factory(appContentProvider, jixieApiProvider);
  }

  public static JixieRepositoryImpl newInstance(Application appContent, JixieApi jixieApi) {
    return new JixieRepositoryImpl(appContent, jixieApi);
  }
}
