package app.views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

/** Every view under group, depth first, each parent before its children. */
fun viewGroupChildrenSequence(group: ViewGroup): Sequence<View> = group.descendants
