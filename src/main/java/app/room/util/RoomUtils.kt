/*
 * Collects stateless helpers in one object: argument, state, null and index checks that format
 * messages with LenientFormat and either hand them to failure helpers or throw
 * IndexOutOfBoundsException, plus database, UI and config helpers. The blocking and suspending
 * database runners choose their path from db.inCompatibilityMode() and the current transaction
 * state. The suspending runner gets its coroutine context from resolveCoroutineContext.
 * indexErrorMessage builds the messages that the position-index checks report.
 */
package app.room.util

import analytics4.ConfigKeys
import analytics4.ConfigProvider
import android.content.Context
import blocking.BlockingRunner
import checks.StateErrors
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.gms.internal.mlkit_vision_digital_ink.f80
import com.google.common.util.concurrent.ListenableFuture
import diagnostics.ErrorLogger
import failures.IndexErrors
import functions.Transformer
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.ceil
import kotlin.math.floor
import persistence.Database
import persistence.TransactionContextElement
import reporting.ErrorReporter
import scheduling.CoroutineUtils
import storage.SupportDatabase
import text.LenientFormat
import app.ui.extensions.ThemeMode
import transactions.ContextBlock
import transactions.DirectBlock
import transactions.ExecuteBlock

object RoomUtils : ConfigProvider {
    public suspend fun resolveCoroutineContext(db: Database, useThreadContext: Boolean): CoroutineContext {
        // The element is present only when the caller is already inside a transaction coroutine,
        // so transactionDispatcher is null everywhere else.
        val element = coroutineContext[TransactionContextElement]
        val transactionDispatcher = element?.dispatcher
        // Use the transaction dispatcher if we are on a transaction coroutine, otherwise
        // use either the query executors or transaction executor depending on the call.
        val dispatcher =
            if (db.inCompatibilityMode()) {
                if (transactionDispatcher != null) {
                    // With CoroutineContext plus, the right-hand element replaces any element with
                    // the same key, so the transaction dispatcher overrides the query context's
                    // dispatcher.
                    db.getQueryContext() + transactionDispatcher
                } else if (useThreadContext) {
                    db.transactionContext
                } else {
                    db.getQueryContext()
                }
            } else {
                db.getQueryContext() + (transactionDispatcher ?: EmptyCoroutineContext)
            }
        return dispatcher
    }

