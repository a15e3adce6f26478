/*
 * Holds string keys for two base URLs and three network clients; each value is a lookup name, not
 * a URL.
 */
package id.dorvano.videoplayer.utils.constant

object CoreModuleConstant {
    const val BASE_URL_TRIBUN   = "BASE_URL_TRIBUN"
    const val BASE_URL_SPACEX   = "BASE_URL_SPACEX"

    const val NETWORK_CLIENT_SPACEX = "NETWORK_CLIENT_SPACEX"
    const val TRIBUN_NETWORK_CLIENT = "tribun_network"
    const val SOCKET_HTTP_CLIENT    = "SOCKET_HTTP_CLIENT"
}
