/*
 * Feeds an NBSxDorvanoApi from the stored provider into the VodRepositoryImpl constructor, so
 * every get() returns a newly constructed repository. create() builds the factory from a provider,
 * and newInstance() builds a repository from an API the caller already has.
 */
package mobile.android.tribun.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.services.NBSxDorvanoApi;

/**
 * Supplies VodRepositoryImpl. The provider is only stored, so constructing this factory never
 * touches NBSxDorvanoApi.
 */
public final class VodRepositoryImpl_Factory implements Factory<VodRepositoryImpl> {
  private final Provider<NBSxDorvanoApi> nbsxDorvanoApiProvider;

  public VodRepositoryImpl_Factory(Provider<NBSxDorvanoApi> nbsxDorvanoApiProvider) {
    this.nbsxDorvanoApiProvider = nbsxDorvanoApiProvider;
  }

  @Override
  public VodRepositoryImpl get() {
    // The API is fetched only here, once per get() call, and passed straight to newInstance.
    return newInstance(nbsxDorvanoApiProvider.get());
  }

  public static VodRepositoryImpl_Factory create(
      Provider<NBSxDorvanoApi> nbsxDorvanoApiProvider) {
    return new VodRepositoryImpl_Factory(nbsxDorvanoApiProvider);
  }

  public static VodRepositoryImpl newInstance(NBSxDorvanoApi nbsxDorvanoApi) {
    return new VodRepositoryImpl(nbsxDorvanoApi);
  }
}
