/*
 * Loads a list page by page: loadMoreData fetches one response and emits it on fetchFlow, and
 * handleData appends the parsed items and picks the next PaginationState. The state acts as the
 * gate, since fetches start only while it is Idle and a mutex stops two from running at once.
 * Until handleData runs, the state stays loading or paginating and further loads do nothing.
 */
package mobile.android.tribun.tribun_me.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState

/**
 * Base view model to handle pagination
 */
abstract class BasePaginationViewModel<RESPONSE : Any, ITEM : Any> : ViewModel() {

    private var isInitialized = false

    protected abstract val data: MutableStateFlow<List<ITEM>>

    protected abstract val paginationLimit: Int

    val _paginationState = MutableStateFlow<PaginationState>(PaginationState.idle())

    val paginationState: StateFlow<PaginationState> = _paginationState.asStateFlow()

    /**
     * No replay or buffer, so a response emitted while nothing collects is dropped.
     */
    private val _fetchFlow = MutableSharedFlow<RESPONSE>()

    protected val fetchFlow = _fetchFlow.asSharedFlow()

    @Throws(
        ApiException::class
    )
    protected abstract suspend fun fetchFromRepository(): RESPONSE

    private val mutex = Mutex()

    fun loadMoreData() {
        // The Idle check is repeated inside the lock because two calls can pass this one before
        // either changes the state.
        if (paginationState.value !is PaginationState.Idle) return
        this.viewModelScope.launch {
            mutex.withLock {
                if (paginationState.value is PaginationState.Idle) {
                    _paginationState.update {
                        when {
                            data.value.isEmpty() -> PaginationState.loading()
                            else -> PaginationState.paginating()
                        }
                    }
                    try {
                        val res = fetchFromRepository()
                        _fetchFlow.emit(res)
                    } catch (error: Exception) {
                        _paginationState.update {
                            when {
                                data.value.isEmpty() -> PaginationState.fail(error)
                                else -> PaginationState.failOnPaginating(error)
                            }
                        }
                    }
                }
            }
        }
    }

    fun handleData(
        newData: List<ITEM>
    ) {
        val isEmptyResult = newData.isEmpty() && data.value.isEmpty()
        // A page shorter than paginationLimit ends paging; with limit 10, seven items append and
        // end, ten return to idle, and none with no data gives empty.
        val isLastPage = newData.isEmpty() || newData.size < paginationLimit
        when {
            isEmptyResult -> _paginationState.update { PaginationState.empty() }
            isLastPage -> {
                data.update { it + newData }
                _paginationState.update { PaginationState.end() }
            }

            else -> {
                data.update { it + newData }
                _paginationState.update { PaginationState.idle() }
            }
        }
    }

    /**
     * The flag is set right after the launch, so repeat calls do nothing.
     */
    open fun fetchDataForTheFirstTime() {
        if (!isInitialized) {
            loadMoreData()
            isInitialized = true
        }
    }

    open fun retry() {
        isInitialized = false
        data.update { emptyList() }
        _paginationState.update { PaginationState.idle() }
        fetchDataForTheFirstTime()
    }
}
