/*
 * Runs one of four small jobs picked by kind, casting the two untyped objects to what that job
 * needs. Kind 0 hands an intent to a consumer. Kind 1 shows a volume message on a toast view. Kind
 * 2 submits event JSON to a recorder only when it has changed. Any other kind runs a runnable and
 * reports the result to a completion. The casts happen inside run, so a wrong pair fails only when
 * the task executes.
 */
package app.tasks

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixtebex.common.ui.ActivityToast
import e3.TaskCompletion
import background.tasks.RomanizedWaitTask
import app.ui.binding.ToastBinding
import app.facebook.install.HashUtils
import mm.ErrorLogger
import ul.EventRecorder
import wq.ParentRef

/**
 * [Runnable] that runs one of several small tasks, chosen by [kind], on the objects it was given.
 */
class TaskRunnable(execute: Any?, kind: Int, arg1: Any?) : Runnable {
    /**
     * Identifier that tells which task this class runs.
     */
    val kind: Int

    /** Object the task works on. */
    val execute: Any?

    /** Argument passed to the task. */
    val arg1: Any?

    init {
        // Fields are stored as given with no checks, so kind must match what the caller put in
        // execute and arg1.
        this.kind = kind
        this.execute = execute
        this.arg1 = arg1
    }

    override fun run() {
        when (kind) {
            0 -> (execute as IntentConsumer).accept(arg1 as Intent?)
            1 -> {
                val activityToast: ActivityToast = execute as ActivityToast
                val ctx: Context = arg1 as Context
                // The pixel size of a dimension resource becomes the message's downward shift from
                // the top.
                val offset: Int = ctx.getResources().getDimensionPixelSize(2131165405)
                activityToast.setVisibility(View.VISIBLE)
                val binding: ToastBinding = activityToast.binding
                val firstLine: TextView = binding.messageView as TextView
                firstLine.setText("Please turn the volume up")

                // Pin the message to the top centre of the toast
                val layoutParams: FrameLayout.LayoutParams = firstLine.getLayoutParams() as FrameLayout.LayoutParams
                layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                firstLine.setLayoutParams(layoutParams)
                // X translation goes back to 0 so the centring from gravity holds.
                firstLine.setTranslationX(0f)
                firstLine.setTranslationY(offset.toFloat())
                val root: FrameLayout = binding.root as FrameLayout
                // The toast and the code 1 go into a task that the root view runs after 3000 ms.
                root.postDelayed(RomanizedWaitTask(1, activityToast), 3000L)
            }
            2 -> {
                val eventsJson: String = execute as String
                val eventRecorder: EventRecorder = arg1 as EventRecorder
                // Nothing is sent while the recorder class is in the logger's disabled set.
                if (ErrorLogger.disabledClasses.contains(EventRecorder::class.java)) {
                    return
                }
                try {
                    val eventsBytes: ByteArray = eventsJson.toByteArray(Charsets.UTF_8)
                    val hash: String? = HashUtils.hash("MD5", eventsBytes)
                    val accessToken = com.facebook.a_2.b.b()
                    // The JSON is recorded only when its UTF-8 MD5 differs from the recorder's
                    // last hash, or when hashing returned null. Sending the same payload twice
                    // therefore records it once.
                    if (hash == null || hash != eventRecorder.lastHash) {
                        eventRecorder.record(EventRecorder.EventRequestFactory.create(
                            eventsJson,
                            accessToken,
                            com.facebook.e_2.b()),
                            hash)
                    }
                } catch (ex: Throwable) {
                    // Any Throwable, errors included, is logged against the recorder class and not
                    // rethrown.
                    ErrorLogger.logError(EventRecorder::class.java, ex)
                }
            }
            else -> {
                val runnable: Runnable = execute as Runnable
                val completion: TaskCompletion = (arg1 as ParentRef).parent
                try {
                    runnable.run()
                    // On success the completion gets null, and an Exception goes to setException.
                    // An Error is not caught here and leaves run.
                    completion.set(null)
                } catch (ex: Exception) {
                    completion.setException(ex)
                }
            }
        }
    }
}
