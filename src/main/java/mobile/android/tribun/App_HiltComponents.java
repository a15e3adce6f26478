/*
 * Declares the Dagger component tree that supplies this app's dependencies: one singleton root
 * with nested subcomponents for the activity-retained, activity, view model, fragment, view,
 * view-with-fragment and service levels. Parent and child are linked only through the nested
 * builder modules. A module that lists a subcomponent lets its installer hand out that child's
 * Builder, and its @Binds exposes the Builder under the matching Hilt builder type. Each parent
 * returns those builders through the entry-point interfaces it implements, so a child can be built
 * only after its parent exists.
 */
package mobile.android.tribun;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import mobile.android.tribun.core.viewmodels.bookmark.BookmarkShortsViewModel_HiltModules;
import mobile.android.tribun.core.viewmodels.bookmark.BookmarkVideoViewModel_HiltModules;
import mobile.android.tribun.core.viewmodels.comment.CommentViewModel_HiltModules;
import mobile.android.tribun.di.AnalyticsBindModule;
import mobile.android.tribun.di.AnalyticsModule;
import mobile.android.tribun.di.ApiServiceModule;
import mobile.android.tribun.di.AppModule;
import mobile.android.tribun.di.NetworkModule;
import mobile.android.tribun.di.TimeModule;
import mobile.android.tribun.features.auth.di.AuthRepositoryModule;
import mobile.android.tribun.features.auth.presentation.AuthViewModel_HiltModules;
import mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel_HiltModules;
import mobile.android.tribun.features.event.presentation.EventViewModel_HiltModules;
import mobile.android.tribun.features.loyalty.di.LoyaltyModule;
import mobile.android.tribun.features.loyalty.di.LoyaltyRepositoryModule;
import mobile.android.tribun.features.loyalty.presentation.LoyaltyViewModel_HiltModules;
import mobile.android.tribun.features.news.di.NewsModule;
import mobile.android.tribun.features.news.di.NewsRepositoryModule;
import mobile.android.tribun.features.news.presentation.ArticleViewModel_HiltModules;
import mobile.android.tribun.features.notification.presentation.viewmodel.NotificationSettingViewModel_HiltModules;
import mobile.android.tribun.features.notification.presentation.viewmodel.NotificationViewModel_HiltModules;
import mobile.android.tribun.features.profile.presentation.ProfileViewModel_HiltModules;
import mobile.android.tribun.features.recommendation.di.RecommendationModule;
import mobile.android.tribun.features.recommendation.di.RecommendationRepositoryModule;
import mobile.android.tribun.features.recommendation.presentation.RecommendationViewModel_HiltModules;
import mobile.android.tribun.features.services.di.ServicesModule;
import mobile.android.tribun.features.services.di.ServicesRepositoryModule;
import mobile.android.tribun.features.services.presentation.ServiceViewModel_HiltModules;
import mobile.android.tribun.shared.deeplink.DeeplinkActivity_GeneratedInjector;
import mobile.android.tribun.shared.fcm.TribunFCMService_GeneratedInjector;
import mobile.android.tribun.subscription.di.SubscriptionRemoteModule;
import mobile.android.tribun.tribun_me.di.ImageLoaderModule;
import mobile.android.tribun.tribun_me.di.TribunMeRemoteModule;
import mobile.android.tribun.tribun_me.screen.detail.FeedsDetailViewModel_HiltModules;
import mobile.android.tribun.tribun_me.screen.feeds.FeedsViewModel_HiltModules;
import mobile.android.tribun.tribun_me.screen.post.PostViewModel_HiltModules;
import mobile.android.tribun.tribun_me.screen.post.viewmodel.PostLocationViewModel_HiltModules;
import mobile.android.tribun.tribun_me.screen.post.viewmodel.PostMediaPickerViewModel_HiltModules;
import mobile.android.tribun.tribun_me.screen.post.viewmodel.PostTagSelectorViewModel_HiltModules;
import mobile.android.tribun.tribun_me.screen.profile.viewmodel.FollowersFollowingViewModel_HiltModules;
import mobile.android.tribun.tribun_me.screen.recommendation_figure.viewmodel.RecommendationFigureViewModel_HiltModules;
import mobile.android.tribun.tribun_me.screen.search.SearchTribunMeViewModel_HiltModules;
import mobile.android.tribun.tribun_me.screen.user.viewmodel.LikesRepostPeopleViewModel_HiltModules;
import mobile.android.tribun.tribun_me.screen.user.viewmodel.MentionPeopleViewModel_HiltModules;
import mobile.android.tribun.tribun_me.screen.user.viewmodel.RepostPeopleViewModel_HiltModules;
import mobile.android.tribun.ui.playlist.detail.PlaylistDetailViewModel_HiltModules;
import mobile.android.tribun.ui.playlist.list.viewmodel.PlayListViewModel_HiltModules;
import mobile.android.tribun.ui.screens.detail.DetailNewsViewModel_HiltModules;
import mobile.android.tribun.ui.screens.detail_video.DetailVideoViewModel_HiltModules;
import mobile.android.tribun.ui.screens.home.HomeViewModel_HiltModules;
import mobile.android.tribun.ui.screens.news.NewsViewModel_HiltModules;
import mobile.android.tribun.ui.screens.onboarding.OnBoardingViewModel_HiltModules;
import mobile.android.tribun.ui.screens.search.SearchViewModel_HiltModules;
import mobile.android.tribun.ui.screens.splash.SplashViewModel_HiltModules;
import mobile.android.tribun.ui.screens.subscription.SubscriptionHistoryViewModel_HiltModules;
import mobile.android.tribun.ui.screens.subscription.SubscriptionLandingViewModel_HiltModules;
import mobile.android.tribun.ui.screens.webview.WebViewModel_HiltModules;
import mobile.android.tribun.viewmodels.AnalyticsViewModel_HiltModules;
import mobile.android.tribun.viewmodels.AppViewModel_HiltModules;
import mobile.android.tribun.viewmodels.JixieViewModel_HiltModules;
import mobile.android.tribun.viewmodels.LaunchViewModel_HiltModules;
import mobile.android.tribun.viewmodels.MainViewModel_HiltModules;
import mobile.android.tribun.viewmodels.UserMeViewModel_HiltModules;
import mobile.android.tribun.viewmodels.VideoViewModel_HiltModules;

