/*
 * Builds RecommendationFigureViewModel from two providers, a feeds repository and a preference
 * store. get() reads both and passes them through newInstance to the view model constructor,
 * fetching new values on every call.
 */
package mobile.android.tribun.tribun_me.screen.recommendation_figure.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference;
import mobile.android.tribun.tribun_me.data.repository.feeds.FeedsRepository;

public final class RecommendationFigureViewModel_Factory implements Factory<RecommendationFigureViewModel> {
  private final Provider<FeedsRepository> feedsRepositoryProvider;

  private final Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider;

  public RecommendationFigureViewModel_Factory(Provider<FeedsRepository> feedsRepositoryProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider) {
    this.feedsRepositoryProvider = feedsRepositoryProvider;
    this.nbsXTribunPreferenceProvider = nbsXTribunPreferenceProvider;
  }

  @Override
  public RecommendationFigureViewModel get() {
    // The feeds repository is read first and the preference second, matching the parameter order
    // of newInstance.
    return newInstance(feedsRepositoryProvider.get(), nbsXTribunPreferenceProvider.get());
  }

  /**
   * Static factory that behaves the same as the constructor and does not check either provider for
   * null.
   */
  public static RecommendationFigureViewModel_Factory create(
      Provider<FeedsRepository> feedsRepositoryProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider) {
    return new RecommendationFigureViewModel_Factory(feedsRepositoryProvider, nbsXTribunPreferenceProvider);
  }

  /**
   * Lets tests or other callers build the view model directly from concrete dependencies.
   */
  public static RecommendationFigureViewModel newInstance(FeedsRepository feedsRepository,
      NbsXTribunPreference nbsXTribunPreference) {
    return new RecommendationFigureViewModel(feedsRepository, nbsXTribunPreference);
  }
}
