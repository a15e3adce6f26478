/*
 * Exposes AppModule's VodRepository binding in two ways: as a Factory, and through the static
 * provideVodRepository as a direct call. The direct call applies the same null check to an
 * NBSxDorvanoApi that the caller supplies.
 */
package mobile.android.tribun.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.core.repositories.video.VodRepository;
import mobile.android.tribun.services.NBSxDorvanoApi;

/**
 * Supplies VodRepository backed by the NBSxDorvanoApi service; get() resolves that service each
 * time and returns whatever the module builds.
 */
public final class AppModule_ProvideVodRepositoryFactory implements Factory<VodRepository> {
    private final Provider<NBSxDorvanoApi> nbsxDorvanoApiProvider;

    public AppModule_ProvideVodRepositoryFactory(Provider<NBSxDorvanoApi> nbsxDorvanoApiProvider) {
        this.nbsxDorvanoApiProvider = nbsxDorvanoApiProvider;
    }

    @Override
    public VodRepository get() {
        // Nothing is cached here: a second call fetches the API and runs the module method again.
        return provideVodRepository(nbsxDorvanoApiProvider.get());
    }

    public static AppModule_ProvideVodRepositoryFactory create(Provider<NBSxDorvanoApi> nbsxDorvanoApiProvider) {
        return new AppModule_ProvideVodRepositoryFactory(nbsxDorvanoApiProvider);
    }

    public static VodRepository provideVodRepository(NBSxDorvanoApi nbsxDorvanoApi) {
        // Throws NullPointerException when the module yields null, so get() cannot return a null
        // repository.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVodRepository(nbsxDorvanoApi));
    }
}
