/*
 * Serves comments in two ways: as a paged stream driven by a page URL, and as a single fetched
 * page kept in Compose state. Setting the URL through callComment makes commentPagingFlow switch
 * to the repository's paging flow for that URL. callCommentStat fetches one page on its own and
 * replaces the listKomen value.
 */
package mobile.android.tribun.viewmodels

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import mobile.android.tribun.model.Komentar
import mobile.android.tribun.repositories.CommentRepository

@HiltViewModel
class CommentViewModel @Inject constructor(
    private val commentRepository: CommentRepository
) : BaseViewModel() {

    /**
     * A StateFlow ignores a value equal to its current one, so passing the same URL again does not
     * restart paging.
     */
    private val _urlPage = MutableStateFlow("")
    val urlPage: StateFlow<String> = _urlPage.asStateFlow()

    private var _listItem = mutableStateOf(emptyList<Komentar>())
    val listKomen: MutableState<List<Komentar>> = _listItem

    fun callComment(urlPage: String) {
        viewModelScope.launch {
            _urlPage.value = urlPage
        }
    }

    /**
     * flatMapLatest cancels the previous URL's paging flow on each change, and cachedIn keeps
     * loaded pages for new collectors until viewModelScope ends.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val commentPagingFlow: Flow<PagingData<Komentar>> = urlPage
        .flatMapLatest { id ->
            Log.d("COMMENT","isi ${id}")
            commentRepository.getCommentPaging(id)
        }.catch  {
            Log.d("COMMENT","err-> ${it}")

        }.cachedIn(viewModelScope)

    fun callCommentStat(urlPage: String,page:Int) {
        viewModelScope.launch {
            // Each call asks for 10 comments, and listKomen changes only when status is true and
            // komentar is non-null.
            val response= commentRepository.getComments(urlPage,page,10)
            if(response.status){
                response.result.komentar?.toMutableList()
                    ?.let { _listItem.value=it }
            }

        }
    }

}
