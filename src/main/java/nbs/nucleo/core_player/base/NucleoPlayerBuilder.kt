/*
 * Turns a set of playback options into a configured ExoPlayer, with optional IMA ads, Widevine DRM
 * and side-loaded subtitles. The setters only store values in mutable fields. build() reads them
 * in this order: it creates the ads loader, builds the HTTP and generic data source factories,
 * sets load control and track selection, then merges the main media source with the subtitle
 * sources and prepares the player. setMediaSourceAndPlay reuses the same fields to swap content on
 * an existing player, and releaseAdsLoader tears down the one ads loader the builder owns.
 * setAdsTag has to be called before build for ads to load, and setMimeType only wins if it comes
 * after setUrl.
 */
package nbs.nucleo.core_player.base

import android.content.Context
import android.net.Uri
import androidx.media3.common.AdViewProvider
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.util.Log
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLivePlaybackSpeedControl
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.SingleSampleMediaSource
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import nbs.nucleo.core_player.NucleoPlayerView
import nbs.nucleo.core_player.base.constant.NucleoPlayerDefaultConstants
import nbs.nucleo.core_player.model.NucleoSubtitle

/**
 * Holds mutable configuration plus the ads loader it creates, so one instance can serve both build
 * and later setMediaSourceAndPlay calls with the same settings.
 */
class NucleoPlayerBuilder(private val context: Context) {
    companion object {
        private const val TAG = "NucleoPlayerBuilder"
        private const val DEFAULT_MIME_TYPE = "application/mp4"
        /**
         * Default buffer durations in milliseconds, used as field initialisers and as
         * setBufferConfiguration defaults.
         */
        private const val MIN_BUFFER_DURATION_MS = 15000
        private const val MAX_BUFFER_DURATION_MS = 50000
        private const val BUFFER_FOR_PLAYBACK_MS = 2500
        private const val BUFFER_FOR_PLAYBACK_AFTER_REBUFFED_MS = 5000
    }

    /**
     * When set, this replaces the default load control completely, so values given to
     * setBufferConfiguration are ignored.
     */
    private var customLoadControl: LoadControl? = null
    /**
     * Owned by this builder: initializeAdsLoader replaces it and releaseAdsLoader releases and
     * clears it.
     */
    private var adsLoader: ImaAdsLoader? = null
    private var url: String = ""
    /**
     * Used only as the Widevine license URI, and only when mimeType is DASH.
     */
    private var proxyUrl: String = ""
    /**
     * Chooses the media source factory in createMediaSource and is stamped onto the MediaItem.
     */
    private var mimeType: String = DEFAULT_MIME_TYPE
    private var autoPlay: Boolean = true
    private var subtitles: List<NucleoSubtitle> = emptyList()
    /**
     * One MIME type shared by every subtitle in the list.
     */
    private var subtitleMimeTypes: String = ""
    private var userAgent: String = "NBSPlayer/1.0"
    private var connectTimeoutMs: Int = 15000
    private var readTimeoutMs: Int = 15000
    private var volume: Float = 1.0f

    private var minBufferMs: Int = MIN_BUFFER_DURATION_MS
    private var maxBufferMs: Int = MAX_BUFFER_DURATION_MS
    private var bufferForPlaybackMs: Int = BUFFER_FOR_PLAYBACK_MS
    private var bufferForPlaybackAfterRebuffedMs: Int = BUFFER_FOR_PLAYBACK_AFTER_REBUFFED_MS

    /**
     * Starting track selection rules; setAdaptiveConfiguration replaces them wholesale and build
     * adds further flags on top.
     */
    private var trackSelectionParameters: DefaultTrackSelector.Parameters =
        DefaultTrackSelector.Parameters
            .Builder(context)
            .setAllowVideoMixedMimeTypeAdaptiveness(true)
            .build()

    private var adsTagUrl: String = ""

