/*
 * Turns touches on a view into key code -5 presses and horizontal pager swipes. On touch down it
 * anchors lastX and starts a coroutine chain that sends the key repeatedly. Move events, when
 * delete swipe is enabled, scroll the pager in whole steps and stop the repeat. Up either commits
 * the swipe or reports a plain release. The fields are shared across events, and each gesture
 * starts again at down.
 */
package app.media.page

import android.view.MotionEvent
import android.view.View
import app.core.ImeService
import app.pager.MediaPager
import app.keys.KeyEventSender
import com.ixtebex.R
import com.ixtebex.settings.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.abs

class MediaPageGestureController(
    private val keyboard: ImeService,
    private val pager: MediaPager
) : View.OnTouchListener {
    /**
     * X position that swipe steps are measured from; it moves by whole steps, so any remainder
     * carries into later moves.
     */
    private var lastX = 0
    /**
     * Set once a swipe has scrolled the pager; it decides whether up commits the swipe or reports
     * a key release.
     */
    private var swiped = false
    private var repeatJob: Job? = null
    /**
     * Set when the pointer leaves both the swipe area and the view; later moves are then ignored
     * until the next down, up or cancel.
     */
    private var cancelled = false

    private fun cancelRepeat() {
        this.repeatJob?.cancel()
        this.repeatJob = null
    }

    // Repeats the backspace key after a delay, rescheduling itself with an increasing repeat count.
    private fun startRepeat(i: Int) {
        cancelRepeat()
        // The first wait uses backspace_timeout_ms and every later wait uses the repeat timeout.
        val i2 = if (i == 1) R.integer.backspace_timeout_ms else R.integer.backspace_timeout_repeat_ms_internal
        val dimensionPixelSize = this.keyboard.resources.getInteger(i2).toLong()
        repeatJob = CoroutineScope(Dispatchers.Main).launch {
            delay(dimensionPixelSize)
            if (isActive) {
                cancelRepeat()
                // The next repeat is scheduled before the key is sent, so the chain keeps going
                // until cancelRepeat stops it.
                startRepeat(i + 1)
                keyboard.onProgressChanged(-5, true, i)
                KeyEventSender.sendKey(keyboard, -5, -1, -1, true)
            }
        }
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val i: Int
        val actionIndex = motionEvent.actionIndex
        val iX = motionEvent.getX(actionIndex).toInt()
        val iY = motionEvent.getY(actionIndex).toInt()
        var z = false
        return when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                cancelled = false
                view.isPressed = true
                lastX = iX
                startRepeat(1)
                keyboard.onProgressChanged(-5, true, 0)
                true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!SettingsStore.INSTANCE.keyboardSettings.deleteSwipeEnabled) {
                    true
                } else {
                    val fWidth = view.width.toFloat() / 2.0f
                    val fHeight = view.height.toFloat() / 2.0f
                    // Tests the pointer's offset from the view centre rather than its raw
                    // position.
                    val iA = MediaPager.isWithinSwipeArea(0.0f, 0.0f, (iX.toFloat() - fWidth).toInt(), (iY.toFloat() - fHeight).toInt())
                    if (iX < 0 || iX > view.width || iY < 0 || iY > view.height) {
                        // i is 0 when the pointer is outside the view's bounds; z is true only
                        // when it is inside.
                        i = 0
                    } else {
                        i = 1; z = true
                    }
                    when {
                        iA -> {
                            if (!this.cancelled) {
                                // Number of whole swipe steps moved since the last anchor position.
                                val i2 = (iX - lastX) / MediaPager.STEP_PX
                                // Any whole step of movement stops the key repeat.
                                if (abs(i2) > 0) {
                                    cancelRepeat()
                                }
                                // Rightward steps always scroll; leftward steps scroll only when
                                // the pointer is outside the view. For a 20 px step, moving 45 px
                                // right gives 2 steps, scrolls by 2, and moves lastX 40 px,
                                // leaving 5 px for later moves.
                                if (i2 >= 0 || i == 0) {
                                    if (i2 != 0) {
                                        this.swiped = true
                                        lastX = (i2 * MediaPager.STEP_PX) + lastX
                                        pager.scrollBy(i2)
                                    }
                                } else {
                                    // Leftward movement inside the view only moves the anchor, so
                                    // it never scrolls back.
                                    lastX = iX
                                }
                            }
                            true
                        }
                        // The pointer is outside both the swipe area and the view, so the swipe is
                        // dropped.
                        !z -> {
                            pager.cancelSwipe()
                            cancelled = true
                            true
                        }
                        else -> {
                            true
                        }
                    }
                }
            }
            else -> {
                if (motionEvent.actionMasked == MotionEvent.ACTION_CANCEL) {
                    // Cancel resets the state without committing a swipe or sending a release.
                    cancelled = false
                    view.isPressed = false
                    cancelRepeat()
                    this.swiped = false
                    true
                } else if (motionEvent.actionMasked != MotionEvent.ACTION_UP && motionEvent.actionMasked != MotionEvent.ACTION_POINTER_UP) {
                    // Other actions are not consumed.
                    false
                } else {
                    cancelled = false
                    view.isPressed = false
                    cancelRepeat()
                    if (this.swiped) {
                        pager.commitSwipe()
                        this.swiped = false
                    } else {
                        // A touch with no swipe reports key code -5 as released.
                        keyboard.onRectChanged(-5, -1, -1, 0)
                        keyboard.onStateChanged(-5, false)
                    }
                    true
                }
            }
        }
    }
}
