package app.emoji.fontdownload

import android.view.View

// Visibility helpers the download view model calls on its containers.

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