    /**
     * Derives mimeType from the URL ending, ignoring case: "a/live.M3U8" becomes HLS. An ending
     * after a query, as in "a.mpd?t=1", falls to the progressive MP4 default.
     */
    fun setUrl(url: String) = apply {
        this.url = url
        this.mimeType =
            when {
                url.endsWith(".mpd", ignoreCase = true) -> "application/dash+xml"
                url.endsWith(".m3u8", ignoreCase = true) -> "application/x-mpegURL"
                url.endsWith(".mp4", ignoreCase = true) -> "application/mp4"
                else -> DEFAULT_MIME_TYPE
            }
    }

    fun getCurrentUrl(): String = url

    /**
     * Rebuilds the parameters from a fresh builder, so the earlier mixed MIME type default is
     * replaced by allowMixedBitrates. The Int.MAX_VALUE and zero defaults leave size limits open.
     * It takes effect only on the next build.
     */
    fun setAdaptiveConfiguration(
        minWidth: Int = 0,
        maxWidth: Int = Int.MAX_VALUE,
        minHeight: Int = 0,
        maxHeight: Int = Int.MAX_VALUE,
        allowMixedBitrates: Boolean = true,
        viewportWidth: Int = 0,
        viewportHeight: Int = 0,
        orientationMay: Boolean = true,
    ) = apply {
        trackSelectionParameters =
            DefaultTrackSelector.Parameters
                .Builder(context)
                .setMaxVideoSize(maxWidth, maxHeight)
                .setMinVideoSize(minWidth, minHeight)
                .setViewportSize(viewportWidth, viewportHeight, orientationMay)
                .setAllowVideoMixedMimeTypeAdaptiveness(allowMixedBitrates)
                .setForceHighestSupportedBitrate(false)
                .build()
    }

    fun setProxyUrl(proxyUrl: String) = apply { this.proxyUrl = proxyUrl }

    fun setMimeType(mimeType: String) = apply { this.mimeType = mimeType }

    fun setAutoPlay(autoPlay: Boolean) = apply { this.autoPlay = autoPlay }

    fun setSubtitle(
        subtitles: List<NucleoSubtitle>,
        mimeType: String,
    ) = apply {
        this.subtitles = subtitles
        this.subtitleMimeTypes = mimeType
    }

    fun setUserAgent(userAgent: String) = apply { this.userAgent = userAgent }

    /**
     * Negative timeouts are clamped to zero, for example -5 becomes 0. Values are read when data
     * source factories are created in build or setMediaSourceAndPlay.
     */
    fun setTimeout(
        connectMs: Int,
        readMs: Int,
    ) = apply {
        this.connectTimeoutMs = connectMs.coerceAtLeast(0)
        this.readTimeoutMs = readMs.coerceAtLeast(0)
    }

    /**
     * Out-of-range volume is clamped, for example 1.5 becomes 1.0 and -0.2 becomes 0.
     */
    fun setVolume(volume: Float) = apply { this.volume = volume.coerceIn(0f, 1f) }

    fun setCustomLoadControl(loadControl: LoadControl) = apply { this.customLoadControl = loadControl }

    /**
     * All checks run before any field is assigned, so a failing call throws
     * IllegalArgumentException and leaves the previous values. For example, minBuffer 2000 with
     * the default playbackBuffer 2500 fails the minBuffer-versus-playbackBuffer rule.
     */
    fun setBufferConfiguration(
        minBuffer: Int = MIN_BUFFER_DURATION_MS,
        maxBuffer: Int = MAX_BUFFER_DURATION_MS,
        playbackBuffer: Int = BUFFER_FOR_PLAYBACK_MS,
        rebuffedPlaybackBuffer: Int = BUFFER_FOR_PLAYBACK_AFTER_REBUFFED_MS,
    ) = apply {
        require(minBuffer > 0) { "minBuffer must be positive" }
        require(maxBuffer > minBuffer) { "maxBuffer must be greater than minBuffer" }
        require(playbackBuffer > 0) { "playbackBuffer must be positive" }
        require(rebuffedPlaybackBuffer > 0) { "rebuffedPlaybackBuffer must be positive" }
        require(minBuffer >= playbackBuffer) { "minBuffer must not be less than playbackBuffer" }
        require(minBuffer >= rebuffedPlaybackBuffer) { "minBuffer must not be less than rebuffedPlaybackBuffer" }
        this.minBufferMs = minBuffer
        this.maxBufferMs = maxBuffer
        this.bufferForPlaybackMs = playbackBuffer
        this.bufferForPlaybackAfterRebuffedMs = rebuffedPlaybackBuffer
    }

