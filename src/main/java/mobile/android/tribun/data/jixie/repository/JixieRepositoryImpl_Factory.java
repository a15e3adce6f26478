/*
 * Produces JixieRepositoryImpl instances from an Application and a JixieApi. get() reads the
 * Application provider first and the JixieApi provider second, then passes both to newInstance,
 * which calls the constructor. create() wraps the two providers in a new factory.
 */
package mobile.android.tribun.data.jixie.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.jixie.remote.JixieApi;

public final class JixieRepositoryImpl_Factory implements Factory<JixieRepositoryImpl> {
  /**
   * Supplies the Application passed as the first constructor argument.
   */
  private final Provider<Application> appContentProvider;

  private final Provider<JixieApi> jixieApiProvider;

  public JixieRepositoryImpl_Factory(Provider<Application> appContentProvider,
      Provider<JixieApi> jixieApiProvider) {
    this.appContentProvider = appContentProvider;
    this.jixieApiProvider = jixieApiProvider;
  }

  @Override
  public JixieRepositoryImpl get() {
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
