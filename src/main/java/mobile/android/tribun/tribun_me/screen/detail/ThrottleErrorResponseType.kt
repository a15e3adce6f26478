/*
 * Subclassing Guava's TypeToken keeps the full generic type BaseResponse<ThrottleErrorResponse>
 * readable at runtime, despite type erasure.
 */
package mobile.android.tribun.tribun_me.screen.detail

import com.google.common.reflect.TypeToken

import mobile.android.tribun.tribun_me.data.response.BaseResponse
import mobile.android.tribun.tribun_me.data.response.ThrottleErrorResponse

class ThrottleErrorResponseType: TypeToken<BaseResponse<ThrottleErrorResponse>>()
