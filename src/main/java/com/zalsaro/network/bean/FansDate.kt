/*
 * Holds one page of subscription entries and a page count, with every field defaulting to empty or
 * zero.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep
import com.zalsaro.common.base.BaseResultData

@Keep
class FansDate (
    val subscribes : List<Subscribes> = emptyList(),
    val pageCount : Int = 0
) : BaseResultData<Any>(){
    /**
     * isSubscribe is the only mutable field; it is a string, not a boolean.
     */
    @Keep
    class Subscribes(
        val aboutMe : String = "",
        var isSubscribe : String = "",
        val createTime : Long = 0,
        val createTimeUTC : Long = 0,
        val avatar : String = "",
        val memberId : String = "",
        val nickName : String = ""
    )
}
