/*
 * Draws the edited theme view into a bitmap, takes its dominant colour, writes the image files
 * into a per-theme folder and records the theme in ThemeRegistry. LorvaTixSaveCoroutine is a
 * suspend lambda that only calls saveTheme. Bitmap and file work runs on the caller's dispatcher,
 * and only the dialog, registry and toast calls switch to Main.
 */
package com.ixtebex.themes.custom

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.widget.Toast
import androidx.palette.graphics.Palette
import app.analytics4.AnalyticsLogger
import app.appcontext.AppContextHolder
import com.ixtebex.R
import com.ixtebex.themes.CustomLorvaTix
import com.ixtebex.themes.ThemeRegistry
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Renders the edited photo theme, stores its files in the theme folder and registers it,
 * then closes the screen on the main thread.
 */
internal suspend fun LorvaTixBrightnessActivity.saveTheme() {
  // Bitmap.createBitmap rejects a zero width or height, which an unmeasured view would give.
  if (!binding.volumeLayout.isLaidOut) {
    throw IllegalStateException("View needs to be laid out before calling drawToBitmap()")
  }

  val bitmap = Bitmap.createBitmap(
    binding.volumeLayout.width,
    binding.volumeLayout.height,
    Bitmap.Config.ARGB_8888
  )

  val canvas = Canvas(bitmap)
  // Shifting by the scroll offset makes the visible area land at the bitmap origin.
  canvas.translate(
    -binding.volumeLayout.scrollX.toFloat(),
    -binding.volumeLayout.scrollY.toFloat()
  )
  binding.volumeLayout.draw(canvas)

  // Dominant colour of the top tenth of the rendered theme
  val imageHeight = (bitmap.height * 0.10).toInt()
  // For a 1080x2400 render, imageHeight is 240, so the palette reads a 1080x240 strip.
  val firstBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, imageHeight)
  val palette = Palette.from(firstBitmap)
    .clearFilters()
    .clearTargets()
    .addFilter(LorvaTixBrightnessActivity.ACCEPT_ALL)
    .generate()
  firstBitmap.recycle()

  // An empty name means a new theme, so the id becomes the current millis; otherwise the old id is
  // kept and its folder is reused.
  themeData = CustomLorvaTix(
    if (isNameEmpty) {
      System.currentTimeMillis().toString()
    } else {
      themeData.themeId
    },
    themeData.left,
    themeData.top,
    themeData.right,
    themeData.bottom,
    binding.dividerView.alpha,
    palette.getDominantColor(-1),
    binding.progressSeekBar.progress
  )

  val f = File(themesDir, themeData.themeId)
  // mkdir creates only the last level, so themesDir must already exist.
  if (!f.exists()) f.mkdir()

  val success = try {
    // Blur is applied only on API 31 and above when the seek bar is non-zero.
    if (Build.VERSION.SDK_INT >= 31) {
      if (binding.progressSeekBar.progress != 0) {
        LorvaTixBrightnessActivity.applyBlurAndSave(this, bitmap)
      } else {
        saveBitmap(bitmap)
      }
    } else {
      saveBitmap(bitmap)
    }

    // If a copy throws, the later copies and deletes are skipped and the whole save counts as
    // failed.
    LorvaTixBrightnessActivity.FileCopier.copyFile(fullFile, f)
    fullFile.delete()

    LorvaTixBrightnessActivity.FileCopier.copyFile(croppedFile, f)
    croppedFile.delete()

    true
  } catch (e: Exception) {
    AppContextHolder.crashLogger.logNonfatal(e)
    false
  }

  bitmap.recycle()

  withContext(Dispatchers.Main) {
    if (progressDialog.isShowing) progressDialog.hide()

    if (success) {
      if (isNameEmpty) {
        AnalyticsLogger.logEvent(AnalyticsEvent.NEW_THEME_CREATED)
        ThemeRegistry.updateLorvaTix(themeData, ThemeRegistry.LorvaTixOp.INSERT)
      } else {
        ThemeRegistry.updateLorvaTix(themeData, ThemeRegistry.LorvaTixOp.UPDATE)
      }
    } else {
      Toast.makeText(this@saveTheme, getString(R.string.failed_processing), Toast.LENGTH_LONG).show()
    }

    // The result is OK and the screen closes whether or not saving succeeded.
    setResult(Activity.RESULT_OK)
    finish()
  }
}

/**
 * The coroutine lorvatix.ThemeClickListener launches when the photo theme is saved: runs saveTheme.
 */
class LorvaTixSaveCoroutine(
  private val activity: LorvaTixBrightnessActivity,
  @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    activity.saveTheme()
  }
}
