/*
 * View helpers for text and touch. A one-line text is measured after layout and, if too wide, is
 * rebuilt as ellipsized text plus a bold, tappable label. A touch listener feeds every event to a
 * GestureDetector so that double, single and long taps reach separate callbacks.
 */
package nbs.nucleo.android_tribun_player.utils

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

val String?.valueOrEmpty: String
    get() = this ?: ""

/**
 * Shows text on one line. When it does not fit, it is cut with an ellipsis and followed by the
 * clickable label moreText, which calls onClickMore.
 */
fun collapseOneLineWithMore(
    textView: TextView,
    text: String,
    moreText: String,
    onClickMore: () -> Unit
) {
    textView.maxLines = 1
    textView.text = text
    // Posted so the view has been laid out. Before layout its width is 0, the check below returns,
    // and the plain text set above stays.
    textView.post {
        val available = textView.width - textView.paddingLeft - textView.paddingRight
        // Text that already fits, or a view with no width, keeps the plain text and gets no label.
        if (available <= 0 || textView.paint.measureText(text) <= available) return@post
        val suffix = " $moreText"
        // The label's width is taken from the room first. For example, with 300 px free and a 60
        // px suffix, the text is ellipsized to 240 px.
        val cut = TextUtils.ellipsize(
            text,
            textView.paint,
            available - textView.paint.measureText(suffix),
            TextUtils.TruncateAt.END
        )
        val content = SpannableStringBuilder(cut).append(suffix)
        // The span covers only the last moreText.length characters, so the leading space is not
        // clickable.
        content.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) = onClickMore()

                override fun updateDrawState(ds: TextPaint) {
                    ds.isFakeBoldText = true
                    ds.isUnderlineText = false
                }
            },
            content.length - moreText.length,
            content.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = content
        // A ClickableSpan receives taps only when the TextView uses a link movement method.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}

/**
 * Routes taps on this view: a double tap, a single (confirmed) tap and a long press.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setOnDoubleTapListener(
    onDoubleTap: () -> Unit,
    onSingleTap: () -> Unit,
    onLongPress: () -> Unit
) {
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true on down makes the detector keep receiving the rest of the gesture.
        // Without it no tap or long-press callback fires.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onDoubleTap(e: MotionEvent): Boolean {
            onDoubleTap()
            return true
        }

        // The confirmed variant waits until a double tap is ruled out, so a double tap does not
        // also fire onSingleTap.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onSingleTap()
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            onLongPress()
        }
    })
    // Every event goes to the detector, and its result decides whether the view consumes the
    // event.
    setOnTouchListener { _, event -> detector.onTouchEvent(event) }
}
