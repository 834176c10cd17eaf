/*
 * A full-screen activity that pads its content by the system bar insets and closes when its root
 * layout is tapped.
 */
package com.ixtebex.stickers.receivevedsticker

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import databinding.ActivityStickerPermissionToastBinding
import utils.UiUtils
import utils.setOnClick

class StickerPermissionToastActivity: AppCompatActivity() {

    private lateinit var binding: ActivityStickerPermissionToastBinding

    override fun onCreate(bundle: Bundle?) {
        UiUtils.setupSystemBars(this, false, false)
        super.onCreate(bundle)
        binding = ActivityStickerPermissionToastBinding.inflate(layoutInflater)
        setContentView(binding.root)
        UiUtils.doOnSystemBarInsets(binding.root) { left: Int, top:Int, right:Int, bottom:Int ->
            applyPadding(left, top, right, bottom)
        }
        // This tap is the only way out that this class sets up; back handling is left to the
        // default.
        binding.llRoot.setOnClick { finish() }
    }

    private fun applyPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // The top keeps the layout's own padding, so only the left, right and bottom insets are
        // applied.
        binding.root.setPadding(left, binding.root.paddingTop, right, bottom)
    }
}
