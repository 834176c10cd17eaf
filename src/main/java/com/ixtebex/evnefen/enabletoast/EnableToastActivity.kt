/*
 * Shows a brief animated screen whose title, label, background and timeout come from intent
 * extras, then closes itself. The onboarding flag shows the title instead of the app name and
 * picks a 3-second timeout instead of 8 seconds. A tap on the toast cancels the pending timer and
 * finishes at once.
 */
package com.ixtebex.evnefen.enabletoast

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ixtebex.R

import v8.EnableToastBinding

class EnableToastActivity : AppCompatActivity() {
    companion object

    private lateinit var binding: EnableToastBinding
    /**
     * This handler holds the delayed finish that onCreate posts and that a tap removes.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = EnableToastBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val isOnboarding = intent.getBooleanExtra("ime_settings_flow_key", false)

        binding.enableToastAnimation.tvEnableTitle.visibility = if (isOnboarding) View.VISIBLE else View.GONE
        // INVISIBLE hides the app name but keeps its space in the layout, whereas the title is
        // removed entirely with GONE.
        binding.enableToastAnimation.tvEnableAppName.visibility = if (isOnboarding) View.INVISIBLE else View.VISIBLE

        binding.enableToastAnimation.tvEnableAppName.text = intent.getStringExtra("enable_button_text_key")
        // If the caller passes no drawable, the green animation background is used.
        binding.enableToastAnimation.root.setBackgroundResource(
            intent.getIntExtra(
                "bg_drawable_res_id_key",
                R.drawable.animation_bg_green,
            ),
        )
        binding.enableToastAnimation.animationView.speed = 0.8f

        // Finishes after 3000 ms during onboarding and after 8000 ms otherwise.
        handler.postDelayed({ finishActivity() }, if (isOnboarding) ((3 * 1000).toLong()) else (8 * 1000).toLong())

        binding.llEnableToast.setOnClickListener(::onEnableToastClick)
    }

    private fun finishActivity() {
        finish()
    }

    private fun onEnableToastClick(v: View) {
        // Clearing the pending callback keeps the delayed finish from firing again after this
        // manual finish.
        handler.removeCallbacksAndMessages(null)
        finish()
    }
}
