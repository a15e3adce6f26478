/*
 * Hosts video playback for a media3 Player inside a FrameLayout. It stacks an aspect-ratio frame
 * holding a SurfaceView, a SubtitleView and an ad overlay, and uses a fourth child declared in XML
 * as the controller container. setPlayer gives the player the surface, registers one
 * Player.Listener and attaches every PlayerControl found in the view tree; that listener then
 * drives video resizing, subtitles, controller auto-hide and error reporting. The view's height
 * follows ratioWidth:ratioHeight by rewriting its layout params for the parent's layout type,
 * except in fullscreen or portrait mode. Controller visibility is shared by taps, a timeout
 * runnable, fullscreen changes, picture-in-picture and ad calls, which consult isPipMode and
 * isControllerEnabled.
 */
package nbs.nucleo.core_player

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.AdViewProvider
import androidx.media3.common.C.TRACK_TYPE_VIDEO
import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.SubtitleView
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.math.abs
import mobile.android.tribun.core.utils.sendNonFatalIssue
import nbs.nucleo.core_player.R
import nbs.nucleo.core_player.base.constant.PlayerOrientation
import nbs.nucleo.core_player.base.controller.PlayerControl
import nbs.nucleo.core_player.base.manager.NucleoPlayerManager
import nbs.nucleo.core_player.base.player_listener.PlayerScaleGestureDetector
import nbs.nucleo.core_player.utils.PlayerControllerRunnable
import nbs.nucleo.core_player.utils.getPlaybackStateDetail
import nbs.nucleo.core_player.utils.toPlayerStateName

class NucleoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AdViewProvider {

