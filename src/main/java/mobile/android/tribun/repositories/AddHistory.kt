/*
 * Records a history entry in the local database at most once per guid, checking for an existing
 * row before inserting.
 */
package mobile.android.tribun.repositories

import mobile.android.tribun.model.local.HistoryEntity

internal suspend fun AppRepositoryImpl.addHistory(historyEntity: HistoryEntity) {
    // A history entry with a null guid is never stored.
    val guid = historyEntity.guid ?:return
    if (!newsDb.HistoryDao().doesDataExist(guid)) {
        newsDb.HistoryDao().insertHistory(historyEntity)
    }
}
