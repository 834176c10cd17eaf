package xq

import app.logging.CrashLogger

/** Records a caught exception as a non-fatal crash report. */
object ErrorReporter {
  @JvmStatic
  fun report(e: Throwable) {
    CrashLogger().logNonfatal(e)
  }
}
