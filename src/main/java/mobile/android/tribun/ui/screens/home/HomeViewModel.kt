/*
 * Backs the home screen with one read-only StateFlow per section, each fed by a private
 * MutableStateFlow that a matching load function fills from a repository, use case or remote
 * config. Each loader sets isLoading and clears the error, then stores the fetched list or an
 * error message, and clears isLoading when it finishes. The loaders are independent and run only
 * when the screen calls them, apart from the subscription flag read in init. Seasonal data is
 * chained: loading the categories starts an article load for the first category, and later
 * category picks cancel the running article load before starting a new one. The dynamic home
 * layout is parsed from a remote config JSON string chosen by build environment, and the user
 * profile check writes the ad-free benefit and subscription into preferences.
 */
package mobile.android.tribun.ui.screens.home

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await
import mobile.android.tribun.BuildConfig
import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.domain.auth.repository.UserRepository
import mobile.android.tribun.domain.usecase.GetEventUseCase
import mobile.android.tribun.repositories.AppRepository
import mobile.android.tribun.repositories.ConfigurationRepository
import mobile.android.tribun.repositories.HomeRepository
import mobile.android.tribun.repositories.TopicRepository
import mobile.android.tribun.shared.common.Resource
import mobile.android.tribun.subscription.data.repository.SubscriptionRepository
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference
import mobile.android.tribun.ui.screens.home.state.AdvertisementListState
import mobile.android.tribun.model.DynamicHomeItem
import mobile.android.tribun.ui.screens.home.state.DynamicHomeState
import mobile.android.tribun.ui.screens.home.state.EventListState
import mobile.android.tribun.ui.screens.home.state.LiveVideoListState
import mobile.android.tribun.ui.screens.home.state.NewsLatestListState
import mobile.android.tribun.ui.screens.home.state.NewsPopularListState
import mobile.android.tribun.ui.screens.home.state.SeasonalEventCategory
import mobile.android.tribun.ui.screens.home.state.SeasonalEventState
import mobile.android.tribun.ui.screens.home.state.SubscriptionBannerState
import mobile.android.tribun.ui.screens.home.state.TopicChoiceListState
import mobile.android.tribun.ui.screens.home.state.TopicListState
import mobile.android.tribun.ui.screens.home.state.TrendingTagListState
import mobile.android.tribun.ui.screens.home.state.VideoLocalExperienceListState
import mobile.android.tribun.ui.screens.home.state.VideoViralListState
import nbs.nucleo.android_tribun_player.data.userme.state.UserMeState
import nbs.nucleo.android_tribun_player.utils.orFalse

