/*
 * Supplies the home screen with news in two ways: a paged stream of cached HomeEntity rows mapped
 * to News through PagingNewsFlow, and a one-shot article load whose outcome is published as
 * Compose state.
 */
package mobile.android.tribun.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import mobile.android.tribun.UIState
import mobile.android.tribun.model.News
import mobile.android.tribun.model.local.HomeEntity
import mobile.android.tribun.repositories.AppRepository
import mobile.android.tribun.services.DorvanoException
import retrofit2.HttpException

class HomeViewModel @Inject constructor(
    private val repository: AppRepository,
    pager: Pager<Int, HomeEntity>
) : BaseViewModel() {

    var uiState: UIState by mutableStateOf(UIState.Loading)
        private set

    /**
     * Null PagingData is dropped before mapping, and cachedIn keeps the loaded pages alive in
     * viewModelScope, so re-collecting the flow reuses them instead of starting again.
     */
    val newsPagingFlow: Flow<PagingData<News>> =
        PagingNewsFlow(pager.flow.filterNotNull()).cachedIn(viewModelScope)

    fun callTest() {
        viewModelScope.launch {
            uiState = UIState.Loading
            // Only DorvanoException and HttpException become UIState.Error; any other exception
            // escapes the coroutine and leaves uiState at Loading.
            uiState =
                try {
                    UIState.Success(repository.getArticles())
                } catch (ex: DorvanoException) {
                    UIState.Error()
                } catch (ex: HttpException) {
                    UIState.Error()
                }
        }
    }
}
