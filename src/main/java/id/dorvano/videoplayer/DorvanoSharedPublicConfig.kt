/*
 * Holds shared constants for credentials, hosts and the app name; BackendConfig wraps one value as
 * a host and the WebSocket value as a base URL.
 */
package id.dorvano.videoplayer

import mobile.android.tribun.di.BackendConfig

object DorvanoSharedPublicConfig {
    val BASIC_AUTH_PASSWORD = "YOUR_BASIC_AUTH_PASSWORD"
    val BASIC_AUTH_USERNAME = "YOUR_BASIC_AUTH_USERNAME"

    val BASE_URL_TRIBUN_X = BackendConfig.host("api.videoplatform.example")
    val BASE_URL_SPACEX = "api.spacexdata.com"

    val APPLICATION_NAME = "Example Video"
    val WEBSOCKET_URL = BackendConfig.baseUrl("wss://ws.videoplatform.example/ws")
}
