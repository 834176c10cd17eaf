package app.inputview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

/**
 * A layout inflater bound to the given (themed) context, so views inflated for the keyboard take
 * the keyboard's theme. Like the platform inflater, short tag names resolve in android.widget,
 * android.webkit and android.app.
 */
class ThemedLayoutInflater(context: Context) : LayoutInflater(context) {

    override fun cloneInContext(newContext: Context): LayoutInflater = ThemedLayoutInflater(newContext)

    override fun onCreateView(name: String, attrs: AttributeSet): View? {
        for (prefix in PREFIXES) {
            try {
                val view = createView(name, prefix, attrs)
                if (view != null) return view
            } catch (e: ClassNotFoundException) {
                // Try the next package.
            }
        }
        return super.onCreateView(name, attrs)
    }

    private companion object {
        val PREFIXES = arrayOf("android.widget.", "android.webkit.", "android.app.")
    }
}
