/*
 * Supplies the EncryptionRepository binding of SubscriptionRemoteModule as a Dagger Factory. get()
 * resolves a Context from the injected provider and passes it to the static
 * providePreferenceRepository, which calls the module object's method.
 */
package mobile.android.tribun.subscription.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.subscription.data.repository.EncryptionRepository;

public final class SubscriptionRemoteModule_ProvidePreferenceRepositoryFactory implements Factory<EncryptionRepository> {
  private final Provider<Context> contextProvider;

  public SubscriptionRemoteModule_ProvidePreferenceRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EncryptionRepository get() {
    return providePreferenceRepository(contextProvider.get());
  }

  public static SubscriptionRemoteModule_ProvidePreferenceRepositoryFactory create(Provider<Context> contextProvider) {
    return new SubscriptionRemoteModule_ProvidePreferenceRepositoryFactory(contextProvider);
  }

  public static EncryptionRepository providePreferenceRepository(Context context) {
    // checkNotNullFromProvides throws when the module method returns null, so a null repository
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(SubscriptionRemoteModule.INSTANCE.providePreferenceRepository(context));
  }
}
