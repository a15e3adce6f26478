package mobile.android.tribun.features.news.presentation

/**
 * No-op action used by the news article body.
 */
private object ArticleBodyEmptyAction : () -> Unit {
    /**
     * Declared as an object, so every use shares one instance.
     */
    override fun invoke() { /* empty action */ }
}
