/*
 * Models four outcomes of loading notification entities: a loaded list, an error message, loading
 * in progress, or nothing to show.
 */
package mobile.android.tribun.features.notification.presentation.state

import mobile.android.tribun.model.local.NotificationEntity

sealed class NotificationUiState {
    data class Success(val data: List<NotificationEntity>): NotificationUiState()
    data class Error(val message: String): NotificationUiState()
    object Loading: NotificationUiState()
    object Empty: NotificationUiState()
}
