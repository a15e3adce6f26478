package id.dorvano.videoplayer

object DorvanoSharedPublicConfig {
    val BASIC_AUTH_PASSWORD = "YOUR_BASIC_AUTH_PASSWORD"
    val BASIC_AUTH_USERNAME = "YOUR_BASIC_AUTH_USERNAME"

    /**
     * These hosts carry no scheme, unlike WEBSOCKET_URL, which includes wss.
     */
    val BASE_URL_TRIBUN_X = "api.videoplatform.example"
    val BASE_URL_SPACEX = "api.spacexdata.com"

    val APPLICATION_NAME = "Example Video"
    val WEBSOCKET_URL = "wss://ws.videoplatform.example/ws"
}