/**
 * Hilt supplies every constructor dependency; dataPreference is public so the screen can read it
 * directly, while the rest stay private to the loaders below.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val configurationRepository: ConfigurationRepository,
    private val topicRepository: TopicRepository,
    private val remoteConfig: FirebaseRemoteConfig,
    private val appRepository: AppRepository,
    private val userRepository: UserRepository,
    private val subscriptionRepository: SubscriptionRepository,
    val dataPreference: DataPreference,
    private val userPreference: UserPreference,
    private val nbsXTribunPreference: NbsXTribunPreference,
    private val getEventUseCase: GetEventUseCase,
) : ViewModel() {
    /**
     * Each private mutable flow below is written only inside this class and exposed through a
     * read-only StateFlow, so collectors always see the latest value but cannot change it.
     */
    private val _stateTrendingList = MutableStateFlow(TrendingTagListState())
    val stateTrendingList: StateFlow<TrendingTagListState> = _stateTrendingList

    private val _stateTopicList = MutableStateFlow(TopicListState())
    val stateTopicList: StateFlow<TopicListState> = _stateTopicList

    private val _stateVideoViral = MutableStateFlow(VideoViralListState())
    val stateVideoViral: StateFlow<VideoViralListState> = _stateVideoViral

    private val _stateVideoLocalExp = MutableStateFlow(VideoLocalExperienceListState())
    val stateVideoLocalExp: StateFlow<VideoLocalExperienceListState> = _stateVideoLocalExp

    private val _stateNewsLatest = MutableStateFlow(NewsLatestListState())
    val stateNewsLatestList: StateFlow<NewsLatestListState> = _stateNewsLatest

    private val _stateTopicChoiceList = MutableStateFlow(TopicChoiceListState())
    val stateTopicChoiceList: StateFlow<TopicChoiceListState> = _stateTopicChoiceList

    private val _stateEventList = MutableStateFlow(EventListState())
    val stateEventList: StateFlow<EventListState> = _stateEventList

    private val _stateVideoLiveList = MutableStateFlow(LiveVideoListState())
    val stateVideoLiveList: StateFlow<LiveVideoListState> = _stateVideoLiveList

    private val _stateNewsPopularList = MutableStateFlow(NewsPopularListState())
    val stateNewsPopularList: StateFlow<NewsPopularListState> = _stateNewsPopularList

    private val _stateAdvertisementList = MutableStateFlow(AdvertisementListState())
    val stateAdvertisementList: StateFlow<AdvertisementListState> = _stateAdvertisementList

    /**
     * Unlike the other backing flows, this one is internal, so code elsewhere in the same module
     * can write the dynamic home state directly.
     */
    internal val _stateDynamicHome = MutableStateFlow(DynamicHomeState())
    val stateDynamicHome: StateFlow<DynamicHomeState> = _stateDynamicHome

    private val _seasonalEvent = MutableStateFlow(SeasonalEventState())
    val seasonalEvent: StateFlow<SeasonalEventState> = _seasonalEvent

    private val _seasonalEventArticle = MutableStateFlow(SeasonalEventCategory())
    val seasonalEventArticle: StateFlow<SeasonalEventCategory> = _seasonalEventArticle

    private val _subscriptionBanner = MutableStateFlow(SubscriptionBannerState())
    val subscriptionBanner: StateFlow<SubscriptionBannerState> = _subscriptionBanner.asStateFlow()

    /**
     * Holds the profile from userMeValidation; the loading flag is only ever set to false here, on
     * both success and failure.
     */
    private val _userMe = MutableStateFlow(UserMeState())
    val userMe: StateFlow<UserMeState> = _userMe.asStateFlow()

    private var isUserMeLoaded = false

    /**
     * Passed straight through from the repository without a StateFlow wrapper, so each collector
     * gets the repository flow's own behaviour.
     */
    val notifCount: Flow<Int> = appRepository.numberOfNotification

    /**
     * Tracks the article load started by loadSeasonalEventArticle; setSelectedCategoryIndex uses
     * it to cancel a superseded load.
     */
    private var seasonalArticleJob: Job? = null

    /**
     * Index of the selected seasonal category tab, starting at 0; setSelectedCategoryIndex updates
     * it together with the article load.
     */
    private val _selectedCategoryIndex = MutableStateFlow(0)
    val selectedCategoryIndex: StateFlow<Int> = _selectedCategoryIndex

    /**
     * The index is updated before the new load starts, so the tab highlight changes at once while
     * the articles for categoryXid are still loading.
     */
    fun setSelectedCategoryIndex(index: Int, categoryXid: String) {
        _selectedCategoryIndex.value = index
        // Each call cancels the previous article load, so only the latest selection sets the data.
        seasonalArticleJob?.cancel()
        loadSeasonalEventArticle(categoryXid)
    }

    /**
     * Returns the launched Job so a caller can wait for or cancel it; the errorMessage is cleared
     * to an empty string rather than null at the start.
     */
    fun loadSubscriptionBanner() = viewModelScope.launch {
        _subscriptionBanner.update {
            it.copy(isLoading = true, errorMessage = "")
        }

        try {
            val response = subscriptionRepository.getBannerSubscription()
            _subscriptionBanner.update {
                it.copy(isLoading = false, bannerResponse = response)
            }
        } catch (e: Exception) {
            _subscriptionBanner.update {
                it.copy(isLoading = false, errorMessage = e.message.toString())
            }
        }
    }

    // Fungsi untuk load seasonal categories
    fun loadSeasonalEvent() {
        // The outer try only carries the finally, so isLoading is cleared whether the inner block
        // succeeds, records an error or is cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _seasonalEvent.value = _seasonalEvent.value.copy(isLoading = true, errorMessage = null)

                try {
                    val response = appRepository.getSeasonalCategory()
                    Log.d("HomeViewModel", "loadSeasonalCategory $response")
                    // A missing data object or items list becomes an empty list, so the state list
                    // is replaced even when the response carries nothing.
                    val items = response.data?.items ?: emptyList()

                    _seasonalEvent.value = _seasonalEvent.value.copy(
                        list = items
                    )

                    // Only the first widget's first category is loaded automatically. For example,
                    // with items [W1, W2] and W1.categories [c1, c2], the articles for c1.xid are
                    // requested and W2 is ignored here.
                    if (items.isNotEmpty()) {
                        val widgetItem = items[0]
                        val categories = widgetItem.categories

                        if (!categories.isNullOrEmpty()) {
                            val firstCategoryxid = categories.firstOrNull()?.xid
                            firstCategoryxid?.let {
                                // This starts a new article job without cancelling an earlier one,
                                // unlike setSelectedCategoryIndex.
                                loadSeasonalEventArticle(it)
                            }
                        }
                    }

                } catch (e: Exception) {
                    _seasonalEvent.value = _seasonalEvent.value.copy(
                        errorMessage = "An error occurred: ${e.message}"
                    )
                }

            } finally {
                // This runs after the article load has been launched but not finished, so the
                // category spinner can clear while the articles are still loading.
                _seasonalEvent.value = _seasonalEvent.value.copy(isLoading = false)
            }
        }
    }

    // Fungsi untuk load seasonal articles berdasarkan categories
    fun loadSeasonalEventArticle(categoryXid: String) {
        // The Job is stored so the next category selection can cancel this one before its results
        // arrive.
        seasonalArticleJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                _seasonalEventArticle.value = _seasonalEventArticle.value.copy(isLoading = true, errorMessage = null)

                try {
                    // When this job is cancelled during the suspending call, the cancellation
                    // arrives as an exception, which the catch below also receives.
                    val response = appRepository.getSeasonalArticle(categoryXid)
                    Log.d("HomeViewModel", "loadSeasonalArticle $response")
                    _seasonalEventArticle.value = _seasonalEventArticle.value.copy(
                        list = response.data
                    )

                } catch (e: Exception) {
                    // The isActive check keeps a cancelled load from writing its cancellation
                    // message over the state that the newer load now owns.
                    if (isActive) _seasonalEventArticle.value = _seasonalEventArticle.value.copy(
                        errorMessage = "An error occurred: ${e.message}"
                    )
                }

            } finally {
                // The same check stops a cancelled load from clearing isLoading while the
                // replacement load is still running.
                if (isActive) _seasonalEventArticle.value = _seasonalEventArticle.value.copy(isLoading = false)
            }
        }
    }

    /**
     * Follows the common loader pattern: on failure the earlier list is kept, because only
     * errorMessage is copied in, so the screen can still show stale data with an error.
     */
    fun loadTrendingTag() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _stateTrendingList.value = _stateTrendingList.value.copy(isLoading = true, errorMessage = null)

                try {
                    val response = homeRepository.getTagList()
                    Log.d("HomeViewModel", "loadTrendingTag $response")
                    _stateTrendingList.value = _stateTrendingList.value.copy(
                        list = response.data
                    )

                } catch (e: Exception) {
                    _stateTrendingList.value = _stateTrendingList.value.copy(
                        errorMessage = "An error occurred: ${e.message}"
                    )
                }

            } finally {
                // Runs on success, failure and cancellation alike, so the loading flag cannot stay
                // stuck at true once this coroutine ends.
                _stateTrendingList.value = _stateTrendingList.value.copy(isLoading = false)
            }
        }
    }

    /**
     * Same loader pattern, with the topic sections taken from the configuration repository's
     * section list.
     */
    fun loadTopicList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _stateTopicList.value = _stateTopicList.value.copy(isLoading = true, errorMessage = null)

                try {
                    val response = configurationRepository.fetchConfigSectonList()
                    Log.d("HomeViewModel", "loadTopicList $response")
                    _stateTopicList.value = _stateTopicList.value.copy(
                        list = response.data
                    )

                } catch (e: Exception) {
                    _stateTopicList.value = _stateTopicList.value.copy(
                        errorMessage = "An error occurred: ${e.message}"
                    )
                }

            } finally {
                _stateTopicList.value = _stateTopicList.value.copy(isLoading = false)
            }
        }
    }

    /**
     * Same loader pattern, filling the topic choices from the topic repository.
     */
    fun loadTopicChoiceList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _stateTopicChoiceList.value = _stateTopicChoiceList.value.copy(isLoading = true, errorMessage = null)

                try {
                    val response = topicRepository.fetchTopicChoiceList()
                    Log.d("HomeViewModel", "loadTopicChoiceList $response")
                    _stateTopicChoiceList.value = _stateTopicChoiceList.value.copy(
                        list = response.data
                    )

                } catch (e: Exception) {
                    _stateTopicChoiceList.value = _stateTopicChoiceList.value.copy(
                        errorMessage = "An error occurred: ${e.message}"
                    )
                }

            } finally {
                _stateTopicChoiceList.value = _stateTopicChoiceList.value.copy(isLoading = false)
            }
        }
    }

    /**
     * Unlike the other loaders, this one runs on the default viewModelScope dispatcher and gets a
     * Resource result instead of catching exceptions itself.
     */
    fun loadEventList() {
        viewModelScope.launch {
            _stateEventList.update { it.copy(isLoading = true, errorMessage = null) }

            when (val result = getEventUseCase()) {
                is Resource.Loading -> {
                    // A Loading result leaves the state in loading, and nothing further updates it
                    // from this call.
                    _stateEventList.update { it.copy(isLoading = true, errorMessage = null) }
                }

                is Resource.Success -> {
                    val events = result.data

                    // Only the first event with pinned == 1 becomes pinnedEvent, and the filter
                    // drops every pinned event. For example, [A pinned, B, C pinned, D, E, F, G,
                    // H] gives pinnedEvent A and list [B, D, E, F, G]; C appears nowhere.
                    val pinnedEvent = events.firstOrNull { it.pinned == 1 }

                    // up to five events besides the pinned one
                    val filteredList =
                        events.asSequence()
                            .filter { it.pinned != 1 }
                            .take(5)
                            .toList()

                    _stateEventList.update {
                        it.copy(
                            isLoading = false,
                            list = filteredList,
                            pinnedEvent = pinnedEvent,
                            errorMessage = null
                        )
                    }
                }

                is Resource.Error -> {
                    _stateEventList.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = result.message.ifBlank { "Terjadi kesalahan, coba beberapa saat lagi." }
                        )
                    }
                }
            }
        }
    }

    /**
     * Results are kept only when response.success is exactly true; a false or null flag stores the
     * response's own message as the error.
     */
    fun loadVideoViral() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _stateVideoViral.value = _stateVideoViral.value.copy(isLoading = true, errorMessage = null)

                try {
                    // These fixed arguments are passed as they are; this call and the one in
                    // loadVideoLocalExp differ only in the fifth argument and the tag string.
                    val response = appRepository.getListVOD(0,5,null,null,2, "VIRAL")
                    Log.d("HomeViewModel", "loadVideoViral $response")

                    if (response.success == true) {
                        _stateVideoViral.value = response.data?.items?.let {
                            _stateVideoViral.value.copy(
                                list = it
                            )
                        }!!

                    } else {
                        _stateVideoViral.value = _stateVideoViral.value.copy(
                            errorMessage = response.message
                        )
                    }

                } catch (e: Exception) {
                    _stateVideoViral.value = _stateVideoViral.value.copy(
                        errorMessage = "An error occurred: ${e.message}"
                    )
                }

            } finally {
                _stateVideoViral.value = _stateVideoViral.value.copy(isLoading = false)
            }
        }
    }

    /**
     * Mirrors loadVideoViral with its own fixed arguments and state, but writes no log line.
     */
    fun loadVideoLocalExp() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _stateVideoLocalExp.value = _stateVideoLocalExp.value.copy(isLoading = true, errorMessage = null)

                try {
                    val response = appRepository.getListVOD(0,5,null,null,1, "LOCAL_EXP")

                    if (response.success == true) {
                        _stateVideoLocalExp.value = response.data?.items?.let {
                            _stateVideoLocalExp.value.copy(
                                list = it
                            )
                        }!!

                    } else {
                        _stateVideoLocalExp.value = _stateVideoLocalExp.value.copy(
                            errorMessage = response.message
                        )
                    }

                } catch (e: Exception) {
                    _stateVideoLocalExp.value = _stateVideoLocalExp.value.copy(
                        errorMessage = "An error occurred: ${e.message}"
                    )
                }

            } finally {
                _stateVideoLocalExp.value = _stateVideoLocalExp.value.copy(isLoading = false)
            }
        }
    }

    /**
     * Checks response.status rather than a success field; a status that is false or null keeps the
     * old list and stores response.message.
     */
    fun loadNewsLatestList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _stateNewsLatest.value = _stateNewsLatest.value.copy(isLoading = true, errorMessage = null)

                try {
                    val response = homeRepository.getNewsLatest()
                    Log.d("HomeViewModel", "loadTopicList $response")
                    if (response.status == true) {
                        _stateNewsLatest.value = _stateNewsLatest.value.copy(
                            list = response.data
                        )
                    } else {
                        _stateNewsLatest.value = _stateNewsLatest.value.copy(
                            errorMessage = response.message
                        )
                    }

                } catch (e: Exception) {
                    _stateNewsLatest.value = _stateNewsLatest.value.copy(
                        errorMessage = "An error occurred: ${e.message}"
                    )
                }

            } finally {
                _stateNewsLatest.value = _stateNewsLatest.value.copy(isLoading = false)
            }
        }
    }

    /**
     * Asks for live streams with fixed arguments; the resulting list excludes any null entries.
     */
    fun loadVideoLiveList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _stateVideoLiveList.value = _stateVideoLiveList.value.copy(isLoading = true, errorMessage = null)

                try {
                    val response = appRepository.getListLiveStream(5, "latest", "LIVE")
                    Log.d("HomeViewModel", "loadVideoLiveList $response")

                    val data = response.data
                    val items = data?.items

                    // A state is built only when both data and items are present. For example,
                    // items [v1, null, v2] becomes the list [v1, v2].
                    val state = if (data != null && items != null) {
                        _stateVideoLiveList.value.copy(
                            list = items.filterNotNull()
                        )
                    } else {
                        null
                    }
                    _stateVideoLiveList.value = state!!

                } catch (e: Exception) {
                    _stateVideoLiveList.value = _stateVideoLiveList.value.copy(
                        errorMessage = "An error occurred: ${e.message}"
                    )
                }

            } finally {
                _stateVideoLiveList.value = _stateVideoLiveList.value.copy(isLoading = false)
            }
        }
    }

    /**
     * Same loader pattern, requesting popular news with fixed arguments 1 and 5.
     */
    fun loadNewsPopularList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _stateNewsPopularList.value = _stateNewsPopularList.value.copy(isLoading = true, errorMessage = null)

                try {
                    val response = homeRepository.getNewsPopuler(1, 5)
                    Log.d("HomeViewModel", "loadNewsPopularList $response")
                    _stateNewsPopularList.value = _stateNewsPopularList.value.copy(
                        list = response.data
                    )

                } catch (e: Exception) {
                    _stateNewsPopularList.value = _stateNewsPopularList.value.copy(
                        errorMessage = "An error occurred: ${e.message}"
                    )
                }

            } finally {
                _stateNewsPopularList.value = _stateNewsPopularList.value.copy(isLoading = false)
            }
        }
    }

    /**
     * The first log line is written on the calling thread before the coroutine starts, and the
     * second is written once the response arrives.
     */
    fun loadAdvertisementList() {
        Log.d("HomeViewModel", "loadAdvertisementList")
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _stateAdvertisementList.value = _stateAdvertisementList.value.copy(isLoading = true, errorMessage = null)

                try {
                    val response = homeRepository.getListAdvertisement(1, 5)
                    Log.d("HomeViewModel", "loadAdvertisementList $response")
                    _stateAdvertisementList.value = _stateAdvertisementList.value.copy(
                        list = response.data
                    )

                } catch (e: Exception) {
                    _stateAdvertisementList.value = _stateAdvertisementList.value.copy(
                        errorMessage = "An error occurred: ${e.message}"
                    )
                }

            } finally {
                _stateAdvertisementList.value = _stateAdvertisementList.value.copy(isLoading = false)
            }
        }
    }

    /**
     * Sets the loading flag before fetching, and every path below ends with isLoading false,
     * either here or in handleDefaultValues.
     */
    fun fetchRemoteConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            _stateDynamicHome.value = _stateDynamicHome.value.copy(isLoading = true, errorMessage = null)

            try {
                // fetchAndActivate yields true only when newly fetched values were activated;
                // false means the values already active are unchanged.
                val updated = remoteConfig.fetchAndActivate().await()
                if (updated) {
                    val gson = Gson()
                    // The JSON under the build's key is parsed as a list of DynamicHomeItem, and
                    // the result replaces data in the state.
                    val listType = object : TypeToken<List<DynamicHomeItem?>?>() {}.type
                    val remoteData: List<DynamicHomeItem> = gson.fromJson(
                        remoteConfig.getString(dynamicHomePathBasedOnBuild),
                        listType
                    )

                    // The state update is switched to the main dispatcher once parsing has
                    // finished on the IO dispatcher.
                    withContext(Dispatchers.Main) {
                        _stateDynamicHome.update { current ->
                            current.copy(isLoading = false, data = remoteData)
                        }
                    }
                } else {
                    // Even without new values, handleDefaultValues still parses whatever is
                    // currently active, so the layout is filled but errorMessage is set to this
                    // text.
                    handleDefaultValues("Fetch was successful but no new data was activated.")
                }
            } catch (e: Exception) {
                // Fetch or parse failures fall back to the currently active values, with the
                // exception message as the error.
                handleDefaultValues(e.message)
            }
        }
    }

    /**
     * Launches its own coroutine, so the caller returns before the fallback parse finishes; the
     * error argument is stored next to the parsed data.
     */
    private fun handleDefaultValues(error: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val gson = Gson()
                val listType = object : TypeToken<List<DynamicHomeItem?>?>() {}.type
                // Reads the same build-specific key as fetchRemoteConfig, this time from the
                // values already active without fetching.
                val remoteData: List<DynamicHomeItem> = gson.fromJson(
                    remoteConfig.getString(dynamicHomePathBasedOnBuild),
                    listType
                )

                withContext(Dispatchers.Main) {
                    _stateDynamicHome.update { current ->
                        current.copy(
                            isLoading = false,
                            data = remoteData,
                            errorMessage = error
                        )
                    }
                }
            } catch (e: Exception) {
                // If even the active values cannot be parsed, the old data is kept, and only the
                // loading flag and the exception message change.
                withContext(Dispatchers.Main) {
                    _stateDynamicHome.update { current ->
                        current.copy(
                            isLoading = false,
                            errorMessage = e.message
                        )
                    }
                }
            }
        }
    }

    /**
     * The comparison is case-sensitive: ENV "dev" selects "dynamic_home_dev", while "Dev" or any
     * other value selects "dynamic_home".
     */
    private val dynamicHomePathBasedOnBuild: String
        get() = if (BuildConfig.ENV.equals("dev", ignoreCase = false)) {
            "dynamic_home_dev"
        } else {
            "dynamic_home"
        }
    /**
     * Stores the profile in the state first and then derives the ad-free benefit and subscription
     * that other screens read from preferences.
     */
    fun userMeValidation() = viewModelScope.launch {
        try {
            val response = userRepository.getUserTribunMe()

            _userMe.update {
                it.copy(isLoading = false, userMe = response.data)
            }
            Log.d("HomeViewModel", "userMeValidation $response")

            val profileData = response.data
            val subscription = profileData?.subscription
            // hasAds is true only when the banned flag is not set, the subscription status id is 1
            // and one benefit has key "ADS_FREE". A null subscription or benefit list makes it
            // false, because the comparisons then see null.
            val hasAds = !profileData?.isBanned.orFalse() &&
                    subscription?.status?.id == 1 &&
                    subscription?.benefits?.any { it.key == "ADS_FREE" } == true

            // simpan ads benefit
            userPreference.saveHasAdsBenefit(hasAds)

            // simpan langganan user
            nbsXTribunPreference.userSubscription = profileData?.subscription

            // Set only after both preferences are written, so it stays false whenever the fetch or
            // either save throws.
            isUserMeLoaded = true

        } catch (e: Exception) {
            _userMe.update {
                it.copy(isLoading = false, error = e.message.toString())
            }
        }
    }

    /**
     * Starts false until the first read of the remote config flag replaces it.
     */
    private val _subscriptionEnabled = MutableStateFlow(false)

    val subscriptionEnabled: StateFlow<Boolean> = _subscriptionEnabled.asStateFlow()

    /**
     * Reads only the values that are already active and fetches nothing, so it must be called
     * again after fetchRemoteConfig to see newly activated values.
     */
    fun subscriptionEnabled() {
        viewModelScope.launch {
            _subscriptionEnabled.value = remoteConfig.getBoolean("subscription_enabled")
        }
    }

    /**
     * Runs on construction, before any fetch from this class, so the first value reflects whatever
     * remote config values are active at that point.
     */
    init {
        // Load the flag initially
        subscriptionEnabled()
    }

}
