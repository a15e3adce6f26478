/*
 * Supplies OvalTrackerRepositoryImpl instances to Dagger, each wrapping an OvalTrackerApi. The
 * factory stores only the API provider. get() obtains an OvalTrackerApi from it and forwards it to
 * newInstance, which constructs the repository.
 */
package mobile.android.tribun.data.ovaltracker.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.ovaltracker.remote.OvalTrackerApi;

public final class OvalTrackerRepositoryImpl_Factory implements Factory<OvalTrackerRepositoryImpl> {
  private final Provider<OvalTrackerApi> ovalTrackerApiProvider;

  public OvalTrackerRepositoryImpl_Factory(Provider<OvalTrackerApi> ovalTrackerApiProvider) {
    this.ovalTrackerApiProvider = ovalTrackerApiProvider;
  }

  @Override
  public OvalTrackerRepositoryImpl get() {
    // A new repository is built on every call, even when the provider returns the same
    // OvalTrackerApi.
    return newInstance(ovalTrackerApiProvider.get());
  }

  public static OvalTrackerRepositoryImpl_Factory create(
      Provider<OvalTrackerApi> ovalTrackerApiProvider) {
    return new OvalTrackerRepositoryImpl_Factory(ovalTrackerApiProvider);
  }

  public static OvalTrackerRepositoryImpl newInstance(OvalTrackerApi ovalTrackerApi) {
    return new OvalTrackerRepositoryImpl(ovalTrackerApi);
  }
}
