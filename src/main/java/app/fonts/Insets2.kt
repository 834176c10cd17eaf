@file:JvmName("Insets2")

package app.fonts

import androidx.compose.ui.unit.Constraints

// Java reads Compose's Constraints as its packed long; these are the Constraints accessors that the
// Java callers (UnicodeFonts, FractionalSizeModifier, HandlePlacer) reach under both names.

fun getMinWidth(constraints: Long): Int = Constraints(constraints).minWidth

fun getMaxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

fun getMinHeight(constraints: Long): Int = Constraints(constraints).minHeight

fun getMaxHeight(constraints: Long): Int = Constraints(constraints).maxHeight

fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight

fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight

fun hasBoundedWidth(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

fun hasBoundedHeight(constraints: Long): Boolean = Constraints(constraints).hasBoundedHeight
