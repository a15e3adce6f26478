/*
 * Builds and wires the app's object graph. A root component is created once through Builder from
 * an ApplicationContextModule. It holds cached singletons such as preferences, OkHttp clients,
 * Retrofit instances, API services and analytics, and it hands out builders for child components.
 * Each child component (activity-retained, activity, fragment, view, view-with-fragment, service,
 * ViewModel) keeps references to its parents and pulls shared objects from the root. Objects are
 * made lazily by SwitchingProvider classes whose integer id picks a switch case. Root providers
 * are wrapped in DoubleCheck so each is built on its first get() and then reused, while
 * repositories and use cases made by helper methods are built anew on every call.
 */
package mobile.android.tribun;

import android.app.Activity;
import android.app.Service;
import android.content.ContentResolver;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import coil3.ImageLoader;

import com.appsflyer.AppsFlyerLib;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mixpanel.android.sessionreplay.MPSessionReplayInstance;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import mobile.android.tribun.core.repositories.bookmark.BookmarkRepository;
import mobile.android.tribun.core.repositories.comment.CommentRepository;
import mobile.android.tribun.core.repositories.video.VodRepository;
import mobile.android.tribun.core.viewmodels.bookmark.BookmarkShortsViewModel;
import mobile.android.tribun.core.viewmodels.bookmark.BookmarkShortsViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.core.viewmodels.bookmark.BookmarkVideoViewModel;
import mobile.android.tribun.core.viewmodels.bookmark.BookmarkVideoViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.core.viewmodels.comment.CommentViewModel;
import mobile.android.tribun.core.viewmodels.comment.CommentViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.data.DataPreference;
import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.data.auth.remote.SSOApi;
import mobile.android.tribun.data.auth.remote.SocialSSOApi;
import mobile.android.tribun.data.cenderaloka.remote.CenderalokaApi;
import mobile.android.tribun.data.jixie.remote.JixieApi;
import mobile.android.tribun.data.jixie.repository.JixieRepositoryImpl;
import mobile.android.tribun.data.notification.remote.FCMApi;
import mobile.android.tribun.data.notification.repository.FCMRepositoryImpl;
import mobile.android.tribun.data.ovaltracker.local.OvalSession;
import mobile.android.tribun.data.ovaltracker.remote.OvalTrackerApi;
import mobile.android.tribun.data.ovaltracker.repository.OvalTrackerRepositoryImpl;
import mobile.android.tribun.data.remote.GedeApi;
import mobile.android.tribun.data.repository.GedeRepositoryImpl;
import mobile.android.tribun.di.AnalyticsModule;
import mobile.android.tribun.di.AnalyticsModule_ProvideAnalyticsTrackerFactory;
import mobile.android.tribun.di.AnalyticsModule_ProvideAnalyticsTrackerImplFactory;
import mobile.android.tribun.di.AnalyticsModule_ProvideAppsFlyerLibFactory;
import mobile.android.tribun.di.AnalyticsModule_ProvideFirebaseAnalyticsFactory;
import mobile.android.tribun.di.AnalyticsModule_ProvideJixieApiFactory;
import mobile.android.tribun.di.AnalyticsModule_ProvideMixpanelFactory;
import mobile.android.tribun.di.AnalyticsModule_ProvideOvalTrackerApiFactory;
import mobile.android.tribun.di.AppModule;
import mobile.android.tribun.di.AppModule_ProvideAdsProviderFactory;
import mobile.android.tribun.di.AppModule_ProvideAuthRepositoryFactory;
import mobile.android.tribun.di.AppModule_ProvideBookmarkRepositoryFactory;
import mobile.android.tribun.di.AppModule_ProvideCommentRepositoryFactory;
import mobile.android.tribun.di.AppModule_ProvideContentLimitProviderFactory;
import mobile.android.tribun.di.AppModule_ProvideDataPrefFactory;
import mobile.android.tribun.di.AppModule_ProvideFirebaseRemoteConfigFactory;
import mobile.android.tribun.di.AppModule_ProvideNewsDatabaseFactory;
import mobile.android.tribun.di.AppModule_ProvideNotifHandlerFactory;
import mobile.android.tribun.di.AppModule_ProvideTribunMePrefFactory;
import mobile.android.tribun.di.AppModule_ProvideUserPrefFactory;
import mobile.android.tribun.di.AppModule_ProvideUserRepositoryFactory;
import mobile.android.tribun.di.AppModule_ProvideVodRepositoryFactory;
import mobile.android.tribun.di.NetworkModule;
import mobile.android.tribun.di.NetworkModule_ProvideAuthNbsxDorvanoApiFactory;
import mobile.android.tribun.di.NetworkModule_ProvideCenderalokaApiFactory;
import mobile.android.tribun.di.NetworkModule_ProvideCookieJarFactory;
import mobile.android.tribun.di.NetworkModule_ProvideFcmApiFactory;
import mobile.android.tribun.di.NetworkModule_ProvideGedeApiFactory;
import mobile.android.tribun.di.NetworkModule_ProvideGsonFactory;
import mobile.android.tribun.di.NetworkModule_ProvideNbsSubscriptionServiceFactory;
import mobile.android.tribun.di.NetworkModule_ProvideNbsxDorvanoApiFactory;
import mobile.android.tribun.di.NetworkModule_ProvideNewDorvaNoApiFactory;
import mobile.android.tribun.di.NetworkModule_ProvideOkHttpCenderalokaFactory;
import mobile.android.tribun.di.NetworkModule_ProvideOkHttpFcmFactory;
import mobile.android.tribun.di.NetworkModule_ProvideOkHttpGedeFactory;
import mobile.android.tribun.di.NetworkModule_ProvideOkHttpNbsAuthFactory;
import mobile.android.tribun.di.NetworkModule_ProvideOkHttpNbsBasicFactory;
import mobile.android.tribun.di.NetworkModule_ProvideOkHttpNbsMeFactory;
import mobile.android.tribun.di.NetworkModule_ProvideOkHttpNbsSubscriptionFactory;
import mobile.android.tribun.di.NetworkModule_ProvideOkHttpSocialSsoFactory;
import mobile.android.tribun.di.NetworkModule_ProvideOkHttpSsoFactory;
import mobile.android.tribun.di.NetworkModule_ProvideOkHttpTjbFactory;
import mobile.android.tribun.di.NetworkModule_ProvideOkHttpTribunFactory;
import mobile.android.tribun.di.NetworkModule_ProvideRetrofitCenderalokaFactory;
import mobile.android.tribun.di.NetworkModule_ProvideRetrofitFcmFactory;
import mobile.android.tribun.di.NetworkModule_ProvideRetrofitGedeFactory;
import mobile.android.tribun.di.NetworkModule_ProvideRetrofitNbsAuthFactory;
import mobile.android.tribun.di.NetworkModule_ProvideRetrofitNbsBasicFactory;
import mobile.android.tribun.di.NetworkModule_ProvideRetrofitNbsMeFactory;
import mobile.android.tribun.di.NetworkModule_ProvideRetrofitNbsSubscriptionFactory;
import mobile.android.tribun.di.NetworkModule_ProvideRetrofitSocialSsoFactory;
import mobile.android.tribun.di.NetworkModule_ProvideRetrofitSsoFactory;
import mobile.android.tribun.di.NetworkModule_ProvideRetrofitTjbFactory;
import mobile.android.tribun.di.NetworkModule_ProvideRetrofitTribunFactory;
import mobile.android.tribun.di.NetworkModule_ProvideSocialSsoApiFactory;
import mobile.android.tribun.di.NetworkModule_ProvideSsoApiFactory;
import mobile.android.tribun.di.NetworkModule_ProvideTribunJualBeliApiFactory;
import mobile.android.tribun.di.NetworkModule_ProvideTribunMeServiceFactory;
import mobile.android.tribun.di.NetworkModule_ProvideDorvaNoApiFactory;
import mobile.android.tribun.di.TimeModule;
import mobile.android.tribun.domain.auth.repository.UserRepository;
import mobile.android.tribun.domain.usecase.GetEventUseCase;
import mobile.android.tribun.features.auth.data.AuthRepositoryImpl;
import mobile.android.tribun.features.auth.domain.usecase.GetLoggedInUseCase;
import mobile.android.tribun.features.auth.presentation.AuthViewModel;
import mobile.android.tribun.features.auth.presentation.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel;
import mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.features.event.presentation.EventViewModel;
import mobile.android.tribun.features.event.presentation.EventViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.features.loyalty.data.remote.LoyaltyApi;
import mobile.android.tribun.features.loyalty.data.repository.LoyaltyRepositoryImpl;
import mobile.android.tribun.features.loyalty.di.LoyaltyModule;
import mobile.android.tribun.features.loyalty.di.LoyaltyModule_ProvideClaimRewardUseCaseFactory;
import mobile.android.tribun.features.loyalty.di.LoyaltyModule_ProvideGetLoyaltyWebviewTokenUseCaseFactory;
import mobile.android.tribun.features.loyalty.di.LoyaltyModule_ProvideGetOrCreateLoyaltyUserUseCaseFactory;
import mobile.android.tribun.features.loyalty.di.LoyaltyModule_ProvideLoyaltyApiFactory;
import mobile.android.tribun.features.loyalty.di.LoyaltyModule_ProvideOkHttpMyValueFactory;
import mobile.android.tribun.features.loyalty.di.LoyaltyModule_ProvideRetrofitLoyaltyFactory;
import mobile.android.tribun.features.loyalty.domain.usecase.ClaimRewardUseCase;
import mobile.android.tribun.features.loyalty.domain.usecase.GetJwtExternalTokenUseCase;
import mobile.android.tribun.features.loyalty.domain.usecase.GetOrCreateLoyaltyUseCase;
import mobile.android.tribun.features.loyalty.presentation.LoyaltyViewModel;
import mobile.android.tribun.features.loyalty.presentation.LoyaltyViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.features.news.data.remote.NewsApi;
import mobile.android.tribun.features.news.data.repository.ArticleRepositoryImpl;
import mobile.android.tribun.features.news.di.NewsModule;
import mobile.android.tribun.features.news.di.NewsModule_ProvideNewsApiFactory;
import mobile.android.tribun.features.news.domain.usecase.GetInterestArticlesPagingUseCase;
import mobile.android.tribun.features.news.domain.usecase.GetInterestArticlesUseCase;
import mobile.android.tribun.features.news.presentation.ArticleViewModel;
import mobile.android.tribun.features.news.presentation.ArticleViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.features.notification.presentation.viewmodel.NotificationSettingViewModel;
import mobile.android.tribun.features.notification.presentation.viewmodel.NotificationSettingViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.features.notification.presentation.viewmodel.NotificationViewModel;
import mobile.android.tribun.features.notification.presentation.viewmodel.NotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.features.profile.presentation.ProfileViewModel;
import mobile.android.tribun.features.profile.presentation.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.features.recommendation.data.remote.RecommendationApi;
import mobile.android.tribun.features.recommendation.data.repository.RecommendationRepositoryImpl;
import mobile.android.tribun.features.recommendation.di.RecommendationModule;
import mobile.android.tribun.features.recommendation.di.RecommendationModule_ProvideRecommendationApiFactory;
import mobile.android.tribun.features.recommendation.domain.usecase.GetInterestListUseCase;
import mobile.android.tribun.features.recommendation.domain.usecase.UpdateInterestUseCase;
import mobile.android.tribun.features.recommendation.presentation.RecommendationViewModel;
import mobile.android.tribun.features.recommendation.presentation.RecommendationViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.features.services.data.ServicesRepositoryImpl;
import mobile.android.tribun.features.services.data.remote.RemoteConfigDataSource;
import mobile.android.tribun.features.services.di.ServicesModule;
import mobile.android.tribun.features.services.di.ServicesModule_ProvideRemoteConfigDataSourceFactory;
import mobile.android.tribun.features.services.domain.usecase.GetServicesMenuUseCase;
import mobile.android.tribun.features.services.presentation.ServiceViewModel;
import mobile.android.tribun.features.services.presentation.ServiceViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.model.local.NewsDatabase;
import mobile.android.tribun.repositories.AnalyticsTrackerImpl;
import mobile.android.tribun.repositories.AppNavigatorImpl;
import mobile.android.tribun.repositories.AppRepositoryImpl;
import mobile.android.tribun.repositories.ConfigurationRepositoryImpl;
import mobile.android.tribun.repositories.DetailNewsRepositoryImpl;
import mobile.android.tribun.repositories.HomeRepositoryImpl;
import mobile.android.tribun.repositories.NewsRepositoryImpl;
import mobile.android.tribun.repositories.TopicRepositoryImpl;
import mobile.android.tribun.repositories.playlist.PlaylistRepositoryImpl;
import mobile.android.tribun.services.NBSxDorvanoApi;
import mobile.android.tribun.services.NewDorvaNoApi;
import mobile.android.tribun.services.TribunJualBeliApi;
import mobile.android.tribun.services.DorvaNoApi;
import mobile.android.tribun.shared.analytics.TrackSubscription;
import mobile.android.tribun.shared.analytics.mixpanel.MixpanelManagerImpl;
import mobile.android.tribun.shared.deeplink.DeeplinkActivity;
import mobile.android.tribun.shared.fcm.NotificationHandler;
import mobile.android.tribun.shared.fcm.TribunFCMService;
import mobile.android.tribun.shared.fcm.TribunFCMService_MembersInjector;
import mobile.android.tribun.subscription.data.repository.EncryptionRepository;
import mobile.android.tribun.subscription.data.repository.SubscriptionRepositoryImpl;
import mobile.android.tribun.subscription.data.serivce.NBSxTribunSubscriptionService;
import mobile.android.tribun.subscription.di.SubscriptionRemoteModule;
import mobile.android.tribun.subscription.di.SubscriptionRemoteModule_ProvidePreferenceRepositoryFactory;
import mobile.android.tribun.tribun_me.analytics.TrackTribunMe;
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference;
import mobile.android.tribun.tribun_me.data.repository.auth.AuthRepository;
import mobile.android.tribun.tribun_me.data.repository.comment.CommentRepositoryImpl;
import mobile.android.tribun.tribun_me.data.repository.feeds.FeedsRepositoryImpl;
import mobile.android.tribun.tribun_me.data.repository.post.PostRepositoryImpl;
import mobile.android.tribun.tribun_me.data.repository.profile.ProfileRepositoryImpl;
import mobile.android.tribun.tribun_me.data.repository.search.SearchTribunMeRepositoryImpl;
import mobile.android.tribun.tribun_me.data.repository.share.SharePostRepositoryImpl;
import mobile.android.tribun.tribun_me.data.repository.user.UserRepositoryImpl;
import mobile.android.tribun.tribun_me.data.service.AuthNBSxDorvanoApi;
import mobile.android.tribun.tribun_me.data.service.TribunMeService;
import mobile.android.tribun.tribun_me.di.AppModule_ProvideContentResolverFactory;
import mobile.android.tribun.tribun_me.di.ImageLoaderModule_ProvideGalleryImageLoaderFactory;
import mobile.android.tribun.tribun_me.di.ImageLoaderModule_ProvideMediaThreadExecutorFactory;
import mobile.android.tribun.tribun_me.screen.detail.FeedsDetailViewModel;
import mobile.android.tribun.tribun_me.screen.detail.FeedsDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.tribun_me.screen.feeds.FeedsViewModel;
import mobile.android.tribun.tribun_me.screen.feeds.FeedsViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.tribun_me.screen.post.PostViewModel;
import mobile.android.tribun.tribun_me.screen.post.PostViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.tribun_me.screen.post.utils.PostMediaProvider;
import mobile.android.tribun.tribun_me.screen.post.viewmodel.PostLocationViewModel;
import mobile.android.tribun.tribun_me.screen.post.viewmodel.PostLocationViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.tribun_me.screen.post.viewmodel.PostMediaPickerViewModel;
import mobile.android.tribun.tribun_me.screen.post.viewmodel.PostMediaPickerViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.tribun_me.screen.post.viewmodel.PostTagSelectorViewModel;
import mobile.android.tribun.tribun_me.screen.post.viewmodel.PostTagSelectorViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.tribun_me.screen.profile.viewmodel.FollowersFollowingViewModel;
import mobile.android.tribun.tribun_me.screen.profile.viewmodel.FollowersFollowingViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.tribun_me.screen.recommendation_figure.viewmodel.RecommendationFigureViewModel;
import mobile.android.tribun.tribun_me.screen.recommendation_figure.viewmodel.RecommendationFigureViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.tribun_me.screen.search.SearchTribunMeViewModel;
import mobile.android.tribun.tribun_me.screen.search.SearchTribunMeViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.tribun_me.screen.user.viewmodel.LikesRepostPeopleViewModel;
import mobile.android.tribun.tribun_me.screen.user.viewmodel.LikesRepostPeopleViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.tribun_me.screen.user.viewmodel.MentionPeopleViewModel;
import mobile.android.tribun.tribun_me.screen.user.viewmodel.MentionPeopleViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.tribun_me.screen.user.viewmodel.RepostPeopleViewModel;
import mobile.android.tribun.tribun_me.screen.user.viewmodel.RepostPeopleViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.tribunkit.analytics.AnalyticsTracker;
import mobile.android.tribun.ui.playlist.detail.PlaylistDetailViewModel;
import mobile.android.tribun.ui.playlist.detail.PlaylistDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.ui.playlist.list.viewmodel.PlayListViewModel;
import mobile.android.tribun.ui.playlist.list.viewmodel.PlayListViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.ui.screens.detail.DetailNewsViewModel;
import mobile.android.tribun.ui.screens.detail.DetailNewsViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.ui.screens.detail_video.DetailVideoViewModel;
import mobile.android.tribun.ui.screens.detail_video.DetailVideoViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.ui.screens.home.HomeViewModel;
import mobile.android.tribun.ui.screens.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.ui.screens.news.NewsViewModel;
import mobile.android.tribun.ui.screens.news.NewsViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.ui.screens.onboarding.OnBoardingViewModel;
import mobile.android.tribun.ui.screens.onboarding.OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.ui.screens.search.SearchViewModel;
import mobile.android.tribun.ui.screens.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.ui.screens.splash.SplashViewModel;
import mobile.android.tribun.ui.screens.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.ui.screens.subscription.SubscriptionHistoryViewModel;
import mobile.android.tribun.ui.screens.subscription.SubscriptionHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.ui.screens.subscription.SubscriptionLandingViewModel;
import mobile.android.tribun.ui.screens.subscription.SubscriptionLandingViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.ui.screens.webview.WebViewModel;
import mobile.android.tribun.ui.screens.webview.WebViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.viewmodels.AnalyticsViewModel;
import mobile.android.tribun.viewmodels.AnalyticsViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.viewmodels.AppViewModel;
import mobile.android.tribun.viewmodels.AppViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.viewmodels.JixieViewModel;
import mobile.android.tribun.viewmodels.JixieViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.viewmodels.LaunchViewModel;
import mobile.android.tribun.viewmodels.LaunchViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.viewmodels.MainViewModel;
import mobile.android.tribun.viewmodels.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.viewmodels.UserMeViewModel;
import mobile.android.tribun.viewmodels.UserMeViewModel_HiltModules_KeyModule_ProvideFactory;
import mobile.android.tribun.viewmodels.VideoViewModel;
import mobile.android.tribun.viewmodels.VideoViewModel_HiltModules_KeyModule_ProvideFactory;

