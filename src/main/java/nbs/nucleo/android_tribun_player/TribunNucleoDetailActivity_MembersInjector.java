/*
 * Fills the two injected fields of TribunNucleoDetailActivity from Dagger providers. injectMembers
 * asks each provider for a value at the moment it runs and writes it straight into the activity,
 * the ads provider first and the content limit second. The static inject methods each set one
 * field from a ready value, so they can also be called on their own without the providers.
 */
package nbs.nucleo.android_tribun_player;

import dagger.MembersInjector;

import javax.inject.Provider;

import nbs.nucleo.android_tribun_player.presentation.detail_video.AdsProvider;
import nbs.nucleo.android_tribun_player.presentation.detail_video.LimitContent;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TribunNucleoDetailActivity_MembersInjector implements MembersInjector<TribunNucleoDetailActivity> {
  // Held as a Provider, not a value, so each injectMembers call takes a fresh get() and whatever
  // scope the binding has decides whether activities share it.
  private final Provider<AdsProvider> adsProvider;

  private final Provider<LimitContent> contentLimitProvider;

  public TribunNucleoDetailActivity_MembersInjector(Provider<AdsProvider> adsProvider,
      Provider<LimitContent> contentLimitProvider) {
    this.adsProvider = adsProvider;
    this.contentLimitProvider = contentLimitProvider;
  }

  public static MembersInjector<TribunNucleoDetailActivity> create(
      Provider<AdsProvider> adsProvider, Provider<LimitContent> contentLimitProvider) {
    return new TribunNucleoDetailActivity_MembersInjector(adsProvider, contentLimitProvider);
  }

  // Each call writes both fields again, so an activity injected twice ends up with the values from
  // the second call.
  @Override
  public void injectMembers(TribunNucleoDetailActivity instance) {
    injectAdsProvider(instance, adsProvider.get());
    injectContentLimit(instance, contentLimitProvider.get());
  }

  // Writes the field directly, so it has to be visible to this package rather than private.
  public static void injectAdsProvider(TribunNucleoDetailActivity instance,
      AdsProvider adsProvider) {
    instance.adsProvider = adsProvider;
  }

  public static void injectContentLimit(TribunNucleoDetailActivity instance,
      LimitContent contentLimit) {
    instance.contentLimit = contentLimit;
  }
}