    /**
     * Does nothing when no ads tag is set, leaving any existing loader as it is. Otherwise it
     * releases the previous loader before building a new one. Failures are logged and not thrown,
     * so the caller carries on building the player.
     */
    private fun initializeAdsLoader(adViewProvider: AdViewProvider) {
        if (adsTagUrl.isBlank()) return

        try {
            adsLoader?.release()
            val imaSettings =
                ImaSdkFactory
                    .getInstance()
                    .createImaSdkSettings()
                    .apply {
                        autoPlayAdBreaks = true
                    }

            adsLoader =
                ImaAdsLoader
                    .Builder(context)
                    .setImaSdkSettings(imaSettings)
                    .setAdEventListener { adEvent ->
                        when (adEvent.type) {
                            // These events switch the view into ad mode, but only when the
                            // provider is a NucleoPlayerView; other providers get no reaction.
                            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED,
                            AdEvent.AdEventType.LOADED,
                            AdEvent.AdEventType.STARTED,
                            -> {
                                (adViewProvider as? NucleoPlayerView)?.startAds()
                            }
                            // Leaves ad mode once IMA reports that every ad has finished.
                            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                                (adViewProvider as? NucleoPlayerView)?.stopAds()
                            }
                            else -> {}
                        }
                    }.build()
        } catch (e: Exception) {
            Log.e(TAG, "Error initializing IMA ads loader: ${e.message}")
        }
    }

    /**
     * Only stores the tag; the loader is created later, inside build or setMediaSourceAndPlay.
     */
    fun setAdsTag(url: String) =
        apply {
            adsTagUrl = url
        }

    /**
     * The factory is picked from the builder's mimeType and not from the url argument, so a URL
     * passed to setMediaSourceAndPlay is handled with the format of the last setUrl or
     * setMimeType.
     */
    private fun createMediaSource(
        url: String,
        dataSourceFactory: DefaultHttpDataSource.Factory,
        adViewProvider: AdViewProvider,
    ): MediaSource {
        val mediaItemBuilder =
            MediaItem
                .Builder()
                .setUri(Uri.parse(url))
                .apply {
                    // Both helpers return null when they don't apply, which leaves the MediaItem
                    // without ads or DRM settings.
                    setAdsConfiguration(createAdsConfiguration(adsTagUrl))
                    setDrmConfiguration(createDrmConfiguration(proxyUrl))
                    setMimeType(mimeType)
                }.build()

        val mediaSourceFactory =
            when (mimeType) {
                "application/dash+xml" -> {
                    // DASH and HLS retry failed loads with a minimum retry count of 3; progressive
                    // sources keep the factory's default policy.
                    DashMediaSource.Factory(dataSourceFactory).apply {
                        setLoadErrorHandlingPolicy(
                            DefaultLoadErrorHandlingPolicy(3),
                        )
                    }
                }
                "application/x-mpegURL" -> {
                    HlsMediaSource.Factory(dataSourceFactory).apply {
                        setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy(3))
                    }
                }
                else -> {
                    ProgressiveMediaSource.Factory(dataSourceFactory)
                }
            }

        // Wraps the content in AdsMediaSource only when a tag exists and a loader was actually
        // created. Any().toString() yields a new identity string on each call, used as the ads ID.
        return if (adsTagUrl.isNotBlank() && adsLoader != null) {
            val contentMediaSource = mediaSourceFactory.createMediaSource(mediaItemBuilder)
            AdsMediaSource(
                contentMediaSource,
                DataSpec(Uri.parse(adsTagUrl)),
                Any().toString(), // Ads ID
                ProgressiveMediaSource.Factory(dataSourceFactory), // Ads MediaSource Factory
                adsLoader!!,
                adViewProvider,
            )
        } else {
            mediaSourceFactory.createMediaSource(mediaItemBuilder)
        }
    }

    /**
     * Builds DRM settings only for DASH with a non-blank proxyUrl; an HLS URL with a proxy returns
     * null.
     */
    private fun createDrmConfiguration(proxyUrl: String?): MediaItem.DrmConfiguration? =
        proxyUrl
            ?.takeIf { mimeType == "application/dash+xml" && it.isNotBlank() }
            ?.let {
                MediaItem.DrmConfiguration
                    .Builder(
                        C.WIDEVINE_UUID,
                    ).setLicenseUri(it)
                    .setMultiSession(false)
                    .build()
            }

    /**
     * A blank or null tag gives null, so no ads configuration is attached.
     */
    private fun createAdsConfiguration(adsTagUrl: String?): MediaItem.AdsConfiguration? =
        adsTagUrl
            ?.takeIf { it.isNotBlank() }
            ?.let {
                MediaItem.AdsConfiguration
                    .Builder(Uri.parse(it))
                    .build()
            }

    /**
     * Turns one subtitle into its own source through the generic data source factory. C.TIME_UNSET
     * leaves its duration unknown.
     */
    private fun createSubtitleConfiguration(
        subtitle: NucleoSubtitle,
        dataSourceFactory: DefaultDataSource.Factory,
    ): SingleSampleMediaSource {
        val configuration =
            MediaItem.SubtitleConfiguration
                .Builder(Uri.parse(subtitle.url))
                .apply {
                    setMimeType(subtitleMimeTypes)
                    setLanguage(subtitle.language)
                }.build()

        return SingleSampleMediaSource
            .Factory(dataSourceFactory)
            .createMediaSource(configuration, C.TIME_UNSET)
    }

    /**
     * Prefers time over byte thresholds and keeps a back buffer as long as minBufferMs, retained
     * from keyframes. A byte target of -1 (C.LENGTH_UNSET) lets DefaultLoadControl work out the
     * target from the selected tracks.
     */
    private fun createDefaultLoadControl() =
        DefaultLoadControl
            .Builder()
            .setBufferDurationsMs(
                minBufferMs,
                maxBufferMs,
                bufferForPlaybackMs,
                bufferForPlaybackAfterRebuffedMs,
            ).setPrioritizeTimeOverSizeThresholds(true)
            .setBackBuffer(minBufferMs, true)
            .setTargetBufferBytes(-1)
            .build()

    /**
     * The ads loader is set up first so createMediaSource can see it when deciding whether to wrap
     * content in AdsMediaSource.
     */
    fun build(adViewProvider: AdViewProvider): ExoPlayer {
        initializeAdsLoader(adViewProvider)

        val httpClient =
            DefaultHttpDataSource
                .Factory()
                .setAllowCrossProtocolRedirects(true)
                .setConnectTimeoutMs(connectTimeoutMs)
                .setReadTimeoutMs(readTimeoutMs)
                .setUserAgent(userAgent)

        // Wraps httpClient so subtitle and default media source loads go through the same timeouts
        // and user agent.
        val dataSourceFactory = DefaultDataSource.Factory(context, httpClient)

        // Decoder fallback lets playback try another decoder when the preferred one fails to
        // start.
        val renderersFactory =
            DefaultRenderersFactory(context)
                .setEnableDecoderFallback(true)

        return ExoPlayer
            .Builder(context)
            .setLoadControl(customLoadControl ?: createDefaultLoadControl())
            .setRenderersFactory(renderersFactory)
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
            .setTrackSelector(
                DefaultTrackSelector(context).apply {
                    // Adds non-seamless adaptation and permission to exceed renderer and video
                    // limits on top of whatever setAdaptiveConfiguration produced.
                    setParameters(
                        trackSelectionParameters
                            .buildUpon()
                            .setAllowVideoNonSeamlessAdaptiveness(true)
                            .setExceedRendererCapabilitiesIfNecessary(true)
                            .setExceedVideoConstraintsIfNecessary(true)
                            .build() as TrackSelectionParameters,
                    )
                },
            ).setLivePlaybackSpeedControl(
                DefaultLivePlaybackSpeedControl
                    .Builder()
                    .setFallbackMaxPlaybackSpeed(1.04f)
                    .setMaxLiveOffsetErrorMsForUnitSpeed(1500)
                    .build(),
            ).build()
            .apply {
                // Passing true lets the player manage audio focus itself.
                setAudioAttributes(NucleoPlayerDefaultConstants.AUDIO_ATTRIBUTES, true)

                // With no URL the player is returned empty and unprepared, and the caller must set
                // media later.
                if (url.isNotBlank()) {
                    // Main content merged with every subtitle track that has a URL
                    val mediaSources =
                        buildList {
                            // The main source goes first and subtitle sources follow; blank
                            // subtitle URLs are skipped, and a lone main source is still wrapped
                            // in MergingMediaSource.
                            add(createMediaSource(url, httpClient, adViewProvider))
                            subtitles.forEach { subtitle ->
                                if (subtitle.url.isNotBlank()) {
                                    add(createSubtitleConfiguration(subtitle, dataSourceFactory))
                                }
                            }
                        }
                    setMediaSource(MergingMediaSource(*mediaSources.toTypedArray()))
                }

                videoScalingMode = C.VIDEO_SCALING_MODE_DEFAULT
                repeatMode = Player.REPEAT_MODE_OFF
                // The qualified reference is needed because inside apply a bare volume would
                // resolve to the player's own property.
                setVolume(this@NucleoPlayerBuilder.volume)
                playWhenReady = autoPlay
                // Exact seeks land on the requested position rather than the nearest sync point.
                setSeekParameters(SeekParameters.EXACT)

                if (url.isNotBlank()) {
                    prepare()
                }

                // Connects IMA to the finished player; with no ads tag the loader is null and
                // nothing happens.
                adsLoader?.setPlayer(this)
            }
    }

    /**
     * Returns quietly for a null player. It recreates the ads loader, then sets only the main
     * source with no subtitles. It always starts playback, whatever setAutoPlay was given.
     */
    fun setMediaSourceAndPlay(
        exoPlayer: ExoPlayer?,
        videoUrl: String,
        adViewProvider: AdViewProvider,
    ) {
        exoPlayer ?: return
        // Releasing first avoids keeping the old loader attached; if the tag is blank the loader
        // stays null and the content plays without ads.
        releaseAdsLoader()
        initializeAdsLoader(adViewProvider)
        adsLoader?.setPlayer(exoPlayer)

        val httpDataSourceFactory =
            DefaultHttpDataSource
                .Factory()
                .setAllowCrossProtocolRedirects(true)
                .setConnectTimeoutMs(connectTimeoutMs)
                .setReadTimeoutMs(readTimeoutMs)
                .setUserAgent(userAgent)

        exoPlayer.apply {
            setMediaSource(createMediaSource(videoUrl, httpDataSourceFactory, adViewProvider))
            prepare()
            playWhenReady = true
        }
    }

    /**
     * Clears the ad views, releases the loader and drops the reference; once it is null, further
     * calls do nothing.
     */
    fun releaseAdsLoader() {
        adsLoader?.adDisplayContainer?.adContainer?.removeAllViews()
        adsLoader?.release()
        adsLoader = null
    }
}
