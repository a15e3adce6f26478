package mobile.android.tribun.features.news.presentation.event

/**
 * One-off results of ArticleViewModel, handled by ArticleDetailEffectHandler: a link to share, or a
 * short message.
 */
sealed class ArticleDetailEffect {
    data class ShareResult(val url: String) : ArticleDetailEffect()
    data class Toast(val message: String) : ArticleDetailEffect()
}
