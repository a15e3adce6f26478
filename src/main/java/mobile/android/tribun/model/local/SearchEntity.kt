/*
 * Row of the searches table holding one search text; Room assigns id.
 */
package mobile.android.tribun.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("searches")
data class SearchEntity(
    @PrimaryKey(autoGenerate = true)
    val id:Int?=null,
    val text:String ?=null
)
