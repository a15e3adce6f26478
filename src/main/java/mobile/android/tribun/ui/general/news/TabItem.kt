package mobile.android.tribun.ui.general.news

/**
 * One tab of a pager tab row: the label [title] and the [id] of its section. News sections also
 * carry their onboarding flag and the API path that loads them; video sections their orientation.
 */
data class TabItem(
    val title: String,
    val id: String?,
    val onBoarding: Int? = null,
    val pathApi: String? = null,
    val typePathApi: String? = null,
    val orientationId: String? = null,
)
