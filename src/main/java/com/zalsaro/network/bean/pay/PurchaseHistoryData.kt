/*
 * Holds one page of purchase history: the current page number, the total page count and the orders
 * on that page. Each order may carry a nested content record, and the class extends BaseResultData
 * with an Any type argument.
 */
package com.zalsaro.network.bean.pay

import androidx.annotation.Keep
import com.zalsaro.common.base.BaseResultData

/**
 * Keep stops code shrinking from removing or renaming this class and its fields; each nested class
 * carries its own annotation.
 */
@Keep
data class PurchaseHistoryData(
    val currPage: Int,
    val orders: List<Order>,
    val pageCount: Int
) : BaseResultData<Any>() {
    /**
     * Of an order's fields, only contentInfo may be null.
     */
    @Keep
    data class Order(
        val currency: String,
        val cycle: Int,
        val description: String,
        val effectiveTime: Long,
        val expiredTime: Long,
        val fee: Double,
        val orderNo: String,
        val price: Double,
        val orderedTime: Long,
        val paymentMethod: String,
        val productId: Int,
        val productType: String,
        val productName: String,
        val purchaseType: String,
        val isPermanent: String,
        val contentType: String,
        val contentInfo: ContentInfo?
    )

    /**
     * Of this record's fields, only assetId and listSort may be null.
     */
    @Keep
    data class ContentInfo(
        val contentId: String,
        val title: String,
        val type: String,
        val description: String,
        val poster: String,
        val vPoster: String,
        val productId: String,
        val isLock: Boolean,
        val url: String,
        val channelId: String,
        val assetId: String?,
        val listSort: Int?
    )
}