import nbs.nucleo.android_tribun_player.TribunNucleoDetailActivity_GeneratedInjector;
import nbs.nucleo.android_tribun_player.TribunNucleoDetailVerticalActivity_GeneratedInjector;
import nbs.nucleo.android_tribun_player.presentation.comment.CommentVideoActivity_GeneratedInjector;
import nbs.nucleo.android_tribun_player.viewmodel.VodContentViewModel_HiltModules;

/**
 * Serves only as a namespace that groups the nested components and builder modules.
 */
public final class App_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated, since every member is a
   * nested type.
   */
  private App_HiltComponents() {
  }

  /**
   * Innermost level, for views built with a fragment context. It installs no modules, so it
   * resolves everything from FragmentC and the levels above. Only FragmentC installs
   * ViewWithFragmentCBuilderModule, so this is the only way to reach it.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {

    /**
     * Dagger implements this builder. Extending ViewWithFragmentComponentBuilder lets
     * ViewWithFragmentCBuilderModule hand it out under that Hilt type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level child of ActivityC. Installing ViewWithFragmentCBuilderModule makes
   * ViewWithFragmentC its child, and ViewWithFragmentComponentBuilderEntryPoint is how that
   * builder is fetched from it. FragmentEntryPoint exposes the fragment's default view model
   * factories.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public static abstract class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {

    // Exposed as FragmentComponentBuilder through FragmentCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-level child of ActivityC, reached through ViewCBuilderModule. It has no modules of its
   * own, so every binding comes from ActivityC and above.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {

    /**
     * Exposed as ViewComponentBuilder through ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC. Each BindsModule here has a KeyModule for the same view model in
   * ActivityRetainedC, so a new view model needs an entry in both lists. AnalyticsViewModel and
   * ProfileViewModel each exist in two packages, and Java cannot import two classes with the same
   * simple name, so one of each is written fully qualified. ImageLoaderModule is installed only
   * here, so its bindings are visible to view models but not to activities or fragments.
   */
  @Subcomponent(
      modules = {
          AppViewModel_HiltModules.BindsModule.class,
          BookmarkViewModel_HiltModules.BindsModule.class,
          EventViewModel_HiltModules.BindsModule.class,
          PlayListViewModel_HiltModules.BindsModule.class,
          PlaylistDetailViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          NewsViewModel_HiltModules.BindsModule.class,
          ArticleViewModel_HiltModules.BindsModule.class,
          RecommendationViewModel_HiltModules.BindsModule.class,
          RecommendationFigureViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          OnBoardingViewModel_HiltModules.BindsModule.class,
          LaunchViewModel_HiltModules.BindsModule.class,
          JixieViewModel_HiltModules.BindsModule.class,
          DetailNewsViewModel_HiltModules.BindsModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          WebViewModel_HiltModules.BindsModule.class,
          LoyaltyViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          VideoViewModel_HiltModules.BindsModule.class,
          SubscriptionHistoryViewModel_HiltModules.BindsModule.class,
          SubscriptionLandingViewModel_HiltModules.BindsModule.class,
          ServiceViewModel_HiltModules.BindsModule.class,
          AnalyticsViewModel_HiltModules.BindsModule.class,
          nbs.nucleo.android_tribun_player.viewmodel.AnalyticsViewModel_HiltModules.BindsModule.class,
          DetailVideoViewModel_HiltModules.BindsModule.class,
          BookmarkVideoViewModel_HiltModules.BindsModule.class,
          BookmarkShortsViewModel_HiltModules.BindsModule.class,
          UserMeViewModel_HiltModules.BindsModule.class,
          CommentViewModel_HiltModules.BindsModule.class,
          VodContentViewModel_HiltModules.BindsModule.class,
          FeedsViewModel_HiltModules.BindsModule.class,
          PostViewModel_HiltModules.BindsModule.class,
          PostMediaPickerViewModel_HiltModules.BindsModule.class,
          PostLocationViewModel_HiltModules.BindsModule.class,
          PostTagSelectorViewModel_HiltModules.BindsModule.class,
          FeedsDetailViewModel_HiltModules.BindsModule.class,
          mobile.android.tribun.tribun_me.screen.profile.ProfileViewModel_HiltModules.BindsModule.class,
          RepostPeopleViewModel_HiltModules.BindsModule.class,
          LikesRepostPeopleViewModel_HiltModules.BindsModule.class,
          MentionPeopleViewModel_HiltModules.BindsModule.class,
          FollowersFollowingViewModel_HiltModules.BindsModule.class,
          SearchTribunMeViewModel_HiltModules.BindsModule.class,
          NotificationSettingViewModel_HiltModules.BindsModule.class,
          ImageLoaderModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    // Exposed as ViewModelComponentBuilder through ViewModelCBuilderModule. Only ActivityRetainedC
    // installs that module, so each ViewModelC can use the bindings of ActivityRetainedC and
    // SingletonC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level child of ActivityRetainedC. It installs the builder modules for FragmentC and
   * ViewC and hands those builders out through FragmentComponentBuilderEntryPoint and
   * ViewComponentBuilderEntryPoint. Each activity injector interface it implements adds one inject
   * method, so these five activities receive their fields at this level.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public static abstract class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector, DeeplinkActivity_GeneratedInjector, TribunNucleoDetailActivity_GeneratedInjector, TribunNucleoDetailVerticalActivity_GeneratedInjector, CommentVideoActivity_GeneratedInjector {

    // Exposed as ActivityComponentBuilder via ActivityCBuilderModule and returned through
    // ActivityComponentBuilderEntryPoint on ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Level that outlives configuration changes: a child of SingletonC and the parent of ActivityC
   * and ViewModelC. The KeyModules here pair with the BindsModules in ViewModelC.
   * HiltWrapper_SavedStateHandleModule makes a SavedStateHandle available to view models built
   * below it.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AppViewModel_HiltModules.KeyModule.class,
          EventViewModel_HiltModules.KeyModule.class,
          BookmarkViewModel_HiltModules.KeyModule.class,
          PlayListViewModel_HiltModules.KeyModule.class,
          PlaylistDetailViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          NewsViewModel_HiltModules.KeyModule.class,
          ArticleViewModel_HiltModules.KeyModule.class,
          RecommendationViewModel_HiltModules.KeyModule.class,
          RecommendationFigureViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          OnBoardingViewModel_HiltModules.KeyModule.class,
          LaunchViewModel_HiltModules.KeyModule.class,
          JixieViewModel_HiltModules.KeyModule.class,
          DetailNewsViewModel_HiltModules.KeyModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          WebViewModel_HiltModules.KeyModule.class,
          LoyaltyViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          VideoViewModel_HiltModules.KeyModule.class,
          SubscriptionHistoryViewModel_HiltModules.KeyModule.class,
          SubscriptionLandingViewModel_HiltModules.KeyModule.class,
          ServiceViewModel_HiltModules.KeyModule.class,
          AnalyticsViewModel_HiltModules.KeyModule.class,
          nbs.nucleo.android_tribun_player.viewmodel.AnalyticsViewModel_HiltModules.KeyModule.class,
          DetailVideoViewModel_HiltModules.KeyModule.class,
          BookmarkVideoViewModel_HiltModules.KeyModule.class,
          BookmarkShortsViewModel_HiltModules.KeyModule.class,
          UserMeViewModel_HiltModules.KeyModule.class,
          CommentViewModel_HiltModules.KeyModule.class,
          VodContentViewModel_HiltModules.KeyModule.class,
          FeedsViewModel_HiltModules.KeyModule.class,
          PostViewModel_HiltModules.KeyModule.class,
          PostMediaPickerViewModel_HiltModules.KeyModule.class,
          PostLocationViewModel_HiltModules.KeyModule.class,
          PostTagSelectorViewModel_HiltModules.KeyModule.class,
          FeedsDetailViewModel_HiltModules.KeyModule.class,
          mobile.android.tribun.tribun_me.screen.profile.ProfileViewModel_HiltModules.KeyModule.class,
          RepostPeopleViewModel_HiltModules.KeyModule.class,
          LikesRepostPeopleViewModel_HiltModules.KeyModule.class,
          MentionPeopleViewModel_HiltModules.KeyModule.class,
          FollowersFollowingViewModel_HiltModules.KeyModule.class,
          SearchTribunMeViewModel_HiltModules.KeyModule.class,
          NotificationSettingViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

    // Exposed as ActivityRetainedComponentBuilder via ActivityRetainedCBuilderModule, which
    // SingletonC installs.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-level child of SingletonC with no modules of its own, so only singleton bindings reach
   * it. Implementing TribunFCMService_GeneratedInjector gives it that service's inject method.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent, TribunFCMService_GeneratedInjector {

    /**
     * Exposed as ServiceComponentBuilder and returned through ServiceComponentBuilderEntryPoint on
     * SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApiServiceModule.class,
          AppModule.class,
          mobile.android.tribun.tribun_me.di.AppModule.class,
          AnalyticsModule.class,
          AnalyticsBindModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AuthRepositoryModule.class,
          NewsModule.class,
          NewsRepositoryModule.class,
          LoyaltyModule.class,
          LoyaltyRepositoryModule.class,
          RecommendationModule.class,
          RecommendationRepositoryModule.class,
          SubscriptionRemoteModule.class,
          ServicesModule.class,
          ServicesRepositoryModule.class,
          TribunMeRemoteModule.class,
          NetworkModule.class,
          ApplicationContextModule.class,
          TimeModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, App_GeneratedInjector, AnalyticsModule.AnalyticsEntryPoint {
  }

  /**
   * Listing ViewWithFragmentC under subcomponents makes it a child of whichever component installs
   * this module, which here is only FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * A request for ViewWithFragmentComponentBuilder resolves to the Dagger-built
     * ViewWithFragmentC.Builder, with no extra code.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Makes FragmentC a child of ActivityC, the only component installing this module.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets a request for FragmentComponentBuilder resolve to FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Lets a request for ViewComponentBuilder resolve to ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Makes ViewModelC a child of ActivityRetainedC.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Lets a request for ViewModelComponentBuilder resolve to ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Makes ActivityC a child of ActivityRetainedC.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Lets a request for ActivityComponentBuilder resolve to ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Makes ActivityRetainedC a child of SingletonC.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets a request for ActivityRetainedComponentBuilder resolve to ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Makes ServiceC a child of SingletonC.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Without this binding, the entry point on SingletonC that returns ServiceComponentBuilder
     * would have nothing to resolve to, and Dagger would report it unbound.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
