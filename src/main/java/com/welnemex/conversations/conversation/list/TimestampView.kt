/*
 * Shows a prefixed relative timestamp and keeps it current with a coroutine loop on the main
 * thread while the view is attached and visible. setTimestamp and setMicroCopy switch between live
 * and static text, and window attach and detach restart or stop the loop.
 */
package com.welnemex.conversations.conversation.list

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TimestampView @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val scope = CoroutineScope(Dispatchers.Main)
    // Starts as an empty Job so cancelling is harmless before any timer runs.
    private var job: Job = Job()

    // -1 means no live timestamp, and startTimer then does nothing.
    private var timestamp: Long = -1L
    private var prefix: String = ""

    /**
     * Applies a simple String to us without setting up a countdown timer or anything,
     * and clears out any [setTimestamp] calls.
     */
    fun setMicroCopy(text: String) {
        this.timestamp = -1
        job.cancel()
        setText(text)
        prefix = ""
    }

    fun setTimestamp(timestamp: Long,
                     prefix: String = "") {
        this.timestamp = timestamp
        this.prefix = prefix

        // Set the initial text right away instead of waiting for the timer
        setText(prefix + TimestampLogic.textForElementTimestamp(System.currentTimeMillis(), timestamp))

        // Cancelling first keeps at most one loop updating the text.
        job.cancel()
        startTimer()
    }

    private fun startTimer() {
        // Before attachment only the initial text appears; onAttachedToWindow starts the loop
        // later.
        if (timestamp == -1L || !isAttachedToWindow || !isVisible) {
            return
        }

        job = scope.launch {
            // The loop ends once calculateDelay returns -1, leaving the last text, or once the
            // view is hidden; it restarts only on a new setTimestamp or reattachment.
            while (isActive && isVisible) {
                val delay = TimestampLogic.calculateDelay(System.currentTimeMillis(), timestamp)
                if (delay == -1L) {
                    break
                }

                delay(delay)

                this@TimestampView.text = prefix + TimestampLogic.textForElementTimestamp(System.currentTimeMillis(), timestamp)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        job.cancel()
        startTimer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        job.cancel()
    }
}
