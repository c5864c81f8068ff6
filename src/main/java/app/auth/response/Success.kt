/*
 * Result case that wraps a successful BaseResponse.
 */
package app.auth.response

import com.prividex.brirorel.api.model.BaseResponse

data class Success(val response: BaseResponse) : Result()
