package mobile.android.tribun.utils

/**
 * UI states of a post action; Error carries its message.
 */
sealed interface UIPostState {

  object Default : UIPostState
  object Loading : UIPostState
  object Success : UIPostState
  data class Error(val msg: String) : UIPostState

}
