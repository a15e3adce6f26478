/*
 * Holds the state of a location picker for a post: a search query, the chosen place, a lookup
 * status and the nearby places found by PostLocationProvider. getCurrentLocation sets the status
 * to LOADING and asks the provider for places. When the provider calls back, it stores the places
 * and sets SUCCESS or FAIL. The stored places and the query are combined into
 * filteredLocationByQuery, so typing only refilters the list already held and never starts a new
 * lookup.
 */
package mobile.android.tribun.tribun_me.screen.post.viewmodel

import android.content.Context
import android.location.LocationManager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import mobile.android.tribun.tribun_me.screen.post.model.LocationMetaData
import mobile.android.tribun.tribun_me.screen.post.utils.PostLocationProvider
import mobile.android.tribun.tribun_me.screen.post.utils.ResultType

class PostLocationViewModel @Inject constructor() : ViewModel() {

    private var locationJob: Job? = null
    /**
     * Counts the lookups started; each lookup captures its own value so that only the newest one
     * may write results.
     */
    private var locationLookupId = 0
    private val postLocationProvider: PostLocationProvider = PostLocationProvider()
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery
        .asStateFlow()

    private val _selectedLocation = MutableStateFlow<LocationMetaData?>(null)
    val selectedLocation: StateFlow<LocationMetaData?> = _selectedLocation
        .asStateFlow()

    private val _resultState = MutableStateFlow<ResultType>(ResultType.IDLE)
    val resultState: StateFlow<ResultType> = _resultState.asStateFlow()

    private val _nearbyLocations = MutableStateFlow<List<LocationMetaData>>(emptyList())
    /**
     * Recomputed whenever either the query or the nearby list changes; stateIn keeps the upstream
     * running for five seconds after the last collector leaves and starts from an empty list.
     */
    val filteredLocationByQuery: StateFlow<List<LocationMetaData>> =
        combine(
            _searchQuery,
            _nearbyLocations
        ) { query, locations ->
            return@combine if (query.isNotEmpty()) {
                // Case-insensitive substring match, so the query "park" keeps "City Park"; an
                // empty query returns the whole list unfiltered.
                locations.filter { it.name.contains(query, ignoreCase = true) }
            } else {
                locations
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    fun setQuery(newQuery: String) {
        _searchQuery.update { newQuery }
    }

    fun setSelectedLocation(location: LocationMetaData?) {
        _selectedLocation.update { location }
    }

    fun setResult(resultType: ResultType) {
        _resultState.update { resultType }
    }

    fun getCurrentLocation(context: Context) {
        setResult(ResultType.LOADING)
        locationJob?.cancel()
        locationJob = null
        // A callback from an earlier lookup sees a different id and returns early: once a second
        // call has taken id 2, any late result carrying id 1 is dropped.
        val lookupId = ++locationLookupId
        locationJob = viewModelScope.launch {
            postLocationProvider.getCurrentLocation(
                context = context,
                onSuccess = { locations ->
                    if (lookupId != locationLookupId) return@getCurrentLocation
                    // Places sharing a name are shown only once
                    _nearbyLocations.update {
                        locations.distinctBy { it -> it.name }
                    }
                    setResult(ResultType.SUCCESS)
                },
                onFail = {
                    if (lookupId != locationLookupId) return@getCurrentLocation
                    setResult(ResultType.FAIL)
                }
            )
        }
    }

    fun isGpsEnabled(context: Context): Boolean {
        // Only the GPS provider is checked, so a device with network location on but GPS off gives
        // false.
        val locationManager = (context.getSystemService(Context.LOCATION_SERVICE)) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
