/*
 * Holds a channel detail result: ChannelDetailInfo carries one Channel, which nests its Provider,
 * and inherits whatever BaseResultData<Any> adds.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep
import com.zalsaro.common.base.BaseResultData

@Keep
data class ChannelDetailInfo(
    val channel: Channel
) : BaseResultData<Any>() {
    /**
     * Some flag-like fields are Strings, not Booleans (isParentLock, isTimeShift, isAds). Only
     * isTimeShift has a default (empty string), and only isAds may be null.
     */
    @Keep
    data class Channel(
        val channelName: String,
        val channelNumber: Int,
        val description: String,
        val id: Int,
        val isFavorites: Boolean,
        val isParentLock: String,
        val isPreview: Boolean,
        val isTimeShift: String = "",
        val logo: String,
        val padLogo: String,
        val pcLogo: String,
        val phoneLogo: String,
        val poster: String,
        val productId: String,
        val products: List<Any>,
        val provider: Provider,
        val quality: String,
        val recordDays: Int,
        val scheduleId: String,
        val star: String,
        val timeShift: Int,
        val userSig: String,
        val chatRoomId: String,
        val isAds: String?,
    ) {
        /**
         * All Provider fields are non-null Strings with no defaults, so each must be supplied when
         * a Provider is built.
         */
        @Keep
        data class Provider(
            val icon: String,
            val logo: String,
            val poster: String,
            val providerCode: String,
            val providerName: String
        )
    }
}