    /**
     * Callers pass an index outside 0..size. The negative-index check runs first, so index -1 with
     * size -2 reports the index rather than the size. For index 5 and size 3 the result is "index
     * (5) must not be greater than size (3)".
     */
    public fun indexErrorMessage(index: Int, desc: String, size: Int): String? {
        return when {
            index < 0 -> LenientFormat.format("%s (%s) must not be negative", desc, index)
            size < 0 -> {
                // A negative size is reported here instead, and the caller receives null as the
                // message.
                ErrorLogger.fail(com.google.gson.internal.n_2.a(size, "negative size: "))
                null
            }

            else -> { // index > size
                LenientFormat.format("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
        }
    }

    public fun checkArgument(value: Long, errorMessageTemplate: String, expr: Boolean) {
        if (!expr) {
            ErrorLogger.fail(LenientFormat.format(errorMessageTemplate, value))
        }
    }

    public fun checkArgument(errorMessage: String, expr: Boolean) {
        if (!expr) {
            ErrorLogger.fail(errorMessage)
        }
    }

    /**
     * The checkState overloads below report through a different handler than this one and the
     * checkArgument overloads.
     */
    public fun checkState(expr: Boolean) {
        if (!expr) {
            StateErrors.fail()
        }
    }

    public fun checkArgument(
        expr: Boolean,
        errorMessageTemplate: String,
        errorMessageArgs: Any?,
    ) {
        if (!expr) {
            ErrorLogger.fail(LenientFormat.format(errorMessageTemplate, errorMessageArgs))
        }
    }

    /**
     * Valid references are 0..size-1, which is narrower than checkPositionIndex because the
     * reference may not equal size. Reference 3 with size 3 throws "index (3) must be less than
     * size (3)".
     */
    public fun checkIndex(reference: Int, size: Int) {
        if (reference >= 0 && reference < size) {
            return
        }
        val status =
            when {
                reference < 0 -> LenientFormat.format("%s (%s) must not be negative", "index", reference)
                size < 0 -> {
                    ErrorLogger.fail(com.google.gson.internal.n_2.a(size, "negative size: "))
                    // After reporting the negative size, the method returns without reaching the
                    // throw.
                    return
                }
                else -> LenientFormat.format("%s (%s) must be less than size (%s)", "index", reference, size)
            }

        throw IndexOutOfBoundsException(status)
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     */
    public fun checkNotNull(reference: ListenableFuture<*>?, errorMessageTemplate: String, errorMessageArgs: Any?) {
        if (reference == null) {
            ErrorReporter.fail(LenientFormat.format(errorMessageTemplate, errorMessageArgs))
        }
    }

    public fun checkNotNull(errorMessage: String, reference: Any?) {
        if (reference == null) {
            ErrorReporter.fail(errorMessage)
        }
    }

    public fun checkPositionIndex(index: Int, size: Int) {
        if (index >= 0 && index <= size) {
            return
        }
        IndexErrors.fail(indexErrorMessage(index, "index", size))
    }

    /**
     * The parameters act as start (reference) and end (start) within 0..end. For reference 2,
     * start 1 and end 5, the first two branches are false, so the message is "end index (1) must
     * not be less than start index (2)".
     */
    public fun checkPositionIndexes(reference: Int, start: Int, end: Int) {
        if (reference < 0 || start < reference || start > end) {
            val status =
                when {
                    reference < 0 || reference > end -> indexErrorMessage(reference, "start index", end)
                    start < 0 || start > end -> indexErrorMessage(start, "end index", end)
                    else -> LenientFormat.format("end index (%s) must not be less than start index (%s)", start, reference)
                }
            throw IndexOutOfBoundsException(status)
        }
    }

    public fun checkState(errorMessageTemplate: String, value: Int, expr: Boolean) {
        if (!expr) {
            com.google.android.gms.internal.measurement.o2_2.e(LenientFormat.format(errorMessageTemplate, value))
        }
    }

    public fun checkState(errorMessage: String, expr: Boolean) {
        if (!expr) {
            com.google.android.gms.internal.measurement.o2_2.e(errorMessage)
        }
    }

    // Rounds away from zero, then negates.
    public fun truncateFloatNegated(value: Float): Int {
        // For example, 2.3 becomes 3 and the result is -3, while -2.3 becomes -3 and the result is
        // 3. Kotlin's Float.toInt maps NaN to 0.
        val truncated = if (value >= 0) ceil(value) else floor(value)
        return -truncated.toInt()
    }

    public fun dropFtsSyncTriggers(db: SupportDatabase) {
        // Trigger names are collected before any drop, and use closes the read statement first, so
        // DROP never runs while the cursor is still open.
        val existingTriggers = buildList {
            db.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                while (cursor.step()) {
                    add(cursor.getText(0))
                }
            }
        }

        for (name in existingTriggers) {
            if (name.startsWith("room_fts_content_sync_")) {
                // IF EXISTS keeps the statement from failing if the trigger has already been
                // removed.
                f80.b(db, "DROP TRIGGER IF EXISTS $name")
            }
        }
    }

    public fun withThemeMode(context: Context, themeMode: ThemeMode): Context {
        // The configuration is copied so that the source context's resources keep their own
        // uiMode.
        val configuration = android.content.res.Configuration(context.resources.configuration)
        configuration.uiMode = when (themeMode) {
            ThemeMode.LIGHT ->
                (configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK.inv()) or
                        android.content.res.Configuration.UI_MODE_NIGHT_NO

            ThemeMode.DARK ->
                (configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK.inv()) or
                        android.content.res.Configuration.UI_MODE_NIGHT_YES

            else -> return context
        }
        return context.createConfigurationContext(configuration)
    }
    
    public fun isAttachedToHost(view: HostedView): Boolean {
        // The view must have a host. Its parent must also either have no host (or not exist) or
        // the view's state must be ready.
        return (view.host != null && (view.getParentView()?.host == null || view.state.ready))
    }

    public fun <R> executeInDatabase(
        db: Database,
        readOnly: Boolean,
        exclusiveWrite: Boolean,
        block: Transformer<R>,
    ): R? {
        val threadContext = db.threadContext
        // The thread check runs before any other database access.
        db.assertNotMainThread()
        if (db.inCompatibilityMode() && !db.inTransaction()) {
            // A transaction context on this thread with no open transaction means the caller is
            // running in a context inherited from a suspending transaction. That case is reported
            // and null is returned without running block.
            if (threadContext.get()?.get(TransactionContextElement) != null) {
                com.google.android.gms.internal.measurement.o2_2.e(
                    "Cannot access database on a different coroutine context inherited from a suspending transaction."
                )
                return null
            }
        }
        // When the thread holds no context, the block runs under EmptyCoroutineContext.
        return BlockingRunner.run(
            ExecuteBlock<R>(
                threadContext.get() ?: EmptyCoroutineContext,
                db,
                exclusiveWrite,
                readOnly,
                block,
                null
            )
        )
    }

    public suspend fun <R> executeInDatabaseSuspend(
        db: Database,
        readOnly: Boolean,
        exclusiveWrite: Boolean,
        block: Transformer<R>,
    ): R {
        // If a compatibility-mode database is already open inside a transaction, the block runs
        // directly on a connection and skips any context switch.
        return if (
            db.inCompatibilityMode() &&
            db.isOpen() &&
            db.inTransaction()
        ) {
            db.useConnection(
                readOnly, DirectBlock(null, db, block, exclusiveWrite, readOnly)
            )
        } else {
            // exclusiveWrite is passed as useThreadContext, so in compatibility mode a write
            // outside a transaction coroutine runs on db.transactionContext.
            val context2 = resolveCoroutineContext(db, exclusiveWrite)
            CoroutineUtils.runWithContext(
                context2,
                ContextBlock(null, db, block, readOnly, exclusiveWrite)
            )
        }
    }

    /**
     * Implements ConfigProvider by returning the value straight from the held supplier. Nothing is
     * cached here.
     */
    override fun getConfigValue(): Any? {
        val keys = ConfigKeys.keys
        return g5_2.y.get().P()
    }
}