import nbs.nucleo.android_tribun_player.TribunNucleoDetailActivity;
import nbs.nucleo.android_tribun_player.TribunNucleoDetailActivity_MembersInjector;
import nbs.nucleo.android_tribun_player.TribunNucleoDetailVerticalActivity;
import nbs.nucleo.android_tribun_player.TribunNucleoDetailVerticalActivity_MembersInjector;
import nbs.nucleo.android_tribun_player.presentation.VideoDataRepository;
import nbs.nucleo.android_tribun_player.presentation.comment.CommentVideoActivity;
import nbs.nucleo.android_tribun_player.presentation.detail_video.AdsProvider;
import nbs.nucleo.android_tribun_player.presentation.detail_video.LimitContent;
import nbs.nucleo.android_tribun_player.viewmodel.VodContentViewModel;
import nbs.nucleo.android_tribun_player.viewmodel.VodContentViewModel_HiltModules_KeyModule_ProvideFactory;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Top-level holder whose only public member is the static builder(). Its private constructor means
 * the graph is reached only through Builder and the SingletonCImpl that build() returns.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns an independent Builder. Each build() creates a new SingletonCImpl whose
   * DoubleCheck caches start empty, so two graphs made this way never share cached objects such as
   * OkHttp clients or the NewsDatabase.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Accepts module instances for the root component but keeps only the ApplicationContextModule.
   * Every other setter checks its argument for null and returns this, so calls can be chained in
   * any order before build().
   */
  public static final class Builder {
    /**
     * Null until applicationContextModule(...) runs. A second call overwrites the first, so the
     * last module passed is the one that every Context and Application lookup in SingletonCImpl
     * uses.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder timeModule(TimeModule timeModule) {
      // The null check still runs, so passing null throws NullPointerException even though the
      // module instance is discarded right after.
      Preconditions.checkNotNull(timeModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      // NetworkModule bindings are reached through static factory classes in SingletonCImpl's
      // switch. That is why the instance here is only checked for null and then dropped.
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // A null module fails fast here with NullPointerException. A non-null one changes nothing in
      // the graph that build() produces.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(mobile.android.tribun.tribun_me.di.AppModule appModule) {
      // Overload for the tribun_me AppModule type, chosen by Java from the argument's static type.
      // Both appModule methods coexist, and both only reject null.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      // The session replay binding reaches AnalyticsModule through its INSTANCE field rather than
      // through this argument, so the object passed here has no effect on what gets built.
      Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // The stored module is read later by SingletonCImpl each time a binding needs the Context or
      // the Application. A null argument throws NullPointerException here, so the failure shows at
      // setup rather than at the first lookup.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder subscriptionRemoteModule(SubscriptionRemoteModule subscriptionRemoteModule) {
      // Same null-only check. The EncryptionRepository binding at root id 63 is created without
      // reading this instance.
      Preconditions.checkNotNull(subscriptionRemoteModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder newsModule(NewsModule newsModule) {
      // Rejects null and returns the builder unchanged. NewsApi at root id 60 is built without
      // reading this object.
      Preconditions.checkNotNull(newsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder recommendationModule(RecommendationModule recommendationModule) {
      // Null fails with NullPointerException, and otherwise nothing happens. RecommendationApi at
      // root id 61 does not use this instance.
      Preconditions.checkNotNull(recommendationModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder loyaltyModule(LoyaltyModule loyaltyModule) {
      // The loyalty client, Retrofit and API (root ids 57 to 59) and the three loyalty use cases
      // are all obtained without this instance.
      Preconditions.checkNotNull(loyaltyModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder servicesModule(ServicesModule servicesModule) {
      // RemoteConfigDataSource at root id 62 is produced without this object. The null check is
      // the only effect.
      Preconditions.checkNotNull(servicesModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // As with the other deprecated setters, only a null argument changes the outcome, by
      // throwing NullPointerException.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      // The worker factory built in SingletonCImpl.hiltWorkerFactory() does not read this
      // instance. The call only checks that the argument is not null.
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    public App_HiltComponents.SingletonC build() {
      // checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule when
      // its setter was never called. A builder that received only deprecated setters therefore
      // cannot build.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The module goes straight into SingletonCImpl, whose constructor runs initialize(). No
      // provider is invoked yet, so nothing backed by the network or disk is created at this
      // point.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Collects the one required View for a view component nested under a fragment. It receives its
   * four ancestor components from FragmentCImpl.viewWithFragmentComponentBuilder() and passes them
   * all down unchanged.
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Required input. It stays null until view(...) is called, and build() refuses to proceed
     * while it is null.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null is rejected immediately with NullPointerException. Calling view(...) again replaces
      // the earlier View.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException when view(...) was never called, before any component object
      // is created.
      Preconditions.checkBuilderRequirement(view, View.class);
      // Each build() makes a separate ViewWithFragmentCImpl, even when the same View is supplied
      // twice.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for a view component hosted directly by an activity, with no fragment level.
   * ActivityCImpl.viewComponentBuilder() supplies the root, retained and activity components.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Required input, checked by build() before ViewCImpl is constructed.
     */
    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects null with NullPointerException and returns this so the call can be chained.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // A missing View leads to IllegalStateException here rather than to a null inside ViewCImpl.
      Preconditions.checkBuilderRequirement(view, View.class);
      // The activity component passed on is the ActivityCImpl that created this builder, so the
      // new view component sees that activity's parents.
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Gathers the two inputs for one ViewModel component: a SavedStateHandle and a
   * ViewModelLifecycle. ActivityCImpl creates these builders, one per
   * getViewModelComponentBuilder() call and one inside each internal factory it returns.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed on to ViewModelCImpl, where the switch cases for BookmarkViewModel,
     * FollowersFollowingViewModel, LikesRepostPeopleViewModel, MentionPeopleViewModel and
     * RepostPeopleViewModel read it.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null throws NullPointerException. Setting it twice keeps the later handle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Follows the same null rule as savedStateHandle, then the value is handed to
      // ViewModelCImpl's constructor.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // The handle is checked first, so when both inputs are missing the IllegalStateException
      // names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Creates a new ViewModelCImpl per build(), each with its own 47 provider objects and its
      // own handle, so one ViewModel component never reads another's SavedStateHandle.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for a service component. It is reached only through
   * SingletonCImpl.serviceComponentBuilder(), which hands in the root.
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Throws NullPointerException on null. A service must be set before build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was skipped.
      Preconditions.checkBuilderRequirement(service, Service.class);
      // ServiceCImpl keeps only the root reference, so service injection draws every dependency
      // from SingletonCImpl.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Builder for one activity component, made by ActivityRetainedCImpl.activityComponentBuilder().
   * The retained component it carries is what lets ViewModel builders from different activity
   * instances share one parent.
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null. A second call replaces the stored Activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when no Activity was set.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Creates a fresh ActivityCImpl for every build(), even for the same Activity object.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for one fragment component, created by ActivityCImpl.fragmentComponentBuilder() with
   * that activity as its parent.
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Throws NullPointerException on null. Otherwise it stores the Fragment for build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Throws IllegalStateException when fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // FragmentCImpl receives the activity component of its creator, which is how fragments reuse
      // the activity's ViewModel factory.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Component for a view inside a fragment. It holds the root and fragment components and declares
   * no inject methods or providers of its own in this class.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Component for a view inside an activity. It holds the root and activity components and adds no
   * bindings here.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity component. It injects fields into the activities it knows, produces the ViewModel
   * factory for them, and creates fragment, view and ViewModel builders that inherit this
   * activity's parents.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference handed to FragmentCBuilder and ViewCBuilder, so child components keep a path
     * back to this activity.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Delegates to injectMainActivity2, which sets five members in a fixed order. All of them
      // except the FCM repository and the navigator come from cached root providers.
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectDeeplinkActivity(DeeplinkActivity deeplinkActivity) {
    }

    @Override
    public void injectTribunNucleoDetailActivity(
        TribunNucleoDetailActivity tribunNucleoDetailActivity) {
      // Sets the ads provider and the content limit. Both are cached in SingletonCImpl, so every
      // TribunNucleoDetailActivity instance receives the same two objects.
      injectTribunNucleoDetailActivity2(tribunNucleoDetailActivity);
    }

    @Override
    public void injectTribunNucleoDetailVerticalActivity(
        TribunNucleoDetailVerticalActivity tribunNucleoDetailVerticalActivity) {
      // Sets the content limit and the shared VideoDataRepository, which is the same object that
      // MainActivity's AppNavigatorImpl wraps.
      injectTribunNucleoDetailVerticalActivity2(tribunNucleoDetailVerticalActivity);
    }

    @Override
    public void injectCommentVideoActivity(CommentVideoActivity commentVideoActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the 47 ViewModel keys with a new ViewModelCBuilder tied to this activity's retained
      // component. A new factory object is returned on each call, and FragmentCImpl calls this
      // method rather than building its own.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Holds one key-provider result per ViewModel class bound in ViewModelCImpl's map, 47 calls
      // in all. ImmutableSet.of keeps the given order and drops a duplicate silently, whereas the
      // map builder throws on a repeated key.
      return ImmutableSet.<String>of(AnalyticsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AppViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ArticleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BookmarkShortsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BookmarkVideoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BookmarkViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DetailNewsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DetailVideoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EventViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedsDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FollowersFollowingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), JixieViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LaunchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LikesRepostPeopleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoyaltyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MentionPeopleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NewsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationSettingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlayListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlaylistDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PostLocationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PostMediaPickerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PostTagSelectorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PostViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), mobile.android.tribun.tribun_me.screen.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RecommendationFigureViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RecommendationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RepostPeopleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchTribunMeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ServiceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SubscriptionHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SubscriptionLandingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserMeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VodContentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WebViewModel_HiltModules_KeyModule_ProvideFactory.provide(), nbs.nucleo.android_tribun_player.viewmodel.AnalyticsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder per call with nothing cached, so two calls yield builders that
      // create separate ViewModel components.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The fragment component's parents are this activity plus its retained and root components.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // View components built through here skip the fragment level and point straight at this
      // activity.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // Cached DataPreference, built by id 0 of the root switch.
      MainActivity_MembersInjector.injectDataPref(instance, singletonCImpl.provideDataPrefProvider.get());
      // FCMRepositoryImpl is not cached, so this activity gets a repository object of its own,
      // while the FCMApi, DataPreference and UserPreference inside it are the shared ones.
      MainActivity_MembersInjector.injectFcmRepository(instance, singletonCImpl.fCMRepositoryImpl());
      MainActivity_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideFirebaseRemoteConfigProvider.get());
      // The navigator is built by appNavigatorImpl() just for this injection.
      MainActivity_MembersInjector.injectAppNavigatorImpl(instance, appNavigatorImpl());
      // The same NbsXTribunPreference that the NbsMe, NbsAuth and NbsSubscription OkHttp clients
      // read.
      MainActivity_MembersInjector.injectNbsXTribunPreference(instance, singletonCImpl.provideTribunMePrefProvider.get());
      return instance;
    }

    private TribunNucleoDetailActivity injectTribunNucleoDetailActivity2(
        TribunNucleoDetailActivity instance) {
      // AdsProvider at root id 17 is built from the cached FirebaseRemoteConfig on its first use.
      TribunNucleoDetailActivity_MembersInjector.injectAdsProvider(instance, singletonCImpl.provideAdsProvider.get());
      // LimitContent at root id 18 takes no inputs and is cached after its first creation.
      TribunNucleoDetailActivity_MembersInjector.injectContentLimit(instance, singletonCImpl.provideContentLimitProvider.get());
      return instance;
    }

    private TribunNucleoDetailVerticalActivity injectTribunNucleoDetailVerticalActivity2(
        TribunNucleoDetailVerticalActivity instance) {
      TribunNucleoDetailVerticalActivity_MembersInjector.injectContentLimit(instance, singletonCImpl.provideContentLimitProvider.get());
      // The same VideoDataRepository instance as the one inside MainActivity's AppNavigatorImpl,
      // so both work on one object.
      TribunNucleoDetailVerticalActivity_MembersInjector.injectVideoDataRepository(instance, singletonCImpl.videoDataRepositoryProvider.get());
      return instance;
    }

    private AppNavigatorImpl appNavigatorImpl() {
      // Creates a new navigator per call, wrapping the single cached VideoDataRepository from root
      // id 15.
      return new AppNavigatorImpl(singletonCImpl.videoDataRepositoryProvider.get());
    }
  }

  /**
   * Fragment component. It delegates ViewModel factory creation to its activity and creates
   * builders for views nested in the fragment.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference passed to ViewWithFragmentCBuilder so that views inside the fragment can
     * reach this component.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Because of this delegation, fragment ViewModels use the same key set and the activity's
      // retained component. Each call still returns a new factory object made through the
      // activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // All four ancestors are passed down, so the nested view component can reach root singletons
      // and this fragment.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Per-ViewModel component. It holds one SwitchingProvider for each of the 47 ViewModel classes
   * plus the SavedStateHandle, and it builds use cases that several ViewModels need. None of its
   * ViewModel providers is wrapped in DoubleCheck.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    /**
     * Kept after construction because five switch cases pass it to ViewModel constructors. Every
     * ViewModel built from this component instance sees the same handle.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Without a DoubleCheck wrapper, each get() on this or any sibling provider field constructs a
     * new ViewModel instance.
     */
    private Provider<AnalyticsViewModel> analyticsViewModelProvider;

    /**
     * Separate field for the nbs.nucleo AnalyticsViewModel, a different class with the same simple
     * name as the one above. It maps to switch case 1.
     */
    private Provider<nbs.nucleo.android_tribun_player.viewmodel.AnalyticsViewModel> nucleoAnalyticsViewModelProvider;

    private Provider<AppViewModel> appViewModelProvider;

    private Provider<ArticleViewModel> articleViewModelProvider;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<BookmarkShortsViewModel> bookmarkShortsViewModelProvider;

    private Provider<BookmarkVideoViewModel> bookmarkVideoViewModelProvider;

    private Provider<BookmarkViewModel> bookmarkViewModelProvider;

    private Provider<CommentViewModel> commentViewModelProvider;

    private Provider<DetailNewsViewModel> detailNewsViewModelProvider;

    private Provider<DetailVideoViewModel> detailVideoViewModelProvider;

    private Provider<EventViewModel> eventViewModelProvider;

    private Provider<FeedsDetailViewModel> feedsDetailViewModelProvider;

    private Provider<FeedsViewModel> feedsViewModelProvider;

    private Provider<FollowersFollowingViewModel> followersFollowingViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<JixieViewModel> jixieViewModelProvider;

    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<LikesRepostPeopleViewModel> likesRepostPeopleViewModelProvider;

    private Provider<LoyaltyViewModel> loyaltyViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MentionPeopleViewModel> mentionPeopleViewModelProvider;

    private Provider<NewsViewModel> newsViewModelProvider;

    private Provider<NotificationSettingViewModel> notificationSettingViewModelProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<OnBoardingViewModel> onBoardingViewModelProvider;

    private Provider<PlayListViewModel> playListViewModelProvider;

    private Provider<PlaylistDetailViewModel> playlistDetailViewModelProvider;

    private Provider<PostLocationViewModel> postLocationViewModelProvider;

    private Provider<PostMediaPickerViewModel> postMediaPickerViewModelProvider;

    private Provider<PostTagSelectorViewModel> postTagSelectorViewModelProvider;

    private Provider<PostViewModel> postViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    /**
     * Provider for the tribun_me ProfileViewModel, a second class named ProfileViewModel. It maps
     * to switch case 33, while profileViewModelProvider maps to case 32.
     */
    private Provider<mobile.android.tribun.tribun_me.screen.profile.ProfileViewModel> profileViewModelProvider2;

    private Provider<RecommendationFigureViewModel> recommendationFigureViewModelProvider;

    private Provider<RecommendationViewModel> recommendationViewModelProvider;

    private Provider<RepostPeopleViewModel> repostPeopleViewModelProvider;

    private Provider<SearchTribunMeViewModel> searchTribunMeViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ServiceViewModel> serviceViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<SubscriptionHistoryViewModel> subscriptionHistoryViewModelProvider;

    private Provider<SubscriptionLandingViewModel> subscriptionLandingViewModelProvider;

    private Provider<UserMeViewModel> userMeViewModelProvider;

    private Provider<VideoViewModel> videoViewModelProvider;

    private Provider<VodContentViewModel> vodContentViewModelProvider;

    private Provider<WebViewModel> webViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // Assigned before initialize runs. The providers read it only inside get(), and no get()
      // happens during construction.
      this.savedStateHandle = savedStateHandleParam;
      // viewModelCImpl already equals this when initialize runs, because Java runs field
      // initializers before the constructor body. As a result, no provider captures a null
      // component.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Each id must match the switch case that builds the same class. A mismatched id would hand
      // back a different ViewModel under this key, because the raw casts in getHiltViewModelMap
      // hide the type.
      this.analyticsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.nucleoAnalyticsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.appViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.articleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.bookmarkShortsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.bookmarkVideoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.bookmarkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.commentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.detailNewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.detailVideoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.eventViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.feedsDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.feedsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.followersFollowingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.jixieViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.launchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.likesRepostPeopleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.loyaltyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.mentionPeopleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.newsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.notificationSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.notificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.onBoardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.playListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.playlistDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.postLocationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.postMediaPickerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.postTagSelectorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.postViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.profileViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.recommendationFigureViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.recommendationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.repostPeopleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.searchTribunMeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.serviceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.subscriptionHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.subscriptionLandingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.userMeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.videoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.vodContentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      // Ids 0 to 46 are each used once, matching the 47 cases of the switch. Any other id would
      // reach the AssertionError default.
      this.webViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // No ViewModel here is created through assisted injection, so the assisted map is empty.
      return ImmutableMap.<String, Object>of();
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names, which keeps the two AnalyticsViewModel classes and
      // the two ProfileViewModel classes apart. A repeated key would make build() throw
      // IllegalArgumentException. The raw Provider casts let typed providers sit in a map of
      // Provider<ViewModel>, and the expected size of 47 matches the number of put calls.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(47).put("mobile.android.tribun.viewmodels.AnalyticsViewModel", ((Provider) analyticsViewModelProvider)).put("nbs.nucleo.android_tribun_player.viewmodel.AnalyticsViewModel", ((Provider) nucleoAnalyticsViewModelProvider)).put("mobile.android.tribun.viewmodels.AppViewModel", ((Provider) appViewModelProvider)).put("mobile.android.tribun.features.news.presentation.ArticleViewModel", ((Provider) articleViewModelProvider)).put("mobile.android.tribun.features.auth.presentation.AuthViewModel", ((Provider) authViewModelProvider)).put("mobile.android.tribun.core.viewmodels.bookmark.BookmarkShortsViewModel", ((Provider) bookmarkShortsViewModelProvider)).put("mobile.android.tribun.core.viewmodels.bookmark.BookmarkVideoViewModel", ((Provider) bookmarkVideoViewModelProvider)).put("mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel", ((Provider) bookmarkViewModelProvider)).put("mobile.android.tribun.core.viewmodels.comment.CommentViewModel", ((Provider) commentViewModelProvider)).put("mobile.android.tribun.ui.screens.detail.DetailNewsViewModel", ((Provider) detailNewsViewModelProvider)).put("mobile.android.tribun.ui.screens.detail_video.DetailVideoViewModel", ((Provider) detailVideoViewModelProvider)).put("mobile.android.tribun.features.event.presentation.EventViewModel", ((Provider) eventViewModelProvider)).put("mobile.android.tribun.tribun_me.screen.detail.FeedsDetailViewModel", ((Provider) feedsDetailViewModelProvider)).put("mobile.android.tribun.tribun_me.screen.feeds.FeedsViewModel", ((Provider) feedsViewModelProvider)).put("mobile.android.tribun.tribun_me.screen.profile.viewmodel.FollowersFollowingViewModel", ((Provider) followersFollowingViewModelProvider)).put("mobile.android.tribun.ui.screens.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("mobile.android.tribun.viewmodels.JixieViewModel", ((Provider) jixieViewModelProvider)).put("mobile.android.tribun.viewmodels.LaunchViewModel", ((Provider) launchViewModelProvider)).put("mobile.android.tribun.tribun_me.screen.user.viewmodel.LikesRepostPeopleViewModel", ((Provider) likesRepostPeopleViewModelProvider)).put("mobile.android.tribun.features.loyalty.presentation.LoyaltyViewModel", ((Provider) loyaltyViewModelProvider)).put("mobile.android.tribun.viewmodels.MainViewModel", ((Provider) mainViewModelProvider)).put("mobile.android.tribun.tribun_me.screen.user.viewmodel.MentionPeopleViewModel", ((Provider) mentionPeopleViewModelProvider)).put("mobile.android.tribun.ui.screens.news.NewsViewModel", ((Provider) newsViewModelProvider)).put("mobile.android.tribun.features.notification.presentation.viewmodel.NotificationSettingViewModel", ((Provider) notificationSettingViewModelProvider)).put("mobile.android.tribun.features.notification.presentation.viewmodel.NotificationViewModel", ((Provider) notificationViewModelProvider)).put("mobile.android.tribun.ui.screens.onboarding.OnBoardingViewModel", ((Provider) onBoardingViewModelProvider)).put("mobile.android.tribun.ui.playlist.list.viewmodel.PlayListViewModel", ((Provider) playListViewModelProvider)).put("mobile.android.tribun.ui.playlist.detail.PlaylistDetailViewModel", ((Provider) playlistDetailViewModelProvider)).put("mobile.android.tribun.tribun_me.screen.post.viewmodel.PostLocationViewModel", ((Provider) postLocationViewModelProvider)).put("mobile.android.tribun.tribun_me.screen.post.viewmodel.PostMediaPickerViewModel", ((Provider) postMediaPickerViewModelProvider)).put("mobile.android.tribun.tribun_me.screen.post.viewmodel.PostTagSelectorViewModel", ((Provider) postTagSelectorViewModelProvider)).put("mobile.android.tribun.tribun_me.screen.post.PostViewModel", ((Provider) postViewModelProvider)).put("mobile.android.tribun.features.profile.presentation.ProfileViewModel", ((Provider) profileViewModelProvider)).put("mobile.android.tribun.tribun_me.screen.profile.ProfileViewModel", ((Provider) profileViewModelProvider2)).put("mobile.android.tribun.tribun_me.screen.recommendation_figure.viewmodel.RecommendationFigureViewModel", ((Provider) recommendationFigureViewModelProvider)).put("mobile.android.tribun.features.recommendation.presentation.RecommendationViewModel", ((Provider) recommendationViewModelProvider)).put("mobile.android.tribun.tribun_me.screen.user.viewmodel.RepostPeopleViewModel", ((Provider) repostPeopleViewModelProvider)).put("mobile.android.tribun.tribun_me.screen.search.SearchTribunMeViewModel", ((Provider) searchTribunMeViewModelProvider)).put("mobile.android.tribun.ui.screens.search.SearchViewModel", ((Provider) searchViewModelProvider)).put("mobile.android.tribun.features.services.presentation.ServiceViewModel", ((Provider) serviceViewModelProvider)).put("mobile.android.tribun.ui.screens.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("mobile.android.tribun.ui.screens.subscription.SubscriptionHistoryViewModel", ((Provider) subscriptionHistoryViewModelProvider)).put("mobile.android.tribun.ui.screens.subscription.SubscriptionLandingViewModel", ((Provider) subscriptionLandingViewModelProvider)).put("mobile.android.tribun.viewmodels.UserMeViewModel", ((Provider) userMeViewModelProvider)).put("mobile.android.tribun.viewmodels.VideoViewModel", ((Provider) videoViewModelProvider)).put("nbs.nucleo.android_tribun_player.viewmodel.VodContentViewModel", ((Provider) vodContentViewModelProvider)).put("mobile.android.tribun.ui.screens.webview.WebViewModel", ((Provider) webViewModelProvider)).build();
    }

    private GetLoggedInUseCase getLoggedInUseCase() {
      // Builds a new use case and a new AuthRepositoryImpl per call. BookmarkViewModel,
      // NewsViewModel and RecommendationViewModel each receive their own pair.
      return new GetLoggedInUseCase(singletonCImpl.authRepositoryImpl());
    }

    private GetEventUseCase getEventUseCase() {
      // EventViewModel and HomeViewModel both call this, and each gets its own GedeRepositoryImpl
      // around the shared GedeApi.
      return new GetEventUseCase(singletonCImpl.gedeRepositoryImpl());
    }

    private PostMediaProvider postMediaProvider() {
      // Uses the application Context from the stored module, never an activity Context.
      return new PostMediaProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private ImageLoader galleryImageLoaderImageLoader() {
      // Creates a new ImageLoader on every call and asks the module for a media thread executor
      // each time. No ImageLoader is cached in this graph.
      return ImageLoaderModule_ProvideGalleryImageLoaderFactory.provideGalleryImageLoader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), ImageLoaderModule_ProvideMediaThreadExecutorFactory.provideMediaThreadExecutor());
    }

    private GetInterestArticlesUseCase getInterestArticlesUseCase() {
      // Each call builds a new ArticleRepositoryImpl over the cached NewsApi and UserPreference.
      return new GetInterestArticlesUseCase(singletonCImpl.articleRepositoryImpl());
    }

    private GetInterestArticlesPagingUseCase getInterestArticlesPagingUseCase() {
      // Independent of getInterestArticlesUseCase. For one RecommendationViewModel, these two use
      // cases hold two distinct ArticleRepositoryImpl objects that share one NewsApi.
      return new GetInterestArticlesPagingUseCase(singletonCImpl.articleRepositoryImpl());
    }

    private GetInterestListUseCase getInterestListUseCase() {
      // Builds its own RecommendationRepositoryImpl. updateInterestUseCase makes another one, so
      // the two use cases do not share repository state.
      return new GetInterestListUseCase(singletonCImpl.recommendationRepositoryImpl());
    }

    private UpdateInterestUseCase updateInterestUseCase() {
      return new UpdateInterestUseCase(singletonCImpl.recommendationRepositoryImpl());
    }

    private GetServicesMenuUseCase getServicesMenuUseCase() {
      // Creates a new ServicesRepositoryImpl per call, reading the cached RemoteConfigDataSource
      // and Gson.
      return new GetServicesMenuUseCase(singletonCImpl.servicesRepositoryImpl());
    }

    /**
     * One class serves every ViewModel binding. The id fixed at construction picks which
     * constructor runs, so no separate provider class is needed per ViewModel.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Set once in initialize. Only values 0 to 46 are valid.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case reads SingletonCImpl fields at call time, so the root's initialize must have
        // completed first. It always has, because SingletonCImpl's constructor runs it before any
        // child component can exist.
        switch (id) {
          case 0: // mobile.android.tribun.viewmodels.AnalyticsViewModel 
          // Receives the cached AnalyticsTracker from root id 19. Its first use also builds
          // FirebaseAnalytics, AppsFlyerLib, the Mixpanel manager and the Jixie and OvalTracker
          // repositories.
          return (T) new AnalyticsViewModel(singletonCImpl.provideAnalyticsTrackerProvider.get());

          case 1: // nbs.nucleo.android_tribun_player.viewmodel.AnalyticsViewModel 
          // Gets the very same AnalyticsTracker object as case 0, so events from both
          // AnalyticsViewModel classes go through one tracker.
          return (T) new nbs.nucleo.android_tribun_player.viewmodel.AnalyticsViewModel(singletonCImpl.provideAnalyticsTrackerProvider.get());

          case 2: // mobile.android.tribun.viewmodels.AppViewModel 
          // Its only dependency is the cached UserPreference.
          return (T) new AppViewModel(singletonCImpl.provideUserPrefProvider.get());

          case 3: // mobile.android.tribun.features.news.presentation.ArticleViewModel 
          // DetailNewsRepositoryImpl and AppRepositoryImpl are built anew for this ViewModel,
          // while UserPreference is the shared instance.
          return (T) new ArticleViewModel(singletonCImpl.detailNewsRepositoryImpl(), singletonCImpl.appRepositoryImpl(), singletonCImpl.provideUserPrefProvider.get());

          case 4: // mobile.android.tribun.features.auth.presentation.AuthViewModel 
          // Takes nine arguments, mixing cached singletons with fresh FCMRepositoryImpl and
          // JixieRepositoryImpl objects. It also receives the CookieJar shared by all twelve
          // OkHttp clients, so any cookies it changes are seen by every client.
          return (T) new AuthViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideUserPrefProvider.get(), singletonCImpl.fCMRepositoryImpl(), singletonCImpl.provideDataPrefProvider.get(), singletonCImpl.jixieRepositoryImpl(), singletonCImpl.provideAuthRepositoryProvider.get(), singletonCImpl.provideTribunMePrefProvider.get(), singletonCImpl.provideCookieJarProvider.get());

          case 5: // mobile.android.tribun.core.viewmodels.bookmark.BookmarkShortsViewModel 
          // Shares the cached BookmarkRepository from root id 48 with BookmarkVideoViewModel.
          return (T) new BookmarkShortsViewModel(singletonCImpl.provideBookmarkRepositoryProvider.get());

          case 6: // mobile.android.tribun.core.viewmodels.bookmark.BookmarkVideoViewModel 
          // Receives the same BookmarkRepository instance as case 5.
          return (T) new BookmarkVideoViewModel(singletonCImpl.provideBookmarkRepositoryProvider.get());

          case 7: // mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel 
          // Takes the application Context, UserPreference and Gson, a fresh logged-in use case,
          // and this component's SavedStateHandle.
          return (T) new BookmarkViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUserPrefProvider.get(), singletonCImpl.provideGsonProvider.get(), viewModelCImpl.getLoggedInUseCase(), viewModelCImpl.savedStateHandle);

          case 8: // mobile.android.tribun.core.viewmodels.comment.CommentViewModel 
          // The core CommentRepository comes from root id 49 and is cached there.
          return (T) new CommentViewModel(singletonCImpl.provideCommentRepositoryProvider.get());

          case 9: // mobile.android.tribun.ui.screens.detail.DetailNewsViewModel 
          // Gets fresh DetailNewsRepositoryImpl, HomeRepositoryImpl and AppRepositoryImpl objects
          // per ViewModel. The APIs and database beneath them are shared.
          return (T) new DetailNewsViewModel(singletonCImpl.detailNewsRepositoryImpl(), singletonCImpl.homeRepositoryImpl(), singletonCImpl.appRepositoryImpl(), singletonCImpl.provideUserPrefProvider.get());

          case 10: // mobile.android.tribun.ui.screens.detail_video.DetailVideoViewModel 
          // Combines a fresh AppRepositoryImpl with the cached FirebaseRemoteConfig.
          return (T) new DetailVideoViewModel(singletonCImpl.appRepositoryImpl(), singletonCImpl.provideFirebaseRemoteConfigProvider.get());

          case 11: // mobile.android.tribun.features.event.presentation.EventViewModel 
          // The chain runs from a new GetEventUseCase to a new GedeRepositoryImpl, then to the
          // cached GedeApi (root id 50), the Gede Retrofit (51) and the Gede OkHttp client (52).
          return (T) new EventViewModel(viewModelCImpl.getEventUseCase());

          case 12: // mobile.android.tribun.tribun_me.screen.detail.FeedsDetailViewModel 
          // Three fresh tribun_me repositories over the one TribunMeService, plus the cached
          // TrackTribunMe.
          return (T) new FeedsDetailViewModel(singletonCImpl.feedsRepositoryImpl(), singletonCImpl.commentRepositoryImpl(), singletonCImpl.provideTribunMePrefProvider.get(), singletonCImpl.sharePostRepositoryImpl(), singletonCImpl.trackTribunMeProvider.get());

          case 13: // mobile.android.tribun.tribun_me.screen.feeds.FeedsViewModel 
          // Takes the tribun_me AuthRepository from root id 44 together with fresh feeds, share
          // and profile repositories.
          return (T) new FeedsViewModel(singletonCImpl.feedsRepositoryImpl(), singletonCImpl.sharePostRepositoryImpl(), singletonCImpl.profileRepositoryImpl(), singletonCImpl.provideAuthRepositoryProvider.get(), singletonCImpl.provideTribunMePrefProvider.get(), singletonCImpl.trackTribunMeProvider.get());

          case 14: // mobile.android.tribun.tribun_me.screen.profile.viewmodel.FollowersFollowingViewModel 
          // Uses the SavedStateHandle along with profile and feeds repositories built for this
          // call.
          return (T) new FollowersFollowingViewModel(singletonCImpl.profileRepositoryImpl(), singletonCImpl.feedsRepositoryImpl(), singletonCImpl.provideTribunMePrefProvider.get(), viewModelCImpl.savedStateHandle);

          case 15: // mobile.android.tribun.ui.screens.home.HomeViewModel 
          // Takes eleven arguments. The event use case gives HomeViewModel its own
          // GedeRepositoryImpl, separate from any EventViewModel's.
          return (T) new HomeViewModel(singletonCImpl.homeRepositoryImpl(), singletonCImpl.configurationRepositoryImpl(), singletonCImpl.topicRepositoryImpl(), singletonCImpl.provideFirebaseRemoteConfigProvider.get(), singletonCImpl.appRepositoryImpl(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.subscriptionRepositoryImpl(), singletonCImpl.provideDataPrefProvider.get(), singletonCImpl.provideUserPrefProvider.get(), singletonCImpl.provideTribunMePrefProvider.get(), viewModelCImpl.getEventUseCase());

          case 16: // mobile.android.tribun.viewmodels.JixieViewModel 
          // The JixieRepositoryImpl here is new and differs from the one captured when the
          // AnalyticsTracker at root id 19 was first built.
          return (T) new JixieViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.jixieRepositoryImpl(), singletonCImpl.provideDataPrefProvider.get(), singletonCImpl.provideUserPrefProvider.get());

          case 17: // mobile.android.tribun.viewmodels.LaunchViewModel 
          // Takes the application Context with the two cached preference objects.
          return (T) new LaunchViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDataPrefProvider.get(), singletonCImpl.provideUserPrefProvider.get());

          case 18: // mobile.android.tribun.tribun_me.screen.user.viewmodel.LikesRepostPeopleViewModel 
          // Takes a fresh tribun_me UserRepositoryImpl plus the SavedStateHandle.
          return (T) new LikesRepostPeopleViewModel(singletonCImpl.userRepositoryImpl(), viewModelCImpl.savedStateHandle);

          case 19: // mobile.android.tribun.features.loyalty.presentation.LoyaltyViewModel 
          // Each of the three loyalty use cases builds its own LoyaltyRepositoryImpl, so this
          // ViewModel holds three repositories over one cached LoyaltyApi. It also gets a fresh
          // AuthRepositoryImpl and the cached domain UserRepository.
          return (T) new LoyaltyViewModel(singletonCImpl.getOrCreateLoyaltyUseCase(), singletonCImpl.claimRewardUseCase(), singletonCImpl.getJwtExternalTokenUseCase(), singletonCImpl.provideDataPrefProvider.get(), singletonCImpl.provideUserPrefProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.authRepositoryImpl());

          case 20: // mobile.android.tribun.viewmodels.MainViewModel 
          // Pairs the application Context with the cached tribun_me AuthRepository and
          // NbsXTribunPreference.
          return (T) new MainViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAuthRepositoryProvider.get(), singletonCImpl.provideTribunMePrefProvider.get());

          case 21: // mobile.android.tribun.tribun_me.screen.user.viewmodel.MentionPeopleViewModel 
          // Same shape as case 18: a fresh UserRepositoryImpl and the SavedStateHandle.
          return (T) new MentionPeopleViewModel(singletonCImpl.userRepositoryImpl(), viewModelCImpl.savedStateHandle);

          case 22: // mobile.android.tribun.ui.screens.news.NewsViewModel 
          // NewsRepositoryImpl and ConfigurationRepositoryImpl are new per ViewModel, and both
          // wrap the shared tribun APIs.
          return (T) new NewsViewModel(singletonCImpl.newsRepositoryImpl(), singletonCImpl.configurationRepositoryImpl(), viewModelCImpl.getLoggedInUseCase(), singletonCImpl.provideUserPrefProvider.get(), singletonCImpl.provideDataPrefProvider.get());

          case 23: // mobile.android.tribun.features.notification.presentation.viewmodel.NotificationSettingViewModel 
          // Takes a fresh FCMRepositoryImpl with the cached DataPreference.
          return (T) new NotificationSettingViewModel(singletonCImpl.provideDataPrefProvider.get(), singletonCImpl.fCMRepositoryImpl());

          case 24: // mobile.android.tribun.features.notification.presentation.viewmodel.NotificationViewModel 
          // Takes a new AppRepositoryImpl and the cached DataPreference.
          return (T) new NotificationViewModel(singletonCImpl.appRepositoryImpl(), singletonCImpl.provideDataPrefProvider.get());

          case 25: // mobile.android.tribun.ui.screens.onboarding.OnBoardingViewModel 
          // Needs only the cached DataPreference.
          return (T) new OnBoardingViewModel(singletonCImpl.provideDataPrefProvider.get());

          case 26: // mobile.android.tribun.ui.playlist.list.viewmodel.PlayListViewModel 
          // Takes a new PlaylistRepositoryImpl over the cached NBSxDorvanoApi.
          return (T) new PlayListViewModel(singletonCImpl.playlistRepositoryImpl());

          case 27: // mobile.android.tribun.ui.playlist.detail.PlaylistDetailViewModel 
          // Gets a PlaylistRepositoryImpl separate from case 26's, with the same API underneath.
          return (T) new PlaylistDetailViewModel(singletonCImpl.playlistRepositoryImpl());

          case 28: // mobile.android.tribun.tribun_me.screen.post.viewmodel.PostLocationViewModel 
          // Has no constructor arguments, so nothing from the graph is read.
          return (T) new PostLocationViewModel();

          case 29: // mobile.android.tribun.tribun_me.screen.post.viewmodel.PostMediaPickerViewModel 
          // Both helpers run once per ViewModel, so each PostMediaPickerViewModel gets its own
          // ImageLoader.
          return (T) new PostMediaPickerViewModel(viewModelCImpl.postMediaProvider(), viewModelCImpl.galleryImageLoaderImageLoader());

          case 30: // mobile.android.tribun.tribun_me.screen.post.viewmodel.PostTagSelectorViewModel 
          // PostRepositoryImpl is built with a ContentResolver taken from the application Context.
          return (T) new PostTagSelectorViewModel(singletonCImpl.postRepositoryImpl());

          case 31: // mobile.android.tribun.tribun_me.screen.post.PostViewModel 
          // Takes a fresh PostRepositoryImpl with the cached tribun_me preference and tracker.
          return (T) new PostViewModel(singletonCImpl.postRepositoryImpl(), singletonCImpl.provideTribunMePrefProvider.get(), singletonCImpl.trackTribunMeProvider.get());

          case 32: // mobile.android.tribun.features.profile.presentation.ProfileViewModel 
          // Takes eight arguments, including the shared CookieJar and FirebaseRemoteConfig.
          return (T) new ProfileViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideUserPrefProvider.get(), singletonCImpl.provideAuthRepositoryProvider.get(), singletonCImpl.provideTribunMePrefProvider.get(), singletonCImpl.provideCookieJarProvider.get(), singletonCImpl.provideFirebaseRemoteConfigProvider.get(), singletonCImpl.provideDataPrefProvider.get());

          case 33: // mobile.android.tribun.tribun_me.screen.profile.ProfileViewModel 
          // The tribun_me profile ViewModel, a different class from case 32. It is built over
          // three fresh tribun_me repositories plus the cached preference and tracker.
          return (T) new mobile.android.tribun.tribun_me.screen.profile.ProfileViewModel(singletonCImpl.profileRepositoryImpl(), singletonCImpl.feedsRepositoryImpl(), singletonCImpl.sharePostRepositoryImpl(), singletonCImpl.provideTribunMePrefProvider.get(), singletonCImpl.trackTribunMeProvider.get());

          case 34: // mobile.android.tribun.tribun_me.screen.recommendation_figure.viewmodel.RecommendationFigureViewModel 
          // Takes a feeds repository plus the shared NbsXTribunPreference.
          return (T) new RecommendationFigureViewModel(singletonCImpl.feedsRepositoryImpl(), singletonCImpl.provideTribunMePrefProvider.get());

          case 35: // mobile.android.tribun.features.recommendation.presentation.RecommendationViewModel 
          // Takes seven arguments. The four interest use cases build four repositories (two
          // ArticleRepositoryImpl and two RecommendationRepositoryImpl), and getLoggedInUseCase
          // adds an AuthRepositoryImpl. One creation therefore makes five repositories plus a
          // fresh AppRepositoryImpl.
          return (T) new RecommendationViewModel(viewModelCImpl.getInterestArticlesUseCase(), viewModelCImpl.getInterestArticlesPagingUseCase(), singletonCImpl.appRepositoryImpl(), viewModelCImpl.getLoggedInUseCase(), viewModelCImpl.getInterestListUseCase(), viewModelCImpl.updateInterestUseCase(), singletonCImpl.provideUserPrefProvider.get());

          case 36: // mobile.android.tribun.tribun_me.screen.user.viewmodel.RepostPeopleViewModel 
          // Takes the same inputs as cases 18 and 21.
          return (T) new RepostPeopleViewModel(singletonCImpl.userRepositoryImpl(), viewModelCImpl.savedStateHandle);

          case 37: // mobile.android.tribun.tribun_me.screen.search.SearchTribunMeViewModel 
          // Takes SearchTribunMeRepositoryImpl and two more fresh repositories, all built on
          // TribunMeService.
          return (T) new SearchTribunMeViewModel(singletonCImpl.searchTribunMeRepositoryImpl(), singletonCImpl.feedsRepositoryImpl(), singletonCImpl.sharePostRepositoryImpl(), singletonCImpl.provideTribunMePrefProvider.get(), singletonCImpl.trackTribunMeProvider.get());

          case 38: // mobile.android.tribun.ui.screens.search.SearchViewModel 
          // Needs only a fresh AppRepositoryImpl.
          return (T) new SearchViewModel(singletonCImpl.appRepositoryImpl());

          case 39: // mobile.android.tribun.features.services.presentation.ServiceViewModel 
          // Gets its menu through GetServicesMenuUseCase, which reaches FirebaseRemoteConfig via
          // RemoteConfigDataSource.
          return (T) new ServiceViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.getServicesMenuUseCase());

          case 40: // mobile.android.tribun.ui.screens.splash.SplashViewModel 
          // Takes DataPreference plus a fresh ConfigurationRepositoryImpl over NewDorvaNoApi.
          return (T) new SplashViewModel(singletonCImpl.provideDataPrefProvider.get(), singletonCImpl.configurationRepositoryImpl());

          case 41: // mobile.android.tribun.ui.screens.subscription.SubscriptionHistoryViewModel 
          // Takes a subscription repository over the service at root id 54 and the domain
          // UserRepository.
          return (T) new SubscriptionHistoryViewModel(singletonCImpl.subscriptionRepositoryImpl(), singletonCImpl.provideUserRepositoryProvider.get());

          case 42: // mobile.android.tribun.ui.screens.subscription.SubscriptionLandingViewModel 
          // The second argument is the EncryptionRepository from root id 63. TrackSubscription
          // comes from id 64 and wraps the same AnalyticsTracker as TrackTribunMe.
          return (T) new SubscriptionLandingViewModel(singletonCImpl.subscriptionRepositoryImpl(), singletonCImpl.providePreferenceRepositoryProvider.get(), singletonCImpl.trackSubscriptionProvider.get());

          case 43: // mobile.android.tribun.viewmodels.UserMeViewModel 
          // Depends only on the cached UserPreference.
          return (T) new UserMeViewModel(singletonCImpl.provideUserPrefProvider.get());

          case 44: // mobile.android.tribun.viewmodels.VideoViewModel 
          // Takes four inputs: fresh app and playlist repositories, and the cached UserPreference
          // and FirebaseRemoteConfig.
          return (T) new VideoViewModel(singletonCImpl.appRepositoryImpl(), singletonCImpl.playlistRepositoryImpl(), singletonCImpl.provideUserPrefProvider.get(), singletonCImpl.provideFirebaseRemoteConfigProvider.get());

          case 45: // nbs.nucleo.android_tribun_player.viewmodel.VodContentViewModel 
          // VodRepository at root id 65 is cached, so every VodContentViewModel instance shares
          // it.
          return (T) new VodContentViewModel(singletonCImpl.provideVodRepositoryProvider.get());

          case 46: // mobile.android.tribun.ui.screens.webview.WebViewModel 
          // Like UserMeViewModel, needs only the cached UserPreference.
          return (T) new WebViewModel(singletonCImpl.provideUserPrefProvider.get());

          // Reached only if a provider was created with an id outside 0 to 46.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for the activity-retained component. It requires a SavedStateHandleHolder and is
   * created by SingletonCImpl.retainedComponentBuilder().
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder throws NullPointerException.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if the holder was not set.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Each build() yields a new retained component with its own lifecycle provider.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Service component with a single inject method. Every object it hands out comes from the root.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectTribunFCMService(TribunFCMService tribunFCMService) {
      // Delegates to the helper that sets five members on the service.
      injectTribunFCMService2(tribunFCMService);
    }

    private TribunFCMService injectTribunFCMService2(TribunFCMService instance) {
      // Creates a fresh FCMRepositoryImpl for each service instance, over the shared FCMApi.
      TribunFCMService_MembersInjector.injectFcmRepository(instance, singletonCImpl.fCMRepositoryImpl());
      // Creates a new AppRepositoryImpl for the service.
      TribunFCMService_MembersInjector.injectAppRepository(instance, singletonCImpl.appRepositoryImpl());
      // NotificationHandler at root id 66 is cached, so the service gets the same handler on every
      // injection.
      TribunFCMService_MembersInjector.injectNotificationHandler(instance, singletonCImpl.provideNotifHandlerProvider.get());
      // Sets the cached DataPreference, which the NotificationHandler itself was also built from.
      TribunFCMService_MembersInjector.injectDataPref(instance, singletonCImpl.provideDataPrefProvider.get());
      // Receives analyticsTracker(), the cached AnalyticsTracker that the AnalyticsViewModels,
      // TrackTribunMe and TrackSubscription share.
      TribunFCMService_MembersInjector.injectAnalyticsTrackerImpl(instance, singletonCImpl.analyticsTracker());
      return instance;
    }
  }

  /**
   * Retained component. It creates activity component builders and owns one
   * ActivityRetainedLifecycle. Every ActivityCImpl made through it shares it as a parent.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Set in initialize to a DoubleCheck, so getActivityRetainedLifecycle() returns one object for
     * the life of this component.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the first result, so the lifecycle factory runs at most once per
      // retained component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity builder made here carries this retained component, which is how ViewModel
      // builders from different ActivityCImpl objects reach the same parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through case 0 below. Later calls return the cached
      // object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case provider for this component. Id 0 is the only valid value.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Delegates to Hilt's retained-lifecycle module factory, which takes no arguments.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root component. It owns every cached binding through DoubleCheck providers and builds uncached
   * repositories and use cases on demand in helper methods. It also injects App and creates
   * retained and service component builders.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Source of both the Context and the Application for every binding that needs them.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference given to every root SwitchingProvider and child builder.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * The most widely shared preference. MainActivity, App's OvalSession, the AnalyticsTracker,
     * NotificationHandler, FCMRepositoryImpl and many ViewModels read this one instance.
     */
    private Provider<DataPreference> provideDataPrefProvider;

    private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<AppsFlyerLib> provideAppsFlyerLibProvider;

    private Provider<MixpanelAPI> provideMixpanelProvider;

    /**
     * Built at id 6 from the Context and the cached MixpanelAPI. Only the Mixpanel manager at id 4
     * reads it.
     */
    private Provider<MPSessionReplayInstance> provideSessionReplayProvider;

    private Provider<MixpanelManagerImpl> mixpanelManagerImplProvider;

    /**
     * One Gson serves every Retrofit instance, JixieApi, OvalTrackerApi, UserPreference,
     * BookmarkRepository and several repositories, so its settings apply to all of them.
     */
    private Provider<Gson> provideGsonProvider;

    private Provider<JixieApi> provideJixieApiProvider;

    private Provider<UserPreference> provideUserPrefProvider;

    private Provider<OvalTrackerApi> provideOvalTrackerApiProvider;

    /**
     * The CookieJar is passed to all twelve OkHttpClient bindings (ids 13, 22, 26, 31, 34, 37, 40,
     * 43, 47, 52, 56 and 59) and to AuthViewModel and the features ProfileViewModel.
     */
    private Provider<CookieJar> provideCookieJarProvider;

    private Provider<OkHttpClient> provideOkHttpFcmProvider;

    private Provider<Retrofit> provideRetrofitFcmProvider;

    private Provider<FCMApi> provideFcmApiProvider;

    /**
     * Built with a plain constructor at id 15 and cached. AppNavigatorImpl and
     * TribunNucleoDetailVerticalActivity share it.
     */
    private Provider<VideoDataRepository> videoDataRepositoryProvider;

    /**
     * Besides many ViewModels, the NbsMe, NbsAuth and NbsSubscription OkHttp clients take this
     * preference, and so does UserRepository at id 28.
     */
    private Provider<NbsXTribunPreference> provideTribunMePrefProvider;

    private Provider<AdsProvider> provideAdsProvider;

    private Provider<LimitContent> provideContentLimitProvider;

    /**
     * Built once at id 19 from eight inputs. analyticsTracker() also exposes it by its concrete
     * type.
     */
    private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;

    private Provider<OkHttpClient> provideOkHttpTribunProvider;

    private Provider<Retrofit> provideRetrofitTribunProvider;

    private Provider<NewDorvaNoApi> provideNewDorvaNoApiProvider;

    private Provider<DorvaNoApi> provideDorvaNoApiProvider;

    private Provider<OkHttpClient> provideOkHttpNbsBasicProvider;

    private Provider<Retrofit> provideRetrofitNbsBasicProvider;

    private Provider<NBSxDorvanoApi> provideNbsxDorvanoApiProvider;

    /**
     * Cached database from id 27. Every AppRepositoryImpl uses this same instance.
     */
    private Provider<NewsDatabase> provideNewsDatabaseProvider;

    private Provider<OkHttpClient> provideOkHttpSsoProvider;

    private Provider<Retrofit> provideRetrofitSsoProvider;

    private Provider<SSOApi> provideSsoApiProvider;

    private Provider<OkHttpClient> provideOkHttpSocialSsoProvider;

    private Provider<Retrofit> provideRetrofitSocialSsoProvider;

    private Provider<SocialSSOApi> provideSocialSsoApiProvider;

    private Provider<OkHttpClient> provideOkHttpTjbProvider;

    private Provider<Retrofit> provideRetrofitTjbProvider;

    private Provider<TribunJualBeliApi> provideTribunJualBeliApiProvider;

    private Provider<OkHttpClient> provideOkHttpCenderalokaProvider;

    private Provider<Retrofit> provideRetrofitCenderalokaProvider;

    private Provider<CenderalokaApi> provideCenderalokaApiProvider;

    private Provider<OkHttpClient> provideOkHttpNbsMeProvider;

    private Provider<Retrofit> provideRetrofitNbsMeProvider;

    private Provider<TribunMeService> provideTribunMeServiceProvider;

    /**
     * The domain UserRepository at id 28 depends on six APIs or services and two preferences. Its
     * first get() therefore builds the SSO, SocialSso, tribun, Tjb, Cenderaloka and NbsMe chains.
     */
    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<OkHttpClient> provideOkHttpNbsAuthProvider;

    private Provider<Retrofit> provideRetrofitNbsAuthProvider;

    private Provider<AuthNBSxDorvanoApi> provideAuthNbsxDorvanoApiProvider;

    /**
     * The tribun_me AuthRepository at id 44, a separate type from the AuthRepositoryImpl built by
     * authRepositoryImpl().
     */
    private Provider<AuthRepository> provideAuthRepositoryProvider;

    private Provider<BookmarkRepository> provideBookmarkRepositoryProvider;

    private Provider<CommentRepository> provideCommentRepositoryProvider;

    private Provider<OkHttpClient> provideOkHttpGedeProvider;

    private Provider<Retrofit> provideRetrofitGedeProvider;

    private Provider<GedeApi> provideGedeApiProvider;

    private Provider<TrackTribunMe> trackTribunMeProvider;

    private Provider<OkHttpClient> provideOkHttpNbsSubscriptionProvider;

    private Provider<Retrofit> provideRetrofitNbsSubscriptionProvider;

    private Provider<NBSxTribunSubscriptionService> provideNbsSubscriptionServiceProvider;

    private Provider<OkHttpClient> provideOkHttpMyValueProvider;

    private Provider<Retrofit> provideRetrofitLoyaltyProvider;

    private Provider<LoyaltyApi> provideLoyaltyApiProvider;

    private Provider<NewsApi> provideNewsApiProvider;

    private Provider<RecommendationApi> provideRecommendationApiProvider;

    private Provider<RemoteConfigDataSource> provideRemoteConfigDataSourceProvider;

    /**
     * Named providePreferenceRepository but typed EncryptionRepository. Id 63 builds it from the
     * Context.
     */
    private Provider<EncryptionRepository> providePreferenceRepositoryProvider;

    private Provider<TrackSubscription> trackSubscriptionProvider;

    private Provider<VodRepository> provideVodRepositoryProvider;

    /**
     * In this class, only TribunFCMService injection reads the NotificationHandler at id 66.
     */
    private Provider<NotificationHandler> provideNotifHandlerProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Runs in the constructor, so every provider field is non-null before any component or
      // inject method can be used.
      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck caches the first get() result per provider. The ids do not follow field order
      // (the Mixpanel manager is id 4 but is assigned after 5 and 6). This is harmless, because
      // get() never runs inside initialize.
      this.provideDataPrefProvider = DoubleCheck.provider(new SwitchingProvider<DataPreference>(singletonCImpl, 0));
      this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseRemoteConfig>(singletonCImpl, 1));
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 2));
      this.provideAppsFlyerLibProvider = DoubleCheck.provider(new SwitchingProvider<AppsFlyerLib>(singletonCImpl, 3));
      this.provideMixpanelProvider = DoubleCheck.provider(new SwitchingProvider<MixpanelAPI>(singletonCImpl, 5));
      this.provideSessionReplayProvider = DoubleCheck.provider(new SwitchingProvider<MPSessionReplayInstance>(singletonCImpl, 6));
      // The Mixpanel manager (id 4) pulls ids 5 and 6 on its first get(). The session replay at 6
      // also asks for 5, which DoubleCheck returns from cache, so only one MixpanelAPI exists.
      this.mixpanelManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<MixpanelManagerImpl>(singletonCImpl, 4));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 8));
      // JixieApi at id 7 needs Gson (id 8) on its first use. Gson's provider is already assigned
      // on the line above.
      this.provideJixieApiProvider = DoubleCheck.provider(new SwitchingProvider<JixieApi>(singletonCImpl, 7));
      this.provideUserPrefProvider = DoubleCheck.provider(new SwitchingProvider<UserPreference>(singletonCImpl, 9));
      this.provideOvalTrackerApiProvider = DoubleCheck.provider(new SwitchingProvider<OvalTrackerApi>(singletonCImpl, 10));
      this.provideCookieJarProvider = DoubleCheck.provider(new SwitchingProvider<CookieJar>(singletonCImpl, 14));
      this.provideOkHttpFcmProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 13));
      this.provideRetrofitFcmProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 12));
      // The first provideFcmApiProvider.get() runs case 11, which gets Retrofit 12. That gets Gson
      // 8 and OkHttp 13, and OkHttp 13 gets CookieJar 14. Later calls return cached objects
      // without reaching the switch.
      this.provideFcmApiProvider = DoubleCheck.provider(new SwitchingProvider<FCMApi>(singletonCImpl, 11));
      this.videoDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VideoDataRepository>(singletonCImpl, 15));
      this.provideTribunMePrefProvider = DoubleCheck.provider(new SwitchingProvider<NbsXTribunPreference>(singletonCImpl, 16));
      this.provideAdsProvider = DoubleCheck.provider(new SwitchingProvider<AdsProvider>(singletonCImpl, 17));
      this.provideContentLimitProvider = DoubleCheck.provider(new SwitchingProvider<LimitContent>(singletonCImpl, 18));
      // The first get() builds or reuses FirebaseAnalytics, AppsFlyerLib, the Mixpanel manager,
      // UserPreference and DataPreference, and makes one Jixie and one OvalTracker repository that
      // the cached tracker then keeps.
      this.provideAnalyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsTracker>(singletonCImpl, 19));
      this.provideOkHttpTribunProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 22));
      // The one Retrofit and OkHttpClient pair for ids 21 and 22 backs four APIs: NewDorvaNoApi
      // (20), DorvaNoApi (23), NewsApi (60) and RecommendationApi (61). Changing this client
      // changes all four.
      this.provideRetrofitTribunProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 21));
      this.provideNewDorvaNoApiProvider = DoubleCheck.provider(new SwitchingProvider<NewDorvaNoApi>(singletonCImpl, 20));
      this.provideDorvaNoApiProvider = DoubleCheck.provider(new SwitchingProvider<DorvaNoApi>(singletonCImpl, 23));
      this.provideOkHttpNbsBasicProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 26));
      this.provideRetrofitNbsBasicProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 25));
      // NbsBasic chain: NBSxDorvanoApi (24) sits over Retrofit 25, which sits over client 26. It
      // backs AppRepositoryImpl, PlaylistRepositoryImpl and VodRepository.
      this.provideNbsxDorvanoApiProvider = DoubleCheck.provider(new SwitchingProvider<NBSxDorvanoApi>(singletonCImpl, 24));
      // The database is opened lazily by the first AppRepositoryImpl that asks for it, then
      // reused.
      this.provideNewsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<NewsDatabase>(singletonCImpl, 27));
      this.provideOkHttpSsoProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 31));
      this.provideRetrofitSsoProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 30));
      // SSO chain at ids 29 to 31. SSOApi is read by UserRepository (28) and the core
      // CommentRepository (49).
      this.provideSsoApiProvider = DoubleCheck.provider(new SwitchingProvider<SSOApi>(singletonCImpl, 29));
      this.provideOkHttpSocialSsoProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 34));
      this.provideRetrofitSocialSsoProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 33));
      // Social SSO chain at ids 32 to 34, consumed only by UserRepository.
      this.provideSocialSsoApiProvider = DoubleCheck.provider(new SwitchingProvider<SocialSSOApi>(singletonCImpl, 32));
      this.provideOkHttpTjbProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 37));
      this.provideRetrofitTjbProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 36));
      // Tjb chain at ids 35 to 37, read by UserRepository and HomeRepositoryImpl.
      this.provideTribunJualBeliApiProvider = DoubleCheck.provider(new SwitchingProvider<TribunJualBeliApi>(singletonCImpl, 35));
      this.provideOkHttpCenderalokaProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 40));
      this.provideRetrofitCenderalokaProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 39));
      // Cenderaloka chain at ids 38 to 40, consumed by UserRepository.
      this.provideCenderalokaApiProvider = DoubleCheck.provider(new SwitchingProvider<CenderalokaApi>(singletonCImpl, 38));
      this.provideOkHttpNbsMeProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 43));
      this.provideRetrofitNbsMeProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 42));
      // NbsMe chain at ids 41 to 43. TribunMeService feeds every tribun_me repository plus
      // UserRepository (28) and AuthRepository (44).
      this.provideTribunMeServiceProvider = DoubleCheck.provider(new SwitchingProvider<TribunMeService>(singletonCImpl, 41));
      // Assigned after the providers it depends on. As with all fields, the only requirement is
      // that every field is set before the first get().
      this.provideUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonCImpl, 28));
      this.provideOkHttpNbsAuthProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 47));
      this.provideRetrofitNbsAuthProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 46));
      // NbsAuth chain at ids 45 to 47, read only by AuthRepository (44).
      this.provideAuthNbsxDorvanoApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthNBSxDorvanoApi>(singletonCImpl, 45));
      this.provideAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 44));
      this.provideBookmarkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BookmarkRepository>(singletonCImpl, 48));
      this.provideCommentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CommentRepository>(singletonCImpl, 49));
      this.provideOkHttpGedeProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 52));
      this.provideRetrofitGedeProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 51));
      // Gede chain at ids 50 to 52, reached through GedeRepositoryImpl.
      this.provideGedeApiProvider = DoubleCheck.provider(new SwitchingProvider<GedeApi>(singletonCImpl, 50));
      this.trackTribunMeProvider = DoubleCheck.provider(new SwitchingProvider<TrackTribunMe>(singletonCImpl, 53));
      this.provideOkHttpNbsSubscriptionProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 56));
      this.provideRetrofitNbsSubscriptionProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 55));
      // NbsSubscription chain at ids 54 to 56, wrapped by SubscriptionRepositoryImpl.
      this.provideNbsSubscriptionServiceProvider = DoubleCheck.provider(new SwitchingProvider<NBSxTribunSubscriptionService>(singletonCImpl, 54));
      this.provideOkHttpMyValueProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 59));
      this.provideRetrofitLoyaltyProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 58));
      // Loyalty chain at ids 57 to 59. LoyaltyModule names its client MyValue.
      this.provideLoyaltyApiProvider = DoubleCheck.provider(new SwitchingProvider<LoyaltyApi>(singletonCImpl, 57));
      this.provideNewsApiProvider = DoubleCheck.provider(new SwitchingProvider<NewsApi>(singletonCImpl, 60));
      // NewsApi (60) and RecommendationApi (61) have no Retrofit of their own and reuse the one at
      // id 21.
      this.provideRecommendationApiProvider = DoubleCheck.provider(new SwitchingProvider<RecommendationApi>(singletonCImpl, 61));
      this.provideRemoteConfigDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigDataSource>(singletonCImpl, 62));
      this.providePreferenceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EncryptionRepository>(singletonCImpl, 63));
      this.trackSubscriptionProvider = DoubleCheck.provider(new SwitchingProvider<TrackSubscription>(singletonCImpl, 64));
      this.provideVodRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VodRepository>(singletonCImpl, 65));
      // Id 66 is the last, so the root switch covers ids 0 to 66: 67 cases, one per DoubleCheck
      // field assigned above.
      this.provideNotifHandlerProvider = DoubleCheck.provider(new SwitchingProvider<NotificationHandler>(singletonCImpl, 66));
    }

    @Override
    public void injectApp(App app) {
      // Delegates to injectApp2, which sets four members on the App instance.
      injectApp2(app);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No value is contributed to this Boolean set, so Hilt applies its default setting for the
      // fragment getContext flag.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new retained builder per call. Each build() on it makes a separate
      // ActivityRetainedCImpl.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Returns a new service builder per call. It needs only this root.
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public AnalyticsTrackerImpl analyticsTracker() {
      // The cached tracker of provideAnalyticsTrackerProvider (id 19), by its concrete type.
      return AnalyticsModule_ProvideAnalyticsTrackerImplFactory.provideAnalyticsTrackerImpl(provideAnalyticsTrackerProvider.get());
    }

    private HiltWorkerFactory hiltWorkerFactory() {
      // The worker map is empty, so this factory has no assisted worker factories registered. A
      // new factory is made on each call, and only injectApp2 calls it.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.<String, javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>>>of());
    }

    private OvalSession ovalSession() {
      // Creates a new OvalSession over the cached DataPreference. App receives one at injection.
      return new OvalSession(provideDataPrefProvider.get());
    }

    private JixieRepositoryImpl jixieRepositoryImpl() {
      // Uses the Application rather than the Context. A new repository is made per call, so the
      // AnalyticsTracker, AuthViewModel and JixieViewModel each hold a different one.
      return new JixieRepositoryImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), provideJixieApiProvider.get());
    }

    private OvalTrackerRepositoryImpl ovalTrackerRepositoryImpl() {
      // Only root case 19 calls this. Because that result is cached, one OvalTrackerRepositoryImpl
      // ends up inside the tracker.
      return new OvalTrackerRepositoryImpl(provideOvalTrackerApiProvider.get());
    }

    private App injectApp2(App instance) {
      // Members are set in this order: worker factory, OvalSession, FirebaseRemoteConfig,
      // FirebaseAnalytics. The last two are cached, so App gets the same objects that other
      // consumers of those bindings see.
      App_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      App_MembersInjector.injectOvalSession(instance, ovalSession());
      App_MembersInjector.injectRemoteConfig(instance, provideFirebaseRemoteConfigProvider.get());
      App_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
      return instance;
    }

    private FCMRepositoryImpl fCMRepositoryImpl() {
      // Built per call from the Application, FCMApi and two preferences. MainActivity,
      // TribunFCMService, AuthViewModel and NotificationSettingViewModel each get their own
      // instance.
      return new FCMRepositoryImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), provideFcmApiProvider.get(), provideDataPrefProvider.get(), provideUserPrefProvider.get());
    }

    private DetailNewsRepositoryImpl detailNewsRepositoryImpl() {
      // Wraps only NewDorvaNoApi, which runs over the tribun Retrofit.
      return new DetailNewsRepositoryImpl(provideNewDorvaNoApiProvider.get());
    }

    /**
     * Built anew on every call and used by many ViewModels and TribunFCMService. It wraps
     * DorvaNoApi and NewDorvaNoApi (both on the tribun Retrofit), NBSxDorvanoApi (the NbsBasic
     * Retrofit) and the cached NewsDatabase, and it takes the Application.
     */
    private AppRepositoryImpl appRepositoryImpl() {
      return new AppRepositoryImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), provideDorvaNoApiProvider.get(), provideNbsxDorvanoApiProvider.get(), provideNewsDatabaseProvider.get(), provideNewDorvaNoApiProvider.get());
    }

    private AuthRepositoryImpl authRepositoryImpl() {
      // Wraps UserPreference. GetLoggedInUseCase and LoyaltyViewModel use it.
      return new AuthRepositoryImpl(provideUserPrefProvider.get());
    }

    private HomeRepositoryImpl homeRepositoryImpl() {
      // Mixes the two tribun APIs with TribunJualBeliApi from the Tjb chain.
      return new HomeRepositoryImpl(provideDorvaNoApiProvider.get(), provideNewDorvaNoApiProvider.get(), provideTribunJualBeliApiProvider.get());
    }

    private GedeRepositoryImpl gedeRepositoryImpl() {
      // Used only through GetEventUseCase.
      return new GedeRepositoryImpl(provideGedeApiProvider.get());
    }

    private FeedsRepositoryImpl feedsRepositoryImpl() {
      // The tribun_me repositories built here (feeds, comment, share, profile, user, search and
      // post) all wrap the one cached TribunMeService, so they share the NbsMe client.
      return new FeedsRepositoryImpl(provideTribunMeServiceProvider.get());
    }

    private CommentRepositoryImpl commentRepositoryImpl() {
      // The tribun_me CommentRepositoryImpl, built anew per call.
      return new CommentRepositoryImpl(provideTribunMeServiceProvider.get());
    }

    private SharePostRepositoryImpl sharePostRepositoryImpl() {
      // A new share repository per call over the shared TribunMeService.
      return new SharePostRepositoryImpl(provideTribunMeServiceProvider.get());
    }

    private ProfileRepositoryImpl profileRepositoryImpl() {
      // Used by FeedsViewModel, FollowersFollowingViewModel and the tribun_me ProfileViewModel,
      // each receiving a separate instance.
      return new ProfileRepositoryImpl(provideTribunMeServiceProvider.get());
    }

    private ConfigurationRepositoryImpl configurationRepositoryImpl() {
      // Over NewDorvaNoApi. NewsViewModel, HomeViewModel and SplashViewModel each get their own.
      return new ConfigurationRepositoryImpl(provideNewDorvaNoApiProvider.get());
    }

    private TopicRepositoryImpl topicRepositoryImpl() {
      // Built fresh for each HomeViewModel, over NewDorvaNoApi.
      return new TopicRepositoryImpl(provideNewDorvaNoApiProvider.get());
    }

    private SubscriptionRepositoryImpl subscriptionRepositoryImpl() {
      // Wraps the subscription service from id 54. HomeViewModel and the two subscription
      // ViewModels each get a new one.
      return new SubscriptionRepositoryImpl(provideNbsSubscriptionServiceProvider.get());
    }

    private UserRepositoryImpl userRepositoryImpl() {
      // The tribun_me UserRepositoryImpl, not the domain UserRepository at id 28.
      return new UserRepositoryImpl(provideTribunMeServiceProvider.get());
    }

    private LoyaltyRepositoryImpl loyaltyRepositoryImpl() {
      // Built per call. Each of the three loyalty use case helpers below calls it, so one
      // LoyaltyViewModel gets three repositories.
      return new LoyaltyRepositoryImpl(provideLoyaltyApiProvider.get());
    }

    private GetOrCreateLoyaltyUseCase getOrCreateLoyaltyUseCase() {
      // Goes through LoyaltyModule's factory method rather than a constructor, with a fresh
      // repository.
      return LoyaltyModule_ProvideGetOrCreateLoyaltyUserUseCaseFactory.provideGetOrCreateLoyaltyUserUseCase(loyaltyRepositoryImpl());
    }

    private ClaimRewardUseCase claimRewardUseCase() {
      // Uses its own LoyaltyRepositoryImpl, separate from the other two loyalty use cases.
      return LoyaltyModule_ProvideClaimRewardUseCaseFactory.provideClaimRewardUseCase(loyaltyRepositoryImpl());
    }

    private GetJwtExternalTokenUseCase getJwtExternalTokenUseCase() {
      // The method and the module function carry different names. It still receives a fresh
      // LoyaltyRepositoryImpl like its two siblings.
      return LoyaltyModule_ProvideGetLoyaltyWebviewTokenUseCaseFactory.provideGetLoyaltyWebviewTokenUseCase(loyaltyRepositoryImpl());
    }

    private NewsRepositoryImpl newsRepositoryImpl() {
      // Holds both tribun APIs, which share the one Retrofit and OkHttp client at ids 21 and 22.
      return new NewsRepositoryImpl(provideDorvaNoApiProvider.get(), provideNewDorvaNoApiProvider.get());
    }

    private PlaylistRepositoryImpl playlistRepositoryImpl() {
      // Over NBSxDorvanoApi, the same API that VodRepository at id 65 uses.
      return new PlaylistRepositoryImpl(provideNbsxDorvanoApiProvider.get());
    }

    private ContentResolver contentResolver() {
      // Obtains a ContentResolver from the application Context on each call.
      return AppModule_ProvideContentResolverFactory.provideContentResolver(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private PostRepositoryImpl postRepositoryImpl() {
      // Each PostRepositoryImpl takes a ContentResolver as well as TribunMeService, so it can
      // reach both local media and the NbsMe service.
      return new PostRepositoryImpl(provideTribunMeServiceProvider.get(), contentResolver());
    }

    private ArticleRepositoryImpl articleRepositoryImpl() {
      // Reads the cached NewsApi and UserPreference.
      return new ArticleRepositoryImpl(provideNewsApiProvider.get(), provideUserPrefProvider.get());
    }

    private RecommendationRepositoryImpl recommendationRepositoryImpl() {
      // Takes RecommendationApi, UserPreference and Gson, all cached.
      return new RecommendationRepositoryImpl(provideRecommendationApiProvider.get(), provideUserPrefProvider.get(), provideGsonProvider.get());
    }

    private SearchTribunMeRepositoryImpl searchTribunMeRepositoryImpl() {
      // Built only for SearchTribunMeViewModel, over TribunMeService.
      return new SearchTribunMeRepositoryImpl(provideTribunMeServiceProvider.get());
    }

    private ServicesRepositoryImpl servicesRepositoryImpl() {
      // Combines the RemoteConfigDataSource with Gson.
      return new ServicesRepositoryImpl(provideRemoteConfigDataSourceProvider.get(), provideGsonProvider.get());
    }

    /**
     * Root-level provider whose id picks among 67 cases. The (T) cast is unchecked, so a field
     * paired with the wrong id fails with ClassCastException only where the value is used: for
     * example, Gson's field given id 7 would hand back a JixieApi.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case reads other root fields at call time, which is why they must all be assigned
        // before any get().
        switch (id) {
          case 0: // mobile.android.tribun.data.DataPreference 
          // Built from the app Context on the first get() of provideDataPrefProvider. Every later
          // get() returns that object.
          return (T) AppModule_ProvideDataPrefFactory.provideDataPref(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.google.firebase.remoteconfig.FirebaseRemoteConfig 
          // Takes no Context. The module obtains the instance by itself.
          return (T) AppModule_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig();

          case 2: // com.google.firebase.analytics.FirebaseAnalytics 
          // Needs only the application Context.
          return (T) AnalyticsModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.appsflyer.AppsFlyerLib 
          // Takes no arguments.
          return (T) AnalyticsModule_ProvideAppsFlyerLibFactory.provideAppsFlyerLib();

          case 4: // mobile.android.tribun.shared.analytics.mixpanel.MixpanelManagerImpl 
          // Pulls MixpanelAPI (id 5) and the session replay (id 6) through their cached providers.
          return (T) new MixpanelManagerImpl(singletonCImpl.provideMixpanelProvider.get(), singletonCImpl.provideSessionReplayProvider.get());

          case 5: // com.mixpanel.android.mpmetrics.MixpanelAPI 
          // Created from the application Context and shared by cases 4 and 6.
          return (T) AnalyticsModule_ProvideMixpanelFactory.provideMixpanel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.mixpanel.android.sessionreplay.MPSessionReplayInstance 
          // Called through AnalyticsModule.INSTANCE rather than a static factory class. It
          // receives the same MixpanelAPI as case 4.
          return (T) AnalyticsModule.INSTANCE.provideSessionReplay(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideMixpanelProvider.get());

          case 7: // mobile.android.tribun.data.jixie.remote.JixieApi 
          // Built from the Context and Gson, without any Retrofit binding from this switch.
          return (T) AnalyticsModule_ProvideJixieApiFactory.provideJixieApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get());

          case 8: // com.google.gson.Gson 
          // Gson takes no arguments and sits at the base of most network chains here.
          return (T) NetworkModule_ProvideGsonFactory.provideGson();

          case 9: // mobile.android.tribun.data.UserPreference 
          // Built from the application Context and the shared Gson.
          return (T) AppModule_ProvideUserPrefFactory.provideUserPref(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get());

          case 10: // mobile.android.tribun.data.ovaltracker.remote.OvalTrackerApi 
          // Like JixieApi, built from the Context and Gson.
          return (T) AnalyticsModule_ProvideOvalTrackerApiFactory.provideOvalTrackerApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get());

          case 11: // mobile.android.tribun.data.notification.remote.FCMApi 
          // FCMApi is created over the FCM Retrofit (id 12).
          return (T) NetworkModule_ProvideFcmApiFactory.provideFcmApi(singletonCImpl.provideRetrofitFcmProvider.get());

          case 12: // retrofit2.Retrofit 
          // Combines Gson with the FCM client from id 13.
          return (T) NetworkModule_ProvideRetrofitFcmFactory.provideRetrofitFcm(singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpFcmProvider.get());

          case 13: // okhttp3.OkHttpClient 
          // The FCM client takes the Context and the shared CookieJar.
          return (T) NetworkModule_ProvideOkHttpFcmFactory.provideOkHttpFcm(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCookieJarProvider.get());

          case 14: // okhttp3.CookieJar 
          // The CookieJar depends only on the Context, and every OkHttp client below receives this
          // single instance.
          return (T) NetworkModule_ProvideCookieJarFactory.provideCookieJar(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 15: // nbs.nucleo.android_tribun_player.presentation.VideoDataRepository 
          // Has no dependencies. DoubleCheck ensures there is only one instance.
          return (T) new VideoDataRepository();

          case 16: // mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference 
          // The tribun_me preference, built from the Context.
          return (T) AppModule_ProvideTribunMePrefFactory.provideTribunMePref(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 17: // nbs.nucleo.android_tribun_player.presentation.detail_video.AdsProvider 
          // Reads the cached FirebaseRemoteConfig from id 1.
          return (T) AppModule_ProvideAdsProviderFactory.provideAdsProvider(singletonCImpl.provideFirebaseRemoteConfigProvider.get());

          case 18: // nbs.nucleo.android_tribun_player.presentation.detail_video.LimitContent 
          // Takes no arguments.
          return (T) AppModule_ProvideContentLimitProviderFactory.provideContentLimitProvider();

          case 19: // mobile.android.tribun.tribunkit.analytics.AnalyticsTracker 
          // Takes eight arguments. The JixieRepositoryImpl and OvalTrackerRepositoryImpl built
          // here are captured once, because DoubleCheck caches this tracker.
          return (T) AnalyticsModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideFirebaseAnalyticsProvider.get(), singletonCImpl.provideAppsFlyerLibProvider.get(), singletonCImpl.mixpanelManagerImplProvider.get(), singletonCImpl.jixieRepositoryImpl(), singletonCImpl.provideUserPrefProvider.get(), singletonCImpl.provideDataPrefProvider.get(), singletonCImpl.ovalTrackerRepositoryImpl());

          case 20: // mobile.android.tribun.services.NewDorvaNoApi 
          // Uses the tribun Retrofit from id 21.
          return (T) NetworkModule_ProvideNewDorvaNoApiFactory.provideNewDorvaNoApi(singletonCImpl.provideRetrofitTribunProvider.get());

          case 21: // retrofit2.Retrofit 
          // Combines Gson with the tribun client at id 22.
          return (T) NetworkModule_ProvideRetrofitTribunFactory.provideRetrofitTribun(singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpTribunProvider.get());

          case 22: // okhttp3.OkHttpClient 
          // The tribun client takes the Context and the CookieJar.
          return (T) NetworkModule_ProvideOkHttpTribunFactory.provideOkHttpTribun(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCookieJarProvider.get());

          case 23: // mobile.android.tribun.services.DorvaNoApi 
          // Shares the tribun Retrofit with NewDorvaNoApi.
          return (T) NetworkModule_ProvideDorvaNoApiFactory.provideDorvaNoApi(singletonCImpl.provideRetrofitTribunProvider.get());

          case 24: // mobile.android.tribun.services.NBSxDorvanoApi 
          // Uses the NbsBasic Retrofit from id 25.
          return (T) NetworkModule_ProvideNbsxDorvanoApiFactory.provideNbsxDorvanoApi(singletonCImpl.provideRetrofitNbsBasicProvider.get());

          case 25: // retrofit2.Retrofit 
          // Combines Gson with the NbsBasic client at id 26.
          return (T) NetworkModule_ProvideRetrofitNbsBasicFactory.provideRetrofitNbsBasic(singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpNbsBasicProvider.get());

          case 26: // okhttp3.OkHttpClient 
          // The NbsBasic client takes the Context and the CookieJar.
          return (T) NetworkModule_ProvideOkHttpNbsBasicFactory.provideOkHttpNbsBasic(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCookieJarProvider.get());

          case 27: // mobile.android.tribun.model.local.NewsDatabase 
          // Built from the Context and cached, so all AppRepositoryImpl objects share it.
          return (T) AppModule_ProvideNewsDatabaseFactory.provideNewsDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 28: // mobile.android.tribun.domain.auth.repository.UserRepository 
          // Takes eight arguments across six separate network chains, so it is among the costliest
          // first get() calls in this switch.
          return (T) AppModule_ProvideUserRepositoryFactory.provideUserRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSsoApiProvider.get(), singletonCImpl.provideSocialSsoApiProvider.get(), singletonCImpl.provideNewDorvaNoApiProvider.get(), singletonCImpl.provideTribunJualBeliApiProvider.get(), singletonCImpl.provideCenderalokaApiProvider.get(), singletonCImpl.provideTribunMeServiceProvider.get(), singletonCImpl.provideTribunMePrefProvider.get(), singletonCImpl.provideUserPrefProvider.get());

          case 29: // mobile.android.tribun.data.auth.remote.SSOApi 
          // Uses the SSO Retrofit from id 30.
          return (T) NetworkModule_ProvideSsoApiFactory.provideSsoApi(singletonCImpl.provideRetrofitSsoProvider.get());

          case 30: // retrofit2.Retrofit 
          // Combines Gson with the SSO client at id 31.
          return (T) NetworkModule_ProvideRetrofitSsoFactory.provideRetrofitSso(singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpSsoProvider.get());

          case 31: // okhttp3.OkHttpClient 
          // The SSO client takes the Context and the CookieJar.
          return (T) NetworkModule_ProvideOkHttpSsoFactory.provideOkHttpSso(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCookieJarProvider.get());

          case 32: // mobile.android.tribun.data.auth.remote.SocialSSOApi 
          // Uses the SocialSso Retrofit from id 33.
          return (T) NetworkModule_ProvideSocialSsoApiFactory.provideSocialSsoApi(singletonCImpl.provideRetrofitSocialSsoProvider.get());

          case 33: // retrofit2.Retrofit 
          // Combines Gson with the SocialSso client at id 34.
          return (T) NetworkModule_ProvideRetrofitSocialSsoFactory.provideRetrofitSocialSso(singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpSocialSsoProvider.get());

          case 34: // okhttp3.OkHttpClient 
          // The SocialSso client takes the Context and the CookieJar.
          return (T) NetworkModule_ProvideOkHttpSocialSsoFactory.provideOkHttpSocialSso(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCookieJarProvider.get());

          case 35: // mobile.android.tribun.services.TribunJualBeliApi 
          // Uses the Tjb Retrofit from id 36.
          return (T) NetworkModule_ProvideTribunJualBeliApiFactory.provideTribunJualBeliApi(singletonCImpl.provideRetrofitTjbProvider.get());

          case 36: // retrofit2.Retrofit 
          // Combines Gson with the Tjb client at id 37.
          return (T) NetworkModule_ProvideRetrofitTjbFactory.provideRetrofitTjb(singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpTjbProvider.get());

          case 37: // okhttp3.OkHttpClient 
          // The Tjb client takes the Context and the CookieJar.
          return (T) NetworkModule_ProvideOkHttpTjbFactory.provideOkHttpTjb(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCookieJarProvider.get());

          case 38: // mobile.android.tribun.data.cenderaloka.remote.CenderalokaApi 
          // Uses the Cenderaloka Retrofit from id 39.
          return (T) NetworkModule_ProvideCenderalokaApiFactory.provideCenderalokaApi(singletonCImpl.provideRetrofitCenderalokaProvider.get());

          case 39: // retrofit2.Retrofit 
          // Combines Gson with the Cenderaloka client at id 40.
          return (T) NetworkModule_ProvideRetrofitCenderalokaFactory.provideRetrofitCenderaloka(singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpCenderalokaProvider.get());

          case 40: // okhttp3.OkHttpClient 
          // The Cenderaloka client takes the Context and the CookieJar.
          return (T) NetworkModule_ProvideOkHttpCenderalokaFactory.provideOkHttpCenderaloka(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCookieJarProvider.get());

          case 41: // mobile.android.tribun.tribun_me.data.service.TribunMeService 
          // Uses the NbsMe Retrofit from id 42.
          return (T) NetworkModule_ProvideTribunMeServiceFactory.provideTribunMeService(singletonCImpl.provideRetrofitNbsMeProvider.get());

          case 42: // retrofit2.Retrofit 
          // Combines Gson with the NbsMe client at id 43.
          return (T) NetworkModule_ProvideRetrofitNbsMeFactory.provideRetrofitNbsMe(singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpNbsMeProvider.get());

          case 43: // okhttp3.OkHttpClient 
          // Unlike most clients, this one also takes the NbsXTribunPreference, alongside the
          // Context and the CookieJar.
          return (T) NetworkModule_ProvideOkHttpNbsMeFactory.provideOkHttpNbsMe(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideTribunMePrefProvider.get(), singletonCImpl.provideCookieJarProvider.get());

          case 44: // mobile.android.tribun.tribun_me.data.repository.auth.AuthRepository 
          // Uses two different clients: TribunMeService goes over the NbsMe client (id 43), and
          // AuthNBSxDorvanoApi goes over the NbsAuth client (id 47).
          return (T) AppModule_ProvideAuthRepositoryFactory.provideAuthRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideTribunMeServiceProvider.get(), singletonCImpl.provideAuthNbsxDorvanoApiProvider.get());

          case 45: // mobile.android.tribun.tribun_me.data.service.AuthNBSxDorvanoApi 
          // Uses the NbsAuth Retrofit from id 46.
          return (T) NetworkModule_ProvideAuthNbsxDorvanoApiFactory.provideAuthNbsxDorvanoApi(singletonCImpl.provideRetrofitNbsAuthProvider.get());

          case 46: // retrofit2.Retrofit 
          // Combines Gson with the NbsAuth client at id 47.
          return (T) NetworkModule_ProvideRetrofitNbsAuthFactory.provideRetrofitNbsAuth(singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpNbsAuthProvider.get());

          case 47: // okhttp3.OkHttpClient 
          // Like the NbsMe client, this one receives the NbsXTribunPreference as well as the
          // Context and the CookieJar.
          return (T) NetworkModule_ProvideOkHttpNbsAuthFactory.provideOkHttpNbsAuth(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideTribunMePrefProvider.get(), singletonCImpl.provideCookieJarProvider.get());

          case 48: // mobile.android.tribun.core.repositories.bookmark.BookmarkRepository 
          // Built from UserPreference and Gson only, with no network API.
          return (T) AppModule_ProvideBookmarkRepositoryFactory.provideBookmarkRepository(singletonCImpl.provideUserPrefProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 49: // mobile.android.tribun.core.repositories.comment.CommentRepository 
          // This core CommentRepository is a cached singleton over NewDorvaNoApi and SSOApi. It is
          // a different type from the tribun_me CommentRepositoryImpl, which is built anew over
          // TribunMeService for each FeedsDetailViewModel.
          return (T) AppModule_ProvideCommentRepositoryFactory.provideCommentRepository(singletonCImpl.provideNewDorvaNoApiProvider.get(), singletonCImpl.provideSsoApiProvider.get(), singletonCImpl.provideUserPrefProvider.get());

          case 50: // mobile.android.tribun.data.remote.GedeApi 
          // Uses the Gede Retrofit from id 51.
          return (T) NetworkModule_ProvideGedeApiFactory.provideGedeApi(singletonCImpl.provideRetrofitGedeProvider.get());

          case 51: // retrofit2.Retrofit 
          // Combines Gson with the Gede client at id 52.
          return (T) NetworkModule_ProvideRetrofitGedeFactory.provideRetrofitGede(singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpGedeProvider.get());

          case 52: // okhttp3.OkHttpClient 
          // The Gede client takes the Context and the CookieJar.
          return (T) NetworkModule_ProvideOkHttpGedeFactory.provideOkHttpGede(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCookieJarProvider.get());

          case 53: // mobile.android.tribun.tribun_me.analytics.TrackTribunMe 
          // TrackTribunMe wraps the cached AnalyticsTracker from id 19.
          return (T) new TrackTribunMe(singletonCImpl.provideAnalyticsTrackerProvider.get());

          case 54: // mobile.android.tribun.subscription.data.serivce.NBSxTribunSubscriptionService 
          // Uses the NbsSubscription Retrofit from id 55.
          return (T) NetworkModule_ProvideNbsSubscriptionServiceFactory.provideNbsSubscriptionService(singletonCImpl.provideRetrofitNbsSubscriptionProvider.get());

          case 55: // retrofit2.Retrofit 
          // Combines Gson with the NbsSubscription client at id 56.
          return (T) NetworkModule_ProvideRetrofitNbsSubscriptionFactory.provideRetrofitNbsSubscription(singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpNbsSubscriptionProvider.get());

          case 56: // okhttp3.OkHttpClient 
          // Also takes the NbsXTribunPreference, the third client to do so after ids 43 and 47.
          return (T) NetworkModule_ProvideOkHttpNbsSubscriptionFactory.provideOkHttpNbsSubscription(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideTribunMePrefProvider.get(), singletonCImpl.provideCookieJarProvider.get());

          case 57: // mobile.android.tribun.features.loyalty.data.remote.LoyaltyApi 
          // Uses the loyalty Retrofit from id 58.
          return (T) LoyaltyModule_ProvideLoyaltyApiFactory.provideLoyaltyApi(singletonCImpl.provideRetrofitLoyaltyProvider.get());

          case 58: // retrofit2.Retrofit 
          // Combines Gson with the MyValue client at id 59.
          return (T) LoyaltyModule_ProvideRetrofitLoyaltyFactory.provideRetrofitLoyalty(singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpMyValueProvider.get());

          case 59: // okhttp3.OkHttpClient 
          // The MyValue client takes the Context and the CookieJar.
          return (T) LoyaltyModule_ProvideOkHttpMyValueFactory.provideOkHttpMyValue(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCookieJarProvider.get());

          case 60: // mobile.android.tribun.features.news.data.remote.NewsApi 
          // Reuses the tribun Retrofit at id 21 rather than a Retrofit of its own.
          return (T) NewsModule_ProvideNewsApiFactory.provideNewsApi(singletonCImpl.provideRetrofitTribunProvider.get());

          case 61: // mobile.android.tribun.features.recommendation.data.remote.RecommendationApi 
          // Also uses the tribun Retrofit at id 21, the same one as NewsApi.
          return (T) RecommendationModule_ProvideRecommendationApiFactory.provideRecommendationApi(singletonCImpl.provideRetrofitTribunProvider.get());

          case 62: // mobile.android.tribun.features.services.data.remote.RemoteConfigDataSource 
          // Reads the cached FirebaseRemoteConfig, so its data comes from the same instance App
          // receives.
          return (T) ServicesModule_ProvideRemoteConfigDataSourceFactory.provideRemoteConfigDataSource(singletonCImpl.provideFirebaseRemoteConfigProvider.get());

          case 63: // mobile.android.tribun.subscription.data.repository.EncryptionRepository 
          // Needs only the application Context.
          return (T) SubscriptionRemoteModule_ProvidePreferenceRepositoryFactory.providePreferenceRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 64: // mobile.android.tribun.shared.analytics.TrackSubscription 
          // Wraps the same cached AnalyticsTracker as TrackTribunMe at id 53.
          return (T) new TrackSubscription(singletonCImpl.provideAnalyticsTrackerProvider.get());

          case 65: // mobile.android.tribun.core.repositories.video.VodRepository 
          // VodRepository and PlaylistRepositoryImpl both sit on NBSxDorvanoApi, the NbsBasic
          // Retrofit (ids 24 to 26).
          return (T) AppModule_ProvideVodRepositoryFactory.provideVodRepository(singletonCImpl.provideNbsxDorvanoApiProvider.get());

          case 66: // mobile.android.tribun.shared.fcm.NotificationHandler 
          // Built from the Context and the cached DataPreference.
          return (T) AppModule_ProvideNotifHandlerFactory.provideNotifHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDataPrefProvider.get());

          // Reached only if a root provider was created with an id outside 0 to 66.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
