/*
 * Fetches topic choices from the injected API service through the inherited apiRequest helper. A
 * Firebase Performance trace starts before the call and is stopped in a finally block, so it ends
 * whether the request returns or throws.
 */
package mobile.android.tribun.repositories

import com.google.firebase.perf.metrics.Trace

import javax.inject.Inject

import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.model.topic.Choice
import mobile.android.tribun.services.NewDorvaNoApi
import mobile.android.tribun.services.SafeApiRequest

class TopicRepositoryImpl  @Inject constructor(private val newDorvaNoApi: NewDorvaNoApi) : SafeApiRequest(), TopicRepository {

    companion object {
        /**
         * Trace name for the choice fetch.
         */
        const val TASK_LIST_CHOICE = "task_list_choice"
    }

    override suspend fun fetchTopicChoiceList(): ApiResponse<List<Choice>> {
        val trace: Trace = Trace.create(TASK_LIST_CHOICE)
        trace.start()
        return try {

            apiRequest {
                newDorvaNoApi.getListTopicChoice()
            }
        } finally {

            trace.stop()
        }
    }


}
