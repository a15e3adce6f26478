/*
 * Its invoke accepts an article interest and returns Unit, reading nothing from it.
 */
package mobile.android.tribun.features.recommendation.presentation

import mobile.android.tribun.features.news.domain.model.ArticleInterest

internal object ArticleInterestRemoveHandler {
    operator fun invoke(interest: ArticleInterest) = Unit
}
