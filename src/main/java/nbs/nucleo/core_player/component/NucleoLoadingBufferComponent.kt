package nbs.nucleo.core_player.component

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.common.Player
import nbs.nucleo.core_player.R
import nbs.nucleo.core_player.base.controller.PlayerControl

/**
 * Componente customizado de loading para o player
 * 
 * Atributos customizáveis:
 * - app:progressSize: Tamanho do progresso em pixels
 */
class NucleoLoadingBufferComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PlayerControl {

    private val bufferIndicator: AppCompatImageView

    /**
     * Inicializar o indicador de progresso usando ImageView
     */
    init {
        bufferIndicator = AppCompatImageView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            
            setImageResource(R.drawable.ic_progress_buffer)
        }
    }
    
    private val rotationAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(bufferIndicator, "rotation", 0f, 360f).apply {
            // Linear over 3000 ms, so one turn is a steady 120 degrees per second.
            duration = 3000 // 3 segundos
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    // Estado interno de buffering
    private var _isBuffering: Boolean = false
    
    /**
     * Left empty because this view is itself a child of the parent that
     * notifyBufferingStateChanged walks, so it receives its own notifications.
     */
    override fun onBufferingStateChanged(isBuffering: Boolean) {}
    
    private fun setBuffering(buffering: Boolean) {
        // Repeated values are ignored, so controls are notified only when the state actually
        // flips.
        if (_isBuffering != buffering) {
            _isBuffering = buffering
            
            // Notificar todos os controles conectados
            notifyBufferingStateChanged()
        }
    }
    
    private fun notifyBufferingStateChanged() {
        (parent as? ViewGroup)?.let { viewGroup ->
            notifyControlsInViewGroup(viewGroup)
        }
    }
    
    /**
     * Depth-first walk over the whole subtree of the parent, reaching siblings and their
     * descendants but nothing above the parent.
     */
    private fun notifyControlsInViewGroup(viewGroup: ViewGroup) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is PlayerControl) {
                child.onBufferingStateChanged(_isBuffering)
            }
            if (child is ViewGroup) {
                notifyControlsInViewGroup(child)
            }
        }
    }
    
    private var player: Player? = null
    
    // Estado para controlar loading na inicialização
    private var isInitialLoad = true
    
    /**
     * Runs after the first init block and after the player, isInitialLoad and _isBuffering
     * initializers, so bufferIndicator and its layoutParams already exist here.
     */
    init {
        // Configurar atributos customizados
        val typedArray = context.obtainStyledAttributes(
            attrs, 
            R.styleable.NucleoLoadingBufferComponent
        )

        try {
            // Tamanho do progresso (padrão definido em recurso de dimensão)
            val progressSizeDefault = context.resources.getDimensionPixelSize(R.dimen.default_progress_size)
            val progressSize = typedArray.getDimensionPixelSize(R.styleable.NucleoLoadingBufferComponent_progressSize, progressSizeDefault)
            // Mutates the params created in the first init block in place; addView below then uses
            // the new size.
            bufferIndicator.layoutParams.width = progressSize
            bufferIndicator.layoutParams.height = progressSize

        } finally {
            typedArray.recycle()
        }
        
        // Configurar fundo semi-transparente
        setBackgroundColor(Color.argb(128, 0, 0, 0)) // 50% transparente preto
        
        // Adicionar view
        addView(bufferIndicator)

        // Estado inicial - invisível
        visibility = GONE
        alpha = 0f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // end() before start() makes the spin begin from 0 degrees, and it keeps repeating even
        // while the view is GONE, until the view leaves its window.
        rotationAnimator.end()
        rotationAnimator.start()
    }

    override fun onDetachedFromWindow() {
        rotationAnimator.cancel()
        super.onDetachedFromWindow()
    }
    
    /**
     * Listener para eventos do player
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            updateLoadingState(playbackState)
            
            // Atualizar estado interno de buffer
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    setBuffering(true)
                }
                Player.STATE_READY -> {
                    // The first READY ends the initial-load phase, so later isLoading=false hides
                    // the loading view.
                    isInitialLoad = false
                    setBuffering(false)
                }
                else -> {
                    showLoading()
                }
            }
        }

        // The buffering flag follows isLoading, except while READY: loading ahead of smooth
        // playback is not buffering.
        override fun onIsLoadingChanged(isLoading: Boolean) {
            val buffering = isLoading && player?.playbackState != Player.STATE_READY
            updateLoadingVisibility(buffering)
            
            // Atualizar estado interno de buffer
            setBuffering(buffering)
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // Mostrar loading quando playWhenReady muda para true durante inicialização
            if (isInitialLoad && playWhenReady) {
                showLoading()
                
                setBuffering(true)
            }
        }
    }

    override fun attachPlayer(player: Player) {
        this.player = player
        player.addListener(playerListener)

        // Verificar estado inicial
        if (isInitialLoad) {
            when (player.playbackState) {
                Player.STATE_READY -> {
                    hideLoading()
                    isInitialLoad = false
                }
                Player.STATE_BUFFERING, Player.STATE_IDLE -> {
                    showLoading()
                }
                else -> {
                    showLoading()
                }
            }
        }
    }

    override fun detachPlayer() {
        player?.removeListener(playerListener)
        player = null
        // Resetting lets the next attachPlayer show loading again until READY.
        isInitialLoad = true
    }

    override fun onFullscreenStateChanged(isFullscreen: Boolean) {
        // Recalcular o layout do indicador ao mudar o modo fullscreen
        post {
            // Posted so it runs after the pending layout for the fullscreen change.
            bufferIndicator.requestLayout()
        }
    }

    override fun updateState() {
        player?.let {
            updateLoadingState(it.playbackState)
        }
    }

    /**
     * Atualizar visibilidade baseado no estado do player
     */
    private fun updateLoadingState(playbackState: Int) {
        // Posted so the change runs later on the UI thread, using the state captured at call time.
        post {
            when (playbackState) {
                Player.STATE_BUFFERING, Player.STATE_IDLE -> {
                    showLoading()
                }
                Player.STATE_READY -> {
                    hideLoading()
                }
                Player.STATE_ENDED -> {
                    hideLoading()
                }
            }
        }
    }
    
    /**
     * Atualizar visibilidade quando isLoading muda
     */
    private fun updateLoadingVisibility(isLoading: Boolean) {
        post {
            if (isLoading) {
                showLoading()
            } else {
                // Só manter visível se estiver em carregamento inicial
                if (!isInitialLoad) {
                    hideLoading()
                } else {
                    // Na inicialização, manter loading visível enquanto o player estiver parado
                    val currentPlayer = player
                    // Reads the player's state at the time the post runs, not when isLoading
                    // changed.
                    if (currentPlayer != null && currentPlayer.playbackState == Player.STATE_IDLE) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }
            }
        }
    }

    /**
     * Mostrar loading com animação
     */
    private fun showLoading() {
        // Fades in from where it is even while VISIBLE: that cancels a fade-out still running, and
        // with it the end action that would set GONE.
        visibility = VISIBLE
        animate()
            .alpha(1f)
            .setDuration(200)
            .start()
    }

    /**
     * Esconder loading com animação
     */
    private fun hideLoading() {
        // GONE is set only in the end action, so the view stays VISIBLE while it fades.
        if (visibility == VISIBLE) {
            animate()
                .alpha(0f)
                .setDuration(200)
                .withEndAction {
                    visibility = GONE
                }
                .start()
        }
    }

    /**
     * Definir cor do progresso programaticamente
     */
    fun setProgressColor(color: Int) {
        bufferIndicator.imageTintList = ColorStateList.valueOf(color)
    }

    /**
     * Definir tamanho do progresso programaticamente
     */
    fun setProgressSize(size: Int) {
        // The existing params are changed in place, so requestLayout is needed for the new size to
        // take effect.
        bufferIndicator.layoutParams.apply {
            width = size
            height = size
        }
        bufferIndicator.requestLayout()
    }
}
