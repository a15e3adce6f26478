/*
 * Declares a suspending fetch of topic choices wrapped in ApiResponse.
 */
package mobile.android.tribun.repositories

import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.model.topic.Choice

interface TopicRepository {
    suspend fun fetchTopicChoiceList(): ApiResponse<List<Choice>>

}
