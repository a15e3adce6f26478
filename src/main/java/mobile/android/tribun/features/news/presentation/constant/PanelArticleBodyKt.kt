/*
 * Maps each sizing mode back to itself, compiled under a fixed JVM class name.
 */
@file:JvmName("PanelArticleBodyKt")

package mobile.android.tribun.features.news.presentation.constant

/**
 * Keep only known sizing modes.
 */
fun PanelArticleBody.coerceValid(): PanelArticleBody =
    when (this) {
        PanelArticleBody.Half,
        PanelArticleBody.Expanded -> this
    }
