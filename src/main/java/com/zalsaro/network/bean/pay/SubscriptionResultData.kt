/*
 * Models a subscription result as nested data classes: the result, a BaseResultData<Any>, holds
 * one Subscription pairing a Product with its ProductTime order record.
 */
package com.zalsaro.network.bean.pay

import androidx.annotation.Keep
import com.zalsaro.common.base.BaseResultData

@Keep
data class SubscriptionResultData(
    val subscription: Subscription
): BaseResultData<Any>() {
    @Keep
    data class Subscription(
        val product: Product,
        val productTime: ProductTime
    ) {
        /**
         * Every field is a non-null String; only grade is var, so it alone can change after
         * construction.
         */
        @Keep
        data class Product(
            val currency: String,
            val cycle: String,
            val cycleUnit: String,
            val description: String,
            val discountPrice: String,
            var grade: String,
            val icon: String,
            val isBuy: String,
            val isMonthFee: String,
            val payplan: String,
            val poster: String,
            val price: String,
            val productCode: String,
            val productId: String,
            val productName: String,
            val productType: String,
            val purchaseType: String,
            val tariff: String,
            val vposter: String
        )
        /**
         * The three times are Long values, while isPermanent is a String, not a Boolean.
         */
        @Keep
        data class ProductTime(
            val effectiveTime: Long,
            val expiredTime: Long,
            val isPermanent: String,
            val orderNo: String,
            val orderedTime: Long,
            val paymentMethod: String
        )
    }
}