    /**
     * Limits an Int to the five AspectRatioFrameLayout resize modes for lint checks only, because
     * retention is SOURCE.
     */
    @MustBeDocumented
    @IntDef(
        AspectRatioFrameLayout.RESIZE_MODE_FIT,
        AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT,
        AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH,
        AspectRatioFrameLayout.RESIZE_MODE_FILL,
        AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    )
    @Target(AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.CLASS, AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ResizeMode

    companion object {
        /**
         * Together these give the 16:9 default. aspectRatio stores height over width, so the
         * default is 9 / 16 = 0.5625.
         */
        private const val DEFAULT_RATIO_WIDTH = 16
        private const val DEFAULT_RATIO_HEIGHT = 9
    }

    /**
     * Sizes its children to the video's aspect ratio under playerResizeMode. It holds surfaceView
     * at index 0.
     */
    private val contentFrame: AspectRatioFrameLayout
    private val surfaceView: SurfaceView
    private var subtitleView: SubtitleView
    private val adOverlayFrameLayout: FrameLayout

    /**
     * Holds the fade that is running, so the next show or hide can cancel it first. Cancelling
     * skips its withEndAction.
     */
    private var playerControllerAnimation: ViewPropertyAnimator? = null
    private var player: Player? = null
    private var playerManager: NucleoPlayerManager? = null
    private var controllerContainer: View? = null
    /**
     * When set, taps call this listener instead of toggling the controller, and the auto-hide
     * timeout leaves the controller shown.
     */
    private var onControllerClickListener: (() -> Unit)? = null
    /**
     * Built lazily on the first touch that setScaleToZoom routes to it.
     */
    private val scaleGestureDetector: ScaleGestureDetector by lazy {
        PlayerScaleGestureDetector(context, this)
    }
    private var isControllerEnabled = false
    private val playerControllerRunnable by lazy { PlayerControllerRunnable() }
    private var shouldShowOnTouch = false
    /**
     * Every PlayerControl found in this view's tree. Controls follow setPlayer attach/detach
     * calls, and the list is cleared on detach from the window.
     */
    private val controls = mutableListOf<PlayerControl>()
    /**
     * aspectRatio is always ratioHeight / ratioWidth. setupAspectRatio multiplies it by the
     * parent's width to get this view's height.
     */
    private var ratioWidth = 0
    private var ratioHeight = 0
    private var aspectRatio = 0f
    /**
     * Set to false for 1.5 s by setResolution so that onTracksChanged skips resizing while video
     * tracks are switched.
     */
    private var isAutoResizeEnabled = false

    var currentOrientation: PlayerOrientation = PlayerOrientation.NORMAL_MODE
        private set

    /**
     * Applied to contentFrame by setupSurface, the portrait setters, updateAspectRatio and
     * resetResizeMode.
     */
    private var playerResizeMode: @ResizeMode Int = 0
    /**
     * Captured by enablePipMode and applied by restoreFromPipMode.
     */
    private var restorePlaybackPosition: Long = 0L
    private var restorePlayWhenReady: Boolean = false
    private var lastPlaybackState: Int = Player.STATE_IDLE
    private var lastPlayWhenReady: Boolean = false
    private var isPipMode: Boolean = false
    private var isFullscreen: Boolean = false
    private var shouldHandleConfigChanges = false
    private var controllerClickListener: ((View) -> Unit)? = null
    private var onPlayerErrorListener: ((error: PlaybackException, errorCodeName: String, errorDetail: String) -> Unit)? = null
    private var onVideoSizeListener: ((orientation: PlayerOrientation) -> Unit)? = null

    /**
     * Order matters here: child views are created first, defaults are replaced by XML attributes,
     * and then the children are added at fixed indices before the surface is wired.
     */
    init {
        contentFrame = AspectRatioFrameLayout(context).apply {
            // The height wraps content, so AspectRatioFrameLayout derives it from the width and
            // the video ratio.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            resizeMode = playerResizeMode
        }

        surfaceView = SurfaceView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }

        subtitleView = SubtitleView(context).apply {
            // Adds 24 px of bottom padding so captions sit above the bottom edge.
            setPadding(0, 0, 0, 24)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // Uses the system caption style and font scale until setSubtitleStyle or
            // setSubtitleTextSize override them.
            setUserDefaultStyle()
            setUserDefaultTextSize()
        }

        adOverlayFrameLayout = FrameLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.TOP
            }
            // Being clickable, the overlay takes taps on the whole area itself, and
            // setupClickListeners gives it the same handler as contentFrame.
            isClickable = true
        }

        isControllerEnabled = true
        shouldShowOnTouch = true
        ratioWidth = DEFAULT_RATIO_WIDTH
        ratioHeight = DEFAULT_RATIO_HEIGHT
        aspectRatio = DEFAULT_RATIO_HEIGHT.toFloat() / DEFAULT_RATIO_WIDTH
        isAutoResizeEnabled = true
        currentOrientation = PlayerOrientation.NORMAL_MODE

        // The view has no parent yet, so setupAspectRatio returns early and only the ratio fields
        // change here.
        setAspectRatio(DEFAULT_RATIO_WIDTH, DEFAULT_RATIO_HEIGHT)
        setBackgroundColor(Color.BLACK)

        // XML attributes override the defaults above. recycle runs in finally, so the TypedArray
        // is released even if reading throws.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.NucleoPlayerView
        ).apply {
            try {
                ratioWidth = getInteger(R.styleable.NucleoPlayerView_ratioWidth, DEFAULT_RATIO_WIDTH)
                ratioHeight = getInteger(R.styleable.NucleoPlayerView_ratioHeight, DEFAULT_RATIO_HEIGHT)
                // For example, ratioWidth 4 and ratioHeight 3 give 0.75, so a 1080 px wide parent
                // yields a 810 px tall player.
                aspectRatio = ratioHeight.toFloat() / ratioWidth

                // PlayerOrientation.fromAttrValue maps the raw attribute value; 2 is the value
                // used when the attribute is absent.
                val orientationAttr = getInt(
                    R.styleable.NucleoPlayerView_playerOrientation,
                    2
                )
                currentOrientation = PlayerOrientation.fromAttrValue(orientationAttr)

                // Controls the auto-hide delay of the controller; 3000 is used when the attribute
                // is not set.
                val controllerTimeout = getInteger(R.styleable.NucleoPlayerView_controllerTimeout, 3000)
                playerControllerRunnable.setTimeout(controllerTimeout.toLong())
            } finally {
                recycle()
            }
        }
        // Layout previews have no player, so the view gets a fixed height from
        // R.dimen.player_height.
        if (isInEditMode) {
            setupEditModeLayout()
        }
        setupClickListeners()
        // Indices 0 to 2 are fixed, so any other child sits at index 3 or later. During inflation,
        // XML children are added after this constructor, so onFinishInflate and onAttachedToWindow
        // repeat the lookup below.
        addView(contentFrame, 0)
        addView(subtitleView, 1)
        addView(adOverlayFrameLayout, 2)
        // A child declared in XML becomes the controller container
        if (childCount > 3) {
            controllerContainer = getChildAt(3)
        }
        // Requires contentFrame, because the surface is added inside it.
        setupSurface()
        // This one-shot listener applies the orientation read from XML once a window exists and
        // then removes itself. Later attaches keep whatever orientation was set at runtime.
        // Nothing is applied when the context is not an Activity.
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val activity = context as? Activity
                activity?.let {
                    applyOrientation(it, currentOrientation)
                }
                removeOnAttachStateChangeListener(this)
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
        if (!isInEditMode) {
            // Posted so that the parent has been laid out and reports a width.
            post {
                setupAspectRatio()
            }
        }
        lastPlaybackState = Player.STATE_IDLE
    }

    /**
     * A single handler serves both the video frame and the ad overlay. Taps are ignored while
     * shouldShowOnTouch is false, for example during the 500 ms after entering fullscreen.
     */
    private fun setupClickListeners() {
        val clickListener: (View) -> Unit = { _ ->
            if (shouldShowOnTouch) {
                onControllerClickListener?.invoke()
                // The controller toggles only when no custom listener replaces that behaviour.
                if (onControllerClickListener == null) {
                    toggleControllerVisibility()
                }
            }
        }
        controllerClickListener = clickListener
        contentFrame.setOnClickListener(clickListener)
        // Wraps the stored Kotlin lambda as a View.OnClickListener.
        adOverlayFrameLayout.setOnClickListener(controllerClickListener?.let { listener -> View.OnClickListener { view -> listener(view) } })
    }

    override fun getAdViewGroup(): ViewGroup {
        return adOverlayFrameLayout
    }

    /**
     * Gives the preview full width and the fixed R.dimen.player_height height, matching what
     * onMeasure uses for NORMAL_MODE in edit mode.
     */
    private fun setupEditModeLayout() {
        val layoutParams = if (parent is LinearLayout) {
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.player_height)
            )
        } else {
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.player_height)
            )
        }
        setLayoutParams(layoutParams)
    }

    /**
     * PORTRAIT_MODE keeps the current ratio and goes fullscreen. LANDSCAPE_MODE and NORMAL_MODE
     * reset to 16:9 first, and only NORMAL_MODE leaves fullscreen. setupAspectRatio returns early
     * in fullscreen or portrait mode, so the posted call only resizes in NORMAL_MODE.
     * setFullscreen also shows the controller.
     */
    internal fun applyOrientation(activity: Activity, orientation: PlayerOrientation) {
        currentOrientation = orientation
        when (orientation) {
            PlayerOrientation.PORTRAIT_MODE -> {
                setFullscreen(true)
            }
            PlayerOrientation.LANDSCAPE_MODE -> {
                setAspectRatio(DEFAULT_RATIO_WIDTH, DEFAULT_RATIO_HEIGHT)
                setFullscreen(true)
            }
            PlayerOrientation.NORMAL_MODE -> {
                setAspectRatio(DEFAULT_RATIO_WIDTH, DEFAULT_RATIO_HEIGHT)
                setFullscreen(false)
            }
            else -> {}
        }

        post {
            setupAspectRatio()
        }
    }

    /**
     * Skips the call when the orientation is unchanged, so repeated calls do not rerun the
     * fullscreen layout, the animation or the controller fade.
     */
    fun setOrientation(activity: Activity, orientation: PlayerOrientation) {
        if (currentOrientation != orientation) {
            applyOrientation(activity, orientation)
        }
    }

    /**
     * Used by the listener for wide video in PORTRAIT_MODE outside PiP. An oversized surface
     * combined with ZOOM fills the tall screen by cropping the sides.
     */
    fun setToWidePortraitMode() {
        setSurfaceViewPortrait()
        playerResizeMode = RESIZE_MODE_ZOOM
        contentFrame.resizeMode = playerResizeMode
        requestLayout()
    }

    /**
     * The surface fills the frame and FIT letterboxes the video. This is used for tall video, and
     * for any video in PiP.
     */
    fun setToPortraitMode() {
        setSurfacePortraitPip()
        playerResizeMode = RESIZE_MODE_FIT
        contentFrame.resizeMode = playerResizeMode
        requestLayout()
    }

    /**
     * A view gets this callback only when its activity handles the configuration change itself
     * instead of being recreated. Only NORMAL_MODE follows device rotation: landscape enters
     * fullscreen, and the return to portrait animates back to the ratio height.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (currentOrientation == PlayerOrientation.NORMAL_MODE) {
            val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
            setFullscreen(isLandscape)

            if (isLandscape) {
                // Posted so that the fullscreen layout params and the video ratio are applied
                // after the rotation's layout pass.
                post {
                    setupFullscreenMode()
                    updateAspectRatio()
                    requestLayout()
                }
            }
        }
    }

    /**
     * In edit mode, the chosen height is forced as EXACTLY so that children are measured against
     * it instead of the parent's spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isInEditMode) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = when (currentOrientation) {
                PlayerOrientation.PORTRAIT_MODE -> {
                    MeasureSpec.getSize(heightMeasureSpec)
                }
                PlayerOrientation.NORMAL_MODE -> {
                    context.resources.getDimensionPixelSize(R.dimen.player_height)
                }
                else -> {
                    MeasureSpec.getSize(heightMeasureSpec)
                }
            }

            setMeasuredDimension(width, height)
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * The surface callback covers players set before the surface exists. surfaceDestroyed detaches
     * the surface so the player stops rendering into it.
     */
    private fun setupSurface() {
        contentFrame.addView(surfaceView, 0)
        contentFrame.resizeMode = playerResizeMode
        // Not clickable, so taps on the video reach contentFrame's click listener.
        surfaceView.isClickable = false
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                player?.setVideoSurface(holder.surface)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                player?.setVideoSurface(null)
            }
        })
    }

    /**
     * Any pending auto-hide is stopped before fading in. This does not check isControllerEnabled,
     * so disableControllerVisibility(true) and stopAds can still show the controller.
     */
    private fun showController() {
        if (isPipMode) return
        playerControllerRunnable.stopRunnable()
        showControllerWithAnimation()
    }

    /**
     * Fades from 0 to 1 over 200 ms. Auto-hide is scheduled only when the fade ends normally,
     * because a cancelled animator skips withEndAction.
     */
    private fun showControllerWithAnimation() {
        playerControllerAnimation?.cancel()
        controllerContainer?.let { container ->
            container.visibility = VISIBLE
            container.alpha = 0f

            val animation = container.animate()
                .alpha(1f)
                .setDuration(200L)
                .withEndAction {
                    scheduleHideController()
                    playerControllerAnimation = null
                }

            animation.start()
            playerControllerAnimation = animation
        }
    }

    private fun hideController() {
        playerControllerRunnable.stopRunnable()
        hideControllerWithAnimation()
    }

    private fun hideControllerWithAnimation() {
        playerControllerAnimation?.cancel()
        controllerContainer?.let { container ->
            val animation = container.animate()
                .alpha(0f)
                .setDuration(200L)
                .withEndAction {
                    // The container becomes GONE only after the fade, so it still reads as VISIBLE
                    // while fading out.
                    container.visibility = GONE
                    playerControllerAnimation = null
                }

            animation.start()
            playerControllerAnimation = animation
        }
    }

    /**
     * Does nothing in PiP or when the controller is disabled. Otherwise it hides a visible
     * controller and shows a hidden one.
     */
    private fun toggleControllerVisibility() {
        if (isPipMode || !isControllerEnabled) {
            return
        }
        playerControllerRunnable.stopRunnable()
        controllerContainer?.let { container ->
            if (container.visibility == VISIBLE) {
                hideController()
            } else {
                showController()
            }
        }
    }

    /**
     * With the controller disabled or in PiP, no timeout is started, so a shown controller stays
     * until something hides it.
     */
    private fun scheduleHideController() {
        if (isPipMode || !isControllerEnabled) {
            return
        }
        startControllerRunnable()
    }

    /**
     * Runs only while playing, so a paused controller stays visible. onIsPlayingChanged(true)
     * schedules the timeout once playback starts.
     */
    private fun startControllerRunnable() {
        if (!isPlaying) {
            return
        }
        playerControllerRunnable.startRunnable {
            // On timeout, the controller is hidden only when no custom click listener is set.
            if (onControllerClickListener == null) {
                hideController()
            }
        }
    }

    /**
     * Shows the controller immediately with no fade and ignores isControllerEnabled. The auto-hide
     * timeout still applies while playing.
     */
    fun forcedShowController() {
        if (isPipMode) {
            return
        }
        controllerContainer?.let {
            it.visibility = VISIBLE
            it.alpha = 1f
            startControllerRunnable()
        }
    }

    /**
     * Hides instantly, cancelling both the fade and any pending timeout.
     */
    fun forceHideController() {
        playerControllerAnimation?.cancel()
        playerControllerRunnable.stopRunnable()
        controllerContainer?.apply {
            visibility = GONE
            alpha = 0f
        }
    }

    /**
     * onDetachedFromWindow clears controllerContainer and controls, so both are rebuilt here when
     * the view is reattached. Controls found here get a player only if setPlayer ran before this
     * attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (controllerContainer == null && childCount > 3) {
            controllerContainer = getChildAt(3)
        }
        if (controls.isEmpty()) {
            findAndRegisterControls(this)
        }
        setupAspectRatio()
    }

    /**
     * Only width changes recompute the height. setupAspectRatio changes height alone, so its own
     * resize does not trigger it again.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw && !isFullscreen) {
            setupAspectRatio()
        }
    }

    /**
     * XML children exist by now. The controller starts fully opaque, and controls registered here
     * make onAttachedToWindow skip a second scan while the list is non-empty.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 3) {
            controllerContainer = getChildAt(3)
            controllerContainer?.alpha = 1f
        }
        findAndRegisterControls(this)
    }

    /**
     * Walks the whole tree depth-first. It runs from onFinishInflate and on attach when no controls
     * are registered, so controls added later are not found.
     */
    private fun findAndRegisterControls(view: View) {
        // The current player, if any, is attached at once, so controls found after setPlayer are
        // connected too.
        if (view is PlayerControl) {
            controls.add(view)
            player?.let { view.attachPlayer(it) }
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findAndRegisterControls(view.getChildAt(i))
            }
        }
    }

    /**
     * The player is unhooked but not released; the caller owns it. After reattaching, setPlayer
     * and setOnPlayerErrorListener must be called again, because both were cleared here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        playerControllerRunnable.stopRunnable()
        controls.forEach { it.detachPlayer() }
        controls.clear()
        player?.removeListener(playerListener)
        player?.setVideoSurface(null)
        player = null
        playerManager = null
        controllerContainer = null
        onPlayerErrorListener = null
    }

    /**
     * Replaces this view's params with MATCH_PARENT params of the parent's type. For
     * ConstraintLayout, the ratio set by setupAspectRatio is cleared so it no longer limits the
     * height.
     */
    private fun setupFullscreenMode() {
        val params = when (parent) {
            is ConstraintLayout -> {
                ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                    dimensionRatio = ""
                }
            }
            is LinearLayout -> {
                LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
            is RelativeLayout -> {
                RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
            else -> {
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
        }
        (params as? ViewGroup.MarginLayoutParams)?.apply {
            setMargins(0, 0, 0, 0)
        }
        layoutParams = params
        // The content frame is centred and fills the view, and the surface is reset to fill the
        // frame, which undoes the sizes set by setSurfaceViewPortrait.
        contentFrame.apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            }
        }
        surfaceView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // Posted so that the relayout runs after the new params are in place.
        post {
            requestLayout()
            invalidate()
        }
    }

    // Sizes the surface for wide videos shown in portrait mode
    private fun setSurfaceViewPortrait() {
        // Uses the full display width rather than this view's width. For example, 1080 px gives a
        // height of 1080 / 0.5625 = 1920 px and a width of 1920 / 0.5625 = 3413 px. The centred
        // surface overflows the frame, and the parent clips the overflow.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val wideAspectRatio = 0.5625f
        val height = (screenWidth / wideAspectRatio).toInt()
        // 36 dp margin on each side, converted to pixels below.
        val widthDp = 18 * 2
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            widthDp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
        surfaceView.layoutParams =
            LayoutParams((height / wideAspectRatio).toInt(), height).apply {
                gravity = Gravity.CENTER
                setMargins(margin, 0, margin, 0)
            }
    }

    private fun setSurfacePortraitPip() {
        surfaceView.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * Returns early in fullscreen or PORTRAIT_MODE, when there is no parent, or before the parent
     * has been laid out, which is why callers post it. For example, a 1080 px wide parent with
     * aspectRatio 0.5625 gives 607 px. Each branch builds fresh params of the parent's type, so
     * only width, height and, for ConstraintLayout, the ratio are set on this view afterwards.
     */
    private fun setupAspectRatio() {
        if (isFullscreen) return
        if (currentOrientation == PlayerOrientation.PORTRAIT_MODE) return
        val parent = this.parent as? ViewGroup ?: return
        val width = parent.width
        if (width <= 0) return
        val targetHeight = (width * aspectRatio).toInt()
        when (parent) {
            is ConstraintLayout -> {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                ).apply {
                    // ConstraintLayout derives the height from the width itself through a ratio
                    // such as "H,16:9", so targetHeight is not used.
                    dimensionRatio = "H,$ratioWidth:$ratioHeight"
                }
            }
            is LinearLayout -> {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    targetHeight
                )
            }
            is RelativeLayout -> {
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    targetHeight
                )
            }
            is FrameLayout -> {
                layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    targetHeight
                )
            }
            else -> {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    targetHeight
                )
            }
        }
        requestLayout()
    }

    /**
     * Sets the video's own ratio on contentFrame and leaves this view's height to
     * ratioWidth:ratioHeight. Nothing happens without a player or before both video dimensions are
     * known.
     */
    fun updateAspectRatio() {
        val videoSize = player?.videoSize ?: return
        if (videoSize.width > 0 && videoSize.height > 0) {
            val width = videoSize.width
            val height = videoSize.height
            post {
                // pixelWidthHeightRatio corrects for non-square pixels. For example, 1920x1080
                // with ratio 1.0 gives 1.777, and 1440x1080 with ratio 1.333 gives about 1.777
                // too.
                val videoAspectRatio = width * videoSize.pixelWidthHeightRatio / height
                contentFrame.setAspectRatio(videoAspectRatio)
                contentFrame.resizeMode = playerResizeMode
                // After 300 ms, the view height is recomputed once the frame has been relaid out.
                postDelayed({
                    setupAspectRatio()
                    requestLayout()
                    invalidate()
                }, 300)
            }
        }
    }

    /**
     * The size is captured now and applied on the next frame. Before the first measure, both
     * values are 0.
     */
    fun forceVideoResize() {
        val currentWidth = measuredWidth
        val currentHeight = measuredHeight
        post {
            val params = contentFrame.layoutParams
            params.width = currentWidth
            params.height = currentHeight
            contentFrame.layoutParams = params
            requestLayout()
            invalidate()
        }
    }

    /**
     * The old player is fully unhooked before the new one is hooked. Passing the same player again
     * detaches and reattaches it, leaving one listener. A NucleoPlayerManager is created only for
     * ExoPlayer; otherwise playerManager keeps its current value.
     */
    fun setPlayer(newPlayer: Player) {
        shouldHandleConfigChanges = false
        player?.let { oldPlayer ->
            controls.forEach { it.detachPlayer() }
            if (surfaceView.holder.surface != null) {
                oldPlayer.setVideoSurface(null)
            }
            oldPlayer.removeListener(playerListener)
        }
        if (newPlayer is ExoPlayer) {
            playerManager = NucleoPlayerManager(context)
        }
        // surfaceCreated also hands over the surface, so a player set before the surface exists
        // still gets it.
        if (surfaceView.holder.surface != null) {
            newPlayer.setVideoSurface(surfaceView.holder.surface)
        }
        controls.forEach { it.attachPlayer(newPlayer) }
        newPlayer.addListener(playerListener)
        player = newPlayer
    }

    /**
     * False when no player is set.
     */
    val isPlaying: Boolean
        get() = player?.isPlaying == true

    fun getIsFullScreen(): Boolean {
        return isFullscreen
    }

    /**
     * The flag is set first because setupAspectRatio returns early while it is true. Cancelling
     * this view's own animator stops an earlier exit animation from continuing to call
     * setupAspectRatio.
     */
    fun setFullscreen(fullscreen: Boolean) {
        isFullscreen = fullscreen
        animate().cancel()
        when (fullscreen) {
            true -> {
                setupFullscreenMode()
                // Taps are ignored for 500 ms so the gesture that triggered fullscreen does not
                // toggle the controller.
                shouldShowOnTouch = false
                postDelayed({
                    shouldShowOnTouch = true
                }, 500)
            }
            false -> {
                (parent as? ViewGroup) ?: return
                shouldShowOnTouch = false
                // The animation changes no property. It serves as a 200 ms timer whose per-frame
                // update reruns setupAspectRatio until the height settles.
                animate()
                    .setDuration(200)
                    .setUpdateListener { setupAspectRatio() }
                    .withEndAction {
                        setupAspectRatio()
                        requestLayout()
                        shouldShowOnTouch = true
                    }
                    .start()
            }
        }
        notifyFullscreenStateChanged(fullscreen)
        // Still a no-op in PiP, because showController checks isPipMode.
        showController()
    }

    private fun notifyFullscreenStateChanged(isFullscreen: Boolean) {
        controls.forEach { it.onFullscreenStateChanged(isFullscreen) }
    }

    /**
     * Saves whether the player was playing, its position, its state and playWhenReady for
     * restoreFromPipMode. The controller is hidden instantly and taps stop showing it. The layout
     * itself is left unchanged.
     */
    fun enablePipMode() {
        player?.let {
            restorePlaybackPosition = it.currentPosition
            restorePlayWhenReady = it.isPlaying
        }
        playerControllerAnimation?.cancel()
        playerControllerRunnable.stopRunnable()
        player?.let {
            lastPlaybackState = it.playbackState
            lastPlayWhenReady = it.playWhenReady
        }
        isPipMode = true
        shouldShowOnTouch = false
        controllerContainer?.apply {
            animate().cancel()
            alpha = 0f
            visibility = GONE
            isClickable = false
            isFocusable = false
        }
    }

    /**
     * While in PiP, any return to visibility hides the controller again.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (isPipMode && visibility == VISIBLE) {
            forceHideController()
        }
    }

    /**
     * Focus changes in PiP also hide the controller again.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (isPipMode) {
            forceHideController()
        }
    }

    /**
     * Does nothing unless enablePipMode ran first. The work is posted so that it runs after the
     * PiP exit has been dispatched.
     */
    fun restoreFromPipMode() {
        if (!isPipMode) return
        isPipMode = false
        post {
            player?.let { player ->
                if (restorePlaybackPosition > 0 && restorePlaybackPosition < player.duration &&
                    player.currentPosition < restorePlaybackPosition
                ) {
                    player.seekTo(restorePlaybackPosition)
                }
                player.playWhenReady = restorePlayWhenReady
            }
            isControllerEnabled = true
            shouldShowOnTouch = true
            player?.let { player ->
                if (lastPlaybackState != Player.STATE_IDLE) {
                    // When the state saved at PiP entry was not IDLE, this overrides the value
                    // just set from isPlaying with the saved playWhenReady.
                    player.playWhenReady = lastPlayWhenReady
                }
            }
            controllerContainer?.apply {
                animate().cancel()
                visibility = VISIBLE
                alpha = 1f
            }
            // Auto-hide starts only if playback is running.
            startControllerRunnable()
        }
    }

    fun enableControllerVisibility() {
        isControllerEnabled = true
    }

    /**
     * Blocks tap toggling and auto-hide. With isShowControl true, the controller is shown and
     * stays up, because scheduleHideController returns early while the controller is disabled.
     */
    fun disableControllerVisibility(isShowControl: Boolean) {
        isControllerEnabled = false
        if (isShowControl) {
            showController()
        }
    }

    fun setControllerTimeout(timeout: Long) {
        playerControllerRunnable.setTimeout(timeout)
    }

    fun getPlayerManager(): NucleoPlayerManager? {
        return playerManager
    }

    fun getPlayer(): Player? {
        return player
    }

    /**
     * Replaces tap toggling: while it is set, taps call only the listener and the timeout does not
     * hide the controller.
     */
    fun setOnControllerClickListener(listener: () -> Unit) {
        this.onControllerClickListener = listener
    }

    /**
     * For example, (4, 3) stores 0.75. In fullscreen, the value is only stored, and it takes
     * effect when leaving fullscreen.
     */
    fun setAspectRatio(width: Int, height: Int) {
        ratioWidth = width
        ratioHeight = height
        aspectRatio = height.toFloat() / width
        if (!isFullscreen) {
            setupAspectRatio()
        }
    }

    fun setSubtitleStyle(styleCompat: CaptionStyleCompat) {
        subtitleView.setStyle(styleCompat)
    }

    fun setSubtitleTextSize(unit: Int, size: Float) {
        subtitleView.setFixedTextSize(unit, size)
    }

    fun setSubtitleMargin(left: Int, top: Int, right: Int, bottom: Int) {
        // subtitleView's params are FrameLayout.LayoutParams, which are MarginLayoutParams, so the
        // cast holds while the view stays in this frame.
        val params = subtitleView.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(left, top, right, bottom)
        subtitleView.layoutParams = params
    }

    fun setOnPlayerErrorListener(onPlayerErrorListener: (error: PlaybackException, errorCodeName: String, errorDetail: String) -> Unit) {
        this.onPlayerErrorListener = onPlayerErrorListener
    }

    /**
     * Re-applies the stored mode, then recomputes the video ratio on the next frame.
     */
    fun resetResizeMode() {
        contentFrame.resizeMode = playerResizeMode
        post {
            updateAspectRatio()
            requestLayout()
            invalidate()
        }
    }

    /**
     * Takes effect through updateAspectRatio, so without a known video size it is only stored
     * until the next size update or resetResizeMode.
     */
    fun setResizeMode(@ResizeMode resizeMode: Int) {
        playerResizeMode = resizeMode
        updateAspectRatio()
    }

    /**
     * Does nothing unless the controller container has been found. The container gets only the
     * touches its children did not consume. Every event is passed to the scale detector first, and
     * returning true on ACTION_DOWN keeps the rest of the gesture coming here.
     */
    fun setScaleToZoom() {
        var startX = 0f
        var startY = 0f
        controllerContainer?.apply {
            setOnTouchListener { _, event ->
                scaleGestureDetector.onTouchEvent(event)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                        startY = event.y
                        true
                    }
                    MotionEvent.ACTION_UP -> {
                        // Treat a release close to the press point as a tap
                        val xDiff = abs(event.x - startX)
                        val yDiff = abs(event.y - startY)
                        // For example, a press at (100, 200) released at (106, 195) gives
                        // differences of 6 and 5, which counts as a tap; a pinch or drag moving 10
                        // px or more does not.
                        if (xDiff < 10 && yDiff < 10 && shouldShowOnTouch) {
                            onControllerClickListener?.invoke()
                            if (onControllerClickListener == null) {
                                toggleControllerVisibility()
                            }
                        }
                        true
                    }
                    else -> true
                }
            }
        }
    }

    /**
     * PlaybackParameters(speed) keeps pitch at 1, so only the speed changes.
     */
    fun setPlaybackSpeed(playbackSpeed: Float) {
        player?.playbackParameters = PlaybackParameters(playbackSpeed)
    }

    /**
     * hideController ignores the flags, so the controller is hidden even though it has just been
     * disabled.
     */
    fun startAds() {
        disableControllerVisibility(false)
        hideController()
    }

    /**
     * Re-enables the controller and fades it in, with auto-hide while playing.
     */
    fun stopAds() {
        enableControllerVisibility()
        showController()
    }

    private fun disableAutoResize() {
        isAutoResizeEnabled = false
    }

    private fun enableAutoResize() {
        isAutoResizeEnabled = true
    }

    /**
     * Auto-resize stays off for 1.5 s, which covers the 100 ms track disable/enable, so
     * onTracksChanged does not resize from the temporary video-less state. Only exceptions thrown
     * synchronously are caught; the posted steps run later, outside this try.
     */
    fun setResolution(format: Format?) {
        try {
            disableAutoResize()
            updatePLayerResolution(format)
            postDelayed({ enableAutoResize() }, 1500)

        } catch (e: Exception) {
            Log.e("Resolution", "Failed to change resolution", e)
        }
    }

    // Disables the video track briefly, then re-enables it with the requested constraints
    private fun updatePLayerResolution(format: Format?) {
        // Turning video off first makes the player drop the current video track before the new
        // constraints apply.
        player?.let { exoPlayer ->
            exoPlayer.trackSelectionParameters =
                exoPlayer.trackSelectionParameters
                    .buildUpon()
                    .setTrackTypeDisabled(TRACK_TYPE_VIDEO, true)
                    .build()
            postDelayed({
                // Built from the parameters in place 100 ms later, so other settings made
                // meanwhile are kept.
                val paramsBuilder = exoPlayer.trackSelectionParameters.buildUpon()
                if (format == null) {
                    // Without a format, all size and bitrate limits are removed and adaptive
                    // selection is restored.
                    paramsBuilder
                        .clearVideoSizeConstraints()
                        .setMinVideoSize(0, 0)
                        .setMinVideoBitrate(0)
                        .setMaxVideoBitrate(Int.MAX_VALUE)
                        .clearViewportSizeConstraints()
                        .setForceHighestSupportedBitrate(false)
                        .setTrackTypeDisabled(TRACK_TYPE_VIDEO, false)
                } else {
                    // Setting equal minimum and maximum sizes pins that exact resolution. The
                    // viewport is set to the same size and the highest supported bitrate is
                    // forced.
                    paramsBuilder
                        .clearVideoSizeConstraints()
                        .setMinVideoSize(format.width, format.height)
                        .setMaxVideoSize(format.width, format.height)
                        .setViewportSize(format.width, format.height, false)
                        .setForceHighestSupportedBitrate(true)
                        .setTrackTypeDisabled(TRACK_TYPE_VIDEO, false)
                    // Bitrate and role flags are pinned only when the format reports them.
                    if (format.bitrate > 0) {
                        paramsBuilder
                            .setMaxVideoBitrate(format.bitrate)
                            .setMinVideoBitrate(format.bitrate)
                    }
                    if (format.roleFlags != 0) {
                        paramsBuilder.setPreferredVideoRoleFlags(format.roleFlags)
                    }
                }
                exoPlayer.trackSelectionParameters = paramsBuilder.build()
            }, 100)
        }
    }

    fun getCurrentPosition(): Long {
        // Clamps negative positions to 0 and returns 0 without a player.
        return player?.currentPosition?.coerceAtLeast(0) ?: 0L
    }

    /**
     * A single stored instance is kept so that removeListener matches the earlier addListener.
     */
    private val playerListener = object : Player.Listener {
        // Auto-hide runs only during playback; pausing cancels it, so the controller stays up
        // while paused.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                scheduleHideController()
            } else {
                playerControllerRunnable.stopRunnable()
            }
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            // Sizes reported while idle or as unknown are ignored.
            if (videoSize != VideoSize.UNKNOWN &&
                player != null &&
                player?.playbackState != Player.STATE_IDLE
            ) {
                // In PORTRAIT_MODE, 1080x1920 video gets the fit layout, while 1920x1080 gets the
                // zoomed wide layout, unless in PiP.
                if (currentOrientation == PlayerOrientation.PORTRAIT_MODE) {
                    if (videoSize.height > videoSize.width) {
                        setToPortraitMode()
                    } else {
                        if (isPipMode) {
                            setToPortraitMode()
                        } else {
                            setToWidePortraitMode()
                        }
                    }
                }
                updateAspectRatio()
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // READY is when a video size is normally known. Other states are only logged.
            if (playbackState == Player.STATE_READY) {
                updateAspectRatio()
            } else {
                println("PlayerLOGS -> playbackState : ${playbackState.toPlayerStateName()}")
            }
        }

        override fun onCues(cueGroup: CueGroup) {
            super.onCues(cueGroup)
            // This view does not receive cues automatically, so they are passed to subtitleView
            // here.
            subtitleView.setCues(cueGroup.cues)
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            println("PlayerLOGS -> onPlayerErrorListener : $error")
            println("PlayerLOGS -> onPlayerErrorListener : ${error.errorCodeName}")
            // Reported as a non-fatal issue with the source URL, which is empty when there is no
            // manager, and then passed to the error listener set by setOnPlayerErrorListener.
            sendNonFatalIssue(
                "Player Error : ${error.errorCodeName} -> ${
                    error.errorCodeName.getPlaybackStateDetail()
                } ",
                "source_url",
                playerManager?.getSourceUrl().orEmpty()
            )
            onPlayerErrorListener?.invoke(
                error,
                error.errorCodeName,
                error.errorCodeName.getPlaybackStateDetail()
            )
        }

        override fun onTracksChanged(tracks: Tracks) {
            // Skipped while setResolution is switching tracks.
            if (!isAutoResizeEnabled) return
            updateAspectRatio()
        }
    }
}
