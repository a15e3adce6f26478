/*
 * Groups two data classes, each holding one exception, so subscribers can tell an app-token
 * failure from a user authorization failure by type.
 */
package id.dorvano.videoplayer.utils.event

import id.dorvano.videoplayer.utils.exception.AppTokenException
import id.dorvano.videoplayer.utils.exception.UnauthorizedException

class SessionEvent {
    data class AppTokenUnauthorized(
        val error: AppTokenException,
    )

    data class UserUnauthorized(
        val error: UnauthorizedException,
    )
}
