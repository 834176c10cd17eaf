@file:JvmName("ComposeJava")
@file:OptIn(InternalComposeApi::class, androidx.compose.material.ExperimentalMaterialApi::class)

package app.compose

// Bridge for the Compose code written in Java: each function below is one call of
// the real Compose 1.9 API that Java can't reach directly (Kotlin-only names, inline or mangled
// functions). A call site changes only its class/method token to reach it.

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.luminance as colorLuminance
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.background
import androidx.compose.foundation.border

/** `composer.C(dirty & 1, cond)`: Composer.shouldExecute with the arguments in the Java code's order. */
fun shouldExecute(composer: Composer, flags: Int, parametersChanged: Boolean): Boolean =
    composer.shouldExecute(parametersChanged, flags)

/** `ea.c_2.e(value, block, composer)`: Updater.set inside the Layout inline. */
fun <T, V> updaterSet(value: V, block: T.(V) -> Unit, composer: Composer) =
    Updater<T>(composer).set(value, block)

/** `a0.c_2.b(hash, composer, hash, block)` / `c4.g_2`: the Layout inline's composite key hash step. */
fun <T> setCompositeKeyHash(hash: Int, composer: Composer, key: Int, block: T.(Int) -> Unit) {
    composer.updateRememberedValue(hash)
    composer.apply(key, block)
}

/** `i5.m_2.p(value)`: mutableStateOf with the default (structural) policy. */
fun <T> mutableStateOf(value: T): androidx.compose.runtime.MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

/** `new ripple.RippleConfiguration(color, alpha)`: the constructor takes the Color value class, which Java can't build. */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
fun rippleConfiguration(color: Long, alpha: androidx.compose.material.ripple.RippleAlpha) =
    androidx.compose.material.RippleConfiguration(androidx.compose.ui.graphics.Color(color.toULong()), alpha)

/** `graphics.ColorUtils.luminance(color)`: Color.luminance() of a packed colour. */
fun luminance(color: Long): Float = androidx.compose.ui.graphics.Color(color.toULong()).colorLuminance()

/** `androidx.compose.foundation.layout.d_2.a(modifier, horizontal, vertical)`: Modifier.padding(horizontal, vertical) in dp. */
fun padding(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float): androidx.compose.ui.Modifier =
    modifier.padding(horizontal = androidx.compose.ui.unit.Dp(horizontal), vertical = androidx.compose.ui.unit.Dp(vertical))

/** `Density.toPx(dp)` of the Java code: the Dp value class makes the real name mangled. */
fun toPx(density: androidx.compose.ui.unit.Density, dp: Float): Float = with(density) { androidx.compose.ui.unit.Dp(dp).toPx() }

/** `androidx.compose.foundation.layout.f_2.d(modifier, dp)`: Modifier.size(dp). */
fun size(modifier: androidx.compose.ui.Modifier, dp: Float): androidx.compose.ui.Modifier =
    modifier.size(androidx.compose.ui.unit.Dp(dp))

/** `SizeUtils.minDimension(drawScope.getSize())`: the smaller side of the draw area. */
fun minDimension(scope: androidx.compose.ui.graphics.drawscope.DrawScope): Float = scope.size.minDimension

/** `Color.withAlpha(color, alpha)`: Color.copy(alpha) of a packed colour. */
fun colorWithAlpha(color: Long, alpha: Float): Long =
    androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** `new Stroke(width, 0, 0, 0, 30)`: a Stroke with the given width and default miter, cap and join. */
fun stroke(width: Float): androidx.compose.ui.graphics.drawscope.Stroke = androidx.compose.ui.graphics.drawscope.Stroke(width = width)

/** `SpinnerRenderer.drawSpinner(scope, color, radius, style, 108)`: DrawScope.drawCircle centred, with the given style. */
fun drawCircle(scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long, radius: Float, style: androidx.compose.ui.graphics.drawscope.DrawStyle) =
    scope.drawCircle(androidx.compose.ui.graphics.Color(color.toULong()), radius, style = style)

/** `LocalAppTileServer.infiniteRepeatable(spec, mode)`: infiniteRepeatable with no start offset. */
fun <T> infiniteRepeatable(spec: androidx.compose.animation.core.DurationBasedAnimationSpec<T>, mode: androidx.compose.animation.core.RepeatMode) =
    androidx.compose.animation.core.infiniteRepeatable(spec, mode)

/** PillRenderer's indicator overlay: Modifier.background(color, shape) of a packed colour. */
fun background(modifier: androidx.compose.ui.Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
    modifier.background(androidx.compose.ui.graphics.Color(color.toULong()), shape)

/** `RippleKt.ripple(radius, mask, color, bounded)`: the material ripple; mask bit 2 leaves the radius and bit 4 the colour at their defaults. */
fun ripple(radius: Float, mask: Int, color: Long, bounded: Boolean): androidx.compose.foundation.IndicationNodeFactory =
    androidx.compose.material.ripple(
        bounded = bounded,
        radius = if (mask and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else androidx.compose.ui.unit.Dp(radius),
        color = if (mask and 4 != 0) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(color.toULong()))

/** `ClickableKt.clickable(modifier, source, indication, onLongClick, onClick, mask)`: combinedClickable with an optional long click. */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
fun clickable(modifier: androidx.compose.ui.Modifier, source: androidx.compose.foundation.interaction.MutableInteractionSource?,
              indication: androidx.compose.foundation.Indication?, onLongClick: (() -> Unit)?, onClick: () -> Unit, mask: Int) =
    modifier.combinedClickable(source, indication, onLongClick = onLongClick, onClick = onClick)

/** `OffsetKt.offset(modifier, x, y)` in dp. */
fun offset(modifier: androidx.compose.ui.Modifier, x: Float, y: Float): androidx.compose.ui.Modifier =
    modifier.offset(androidx.compose.ui.unit.Dp(x), androidx.compose.ui.unit.Dp(y))

/** `PaddingKt.padding(modifier, all)` in dp. */
fun padding(modifier: androidx.compose.ui.Modifier, all: Float): androidx.compose.ui.Modifier =
    modifier.padding(androidx.compose.ui.unit.Dp(all))

/** `GraphicsLayerModifierKt.graphicsLayer(modifier, alpha, null, mask)`: a layer with every property at its default. */
fun graphicsLayer(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = modifier.graphicsLayer()

/** `new ColorFilter(5, tint)`: ColorFilter.tint(tint) with SrcIn (blend mode 5). */
fun tint(color: Long): androidx.compose.ui.graphics.ColorFilter =
    androidx.compose.ui.graphics.ColorFilter.tint(androidx.compose.ui.graphics.Color(color.toULong()), androidx.compose.ui.graphics.BlendMode.SrcIn)

/** `PaddingKt.padding(modifier, start, top, end, bottom, mask)`: Modifier.padding on each side, in dp. */
fun padding(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float): androidx.compose.ui.Modifier =
    modifier.padding(start = androidx.compose.ui.unit.Dp(start), top = androidx.compose.ui.unit.Dp(top), end = androidx.compose.ui.unit.Dp(end), bottom = androidx.compose.ui.unit.Dp(bottom))

/** `n0.l_2.a(text, ...)` with `n0.d_2(min, max, step)`: BasicText of an AnnotatedString whose font size steps between min and max sp. */
@androidx.compose.runtime.Composable
fun basicTextAutoSize(text: androidx.compose.ui.text.AnnotatedString, modifier: androidx.compose.ui.Modifier, style: androidx.compose.ui.text.TextStyle,
                      overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, color: androidx.compose.ui.graphics.ColorProducer?,
                      autoSize: androidx.compose.foundation.text.TextAutoSize?) =
    androidx.compose.foundation.text.BasicText(text, modifier, style, overflow = when (overflow) { 2 -> androidx.compose.ui.text.style.TextOverflow.Ellipsis; 3 -> androidx.compose.ui.text.style.TextOverflow.Visible; else -> androidx.compose.ui.text.style.TextOverflow.Clip },
        softWrap = softWrap, maxLines = maxLines, minLines = minLines, color = color,
        autoSize = autoSize)

/** `new n0.d_2(min, max, step)`: TextAutoSize.StepBased with sizes in sp. */
fun stepBasedAutoSize(minSp: Float, maxSp: Float, stepSp: Float): androidx.compose.foundation.text.TextAutoSize =
    androidx.compose.foundation.text.TextAutoSize.StepBased(androidx.compose.ui.unit.TextUnit(minSp, androidx.compose.ui.unit.TextUnitType.Sp),
        androidx.compose.ui.unit.TextUnit(maxSp, androidx.compose.ui.unit.TextUnitType.Sp), androidx.compose.ui.unit.TextUnit(stepSp, androidx.compose.ui.unit.TextUnitType.Sp))

/** A ColorProducer over a Java function returning a packed colour (its method name is mangled, so Java can't implement it). */
fun colorProducer(color: () -> Long): androidx.compose.ui.graphics.ColorProducer =
    androidx.compose.ui.graphics.ColorProducer { androidx.compose.ui.graphics.Color(color().toULong()) }

/** `h0.b.g(dp)`: Arrangement.spacedBy(dp). */
fun spacedBy(dp: Float): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(dp))

/** `m0.f_2.a(dp)`: RoundedCornerShape(dp). */
fun roundedCornerShape(dp: Float): androidx.compose.foundation.shape.RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(dp))

/** `m1.a0_2.b`: Color.Black, packed. */
fun black(): Long = androidx.compose.ui.graphics.Color.Black.value.toLong()

/** `m1.a0_2.c`: Color.White, packed. */
fun white(): Long = androidx.compose.ui.graphics.Color.White.value.toLong()

/** A packed TextUnit (type in the high word: 1 sp, 2 em, 0 unspecified; the float in the low word) as a TextUnit. */
fun textUnit(packed: Long): androidx.compose.ui.unit.TextUnit = when (packed ushr 32) { 1L -> androidx.compose.ui.unit.TextUnit(Float.fromBits(packed.toInt()), androidx.compose.ui.unit.TextUnitType.Sp); 2L -> androidx.compose.ui.unit.TextUnit(Float.fromBits(packed.toInt()), androidx.compose.ui.unit.TextUnitType.Em); else -> androidx.compose.ui.unit.TextUnit.Unspecified }

/** `new t1_2(color, fontSize, fontWeight, fontStyle, mask)`: TextStyle with a colour and weight; mask bit 2 leaves the font size unspecified. */
fun textStyle(color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, fontStyle: Any?, mask: Int): androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle(color = androidx.compose.ui.graphics.Color(color.toULong()), fontSize = if (mask and 2 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else textUnit(fontSize), fontWeight = fontWeight, fontStyle = fontStyle as androidx.compose.ui.text.font.FontStyle?)

/** `q0.m0_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask)`: material Text; a set bit of mask (Text's parameter order) leaves that parameter at its default. */
@Suppress("UNCHECKED_CAST") fun text(text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, letterSpacing: Long, decoration: androidx.compose.ui.text.style.TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, style: androidx.compose.ui.text.TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int) = ((@androidx.compose.runtime.Composable { androidx.compose.material.Text(text, modifier ?: androidx.compose.ui.Modifier, if (mask and 4 != 0) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(color.toULong()), textUnit(fontSize), null, fontWeight, null, textUnit(letterSpacing), decoration, null, textUnit(lineHeight), if (mask and 0x800 != 0 || overflow == 1) androidx.compose.ui.text.style.TextOverflow.Clip else if (overflow == 2) androidx.compose.ui.text.style.TextOverflow.Ellipsis else androidx.compose.ui.text.style.TextOverflow.Visible, if (mask and 0x1000 != 0) true else softWrap, if (mask and 0x2000 != 0) Int.MAX_VALUE else maxLines, if (mask and 0x4000 != 0) 1 else minLines, onTextLayout ?: {}, if (mask and 0x10000 != 0 || style == null) androidx.compose.material.LocalTextStyle.current else style) }) as (Composer, Int) -> Unit)(composer, 0)

/** `androidx.compose.foundation.layout.e_2.f(modifier, start, top, end, bottom, mask)`: Modifier.padding on each side, in dp (a masked side passes 0). */
fun padding(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): androidx.compose.ui.Modifier = padding(modifier, start, top, end, bottom)

/** `coordinates.toRoot(offset)`: LayoutCoordinates.localToRoot of a packed Offset (x high word, y low word), packed the same way. */
fun localToRoot(coordinates: androidx.compose.ui.layout.LayoutCoordinates, offset: Long): Long = coordinates.localToRoot(androidx.compose.ui.geometry.Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt()))).let { (it.x.toRawBits().toLong() shl 32) or (it.y.toRawBits().toLong() and 0xffffffffL) }

/** `coordinates.size()`: LayoutCoordinates.size packed as IntSize (width high word, height low word). */
fun layoutSize(coordinates: androidx.compose.ui.layout.LayoutCoordinates): Long = (coordinates.size.width.toLong() shl 32) or (coordinates.size.height.toLong() and 0xffffffffL)

/** `new m1.z0_2(color)`: SolidColor of a packed colour. */
fun solidColor(color: Long): androidx.compose.ui.graphics.SolidColor = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color(color.toULong()))

/** `new BorderModifierNodeElement(width, brush, shape)`: Modifier.border(width dp, brush, shape). */
fun borderElement(width: Float, brush: androidx.compose.ui.graphics.Brush, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.border(androidx.compose.ui.unit.Dp(width), brush, shape)

/** `androidx.compose.foundation.layout.f_2.e(modifier, dp)`: Modifier.width(dp). */
fun width(modifier: androidx.compose.ui.Modifier, dp: Float): androidx.compose.ui.Modifier =
    modifier.width(androidx.compose.ui.unit.Dp(dp))

/** `density.roundToPx(dp)`: Density.roundToPx of a dp value (the Dp value class makes the real name mangled). */
fun roundToPx(density: androidx.compose.ui.unit.Density, dp: Float): Int = with(density) { androidx.compose.ui.unit.Dp(dp).roundToPx() }

/** `density.toDp(px)`: Density.toDp of an int pixel value, as a dp float. */
fun toDp(density: androidx.compose.ui.unit.Density, px: Int): Float = with(density) { px.toDp().value }

/** `q0.x_2.a(painter, description, modifier, tint, composer, changed)`: material Icon of a painter with a packed tint colour. */
fun icon(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: androidx.compose.ui.Modifier, tint: Long, composer: Composer, changed: Int) =
    @Suppress("UNCHECKED_CAST") ((@androidx.compose.runtime.Composable { androidx.compose.material.Icon(painter, contentDescription, modifier, androidx.compose.ui.graphics.Color(tint.toULong())) }) as (Composer, Int) -> Unit)(composer, 0)

/** `f_2.f(modifier, max)`: Modifier.widthIn(max = dp), the minimum left unspecified. */
fun widthInMax(modifier: androidx.compose.ui.Modifier, max: Float): androidx.compose.ui.Modifier =
    modifier.widthIn(max = androidx.compose.ui.unit.Dp(max))

/** `TextViews.text(...)` of the Java code: like [text], but its seventh argument is the text alignment (a TextAlign value such as 3 = Center, or null). */
@Suppress("UNCHECKED_CAST") fun textAligned(text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, letterSpacing: Long, textAlign: Int?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, style: androidx.compose.ui.text.TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int) = ((@androidx.compose.runtime.Composable { androidx.compose.material.Text(text, modifier ?: androidx.compose.ui.Modifier, if (mask and 4 != 0) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(color.toULong()), textUnit(fontSize), null, fontWeight, null, textUnit(letterSpacing), null, if (textAlign == null) null else androidx.compose.ui.text.style.TextAlign.values().firstOrNull { it.hashCode() == textAlign /* a TextAlign hashes to its int value */ }, textUnit(lineHeight), if (mask and 0x800 != 0 || overflow == 1) androidx.compose.ui.text.style.TextOverflow.Clip else if (overflow == 2) androidx.compose.ui.text.style.TextOverflow.Ellipsis else androidx.compose.ui.text.style.TextOverflow.Visible, if (mask and 0x1000 != 0) true else softWrap, if (mask and 0x2000 != 0) Int.MAX_VALUE else maxLines, if (mask and 0x4000 != 0) 1 else minLines, onTextLayout ?: {}, if (mask and 0x10000 != 0 || style == null) androidx.compose.material.LocalTextStyle.current else style) }) as (Composer, Int) -> Unit)(composer, 0)

/** `n0.l_2.b(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, color, composer, changed, mask)`: BasicText of a String; a set bit of mask (BasicText's parameter order) leaves that parameter at its default. */
@Suppress("UNCHECKED_CAST") fun basicText(text: String, modifier: androidx.compose.ui.Modifier?, style: androidx.compose.ui.text.TextStyle?, onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, color: androidx.compose.ui.graphics.ColorProducer?, composer: Composer, changed: Int, mask: Int) = ((@androidx.compose.runtime.Composable { androidx.compose.foundation.text.BasicText(text, modifier ?: androidx.compose.ui.Modifier, style ?: androidx.compose.ui.text.TextStyle.Default, onTextLayout, if (mask and 0x10 != 0 || overflow == 1) androidx.compose.ui.text.style.TextOverflow.Clip else if (overflow == 2) androidx.compose.ui.text.style.TextOverflow.Ellipsis else androidx.compose.ui.text.style.TextOverflow.Visible, if (mask and 0x20 != 0) true else softWrap, if (mask and 0x40 != 0) Int.MAX_VALUE else maxLines, if (mask and 0x80 != 0) 1 else minLines, color) }) as (Composer, Int) -> Unit)(composer, 0)

/** `d1_2.a(modifier, source, indication, bounded, debounceMs, onClick, composer, changed)`: a clickable whose clicks closer than debounceMs after the last accepted one are dropped (the time is remembered in the composition). */
fun debouncedClickable(modifier: androidx.compose.ui.Modifier, source: androidx.compose.foundation.interaction.MutableInteractionSource?, indication: androidx.compose.foundation.Indication?, @Suppress("UNUSED_PARAMETER") flag: Boolean, debounceMs: Long, onClick: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): androidx.compose.ui.Modifier {
    var remembered = composer.rememberedValue()
    if (remembered === Composer.Empty) { remembered = longArrayOf(Long.MIN_VALUE / 2); composer.updateRememberedValue(remembered) }
    val lastClick = remembered as LongArray
    return modifier.clickable(source, indication) { val now = android.os.SystemClock.uptimeMillis(); if (now - lastClick[0] >= debounceMs) { lastClick[0] = now; onClick() } }
}

/** `androidx.compose.foundation.layout.f_2.c(modifier, dp)`: Modifier.height(dp). */
fun height(modifier: androidx.compose.ui.Modifier, dp: Float): androidx.compose.ui.Modifier =
    modifier.height(androidx.compose.ui.unit.Dp(dp))

/** `ProgressIndicators.Indicator(modifier, composer, 0)`: the material CircularProgressIndicator with its defaults. */
@Suppress("UNCHECKED_CAST") fun circularProgressIndicator(modifier: androidx.compose.ui.Modifier, composer: Composer) = ((@androidx.compose.runtime.Composable { androidx.compose.material.CircularProgressIndicator(modifier) }) as (Composer, Int) -> Unit)(composer, 0)

/** `e_2.a(start, top, end, bottom)` for a lazy row's content padding: PaddingValues of each side in dp. */
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues(androidx.compose.ui.unit.Dp(start), androidx.compose.ui.unit.Dp(top), androidx.compose.ui.unit.Dp(end), androidx.compose.ui.unit.Dp(bottom))

/** `LazyLists.row(modifier, state, contentPadding, ..., verticalAlignment, ..., content, composer, ...)`: LazyRow with the other parameters at their defaults. */
@Suppress("UNCHECKED_CAST") fun lazyRow(modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.lazy.LazyListState, contentPadding: androidx.compose.foundation.layout.PaddingValues, verticalAlignment: androidx.compose.ui.Alignment.Vertical, content: (androidx.compose.foundation.lazy.LazyListScope) -> Unit, composer: Composer) = ((@androidx.compose.runtime.Composable { androidx.compose.foundation.lazy.LazyRow(modifier, state, contentPadding, verticalAlignment = verticalAlignment, content = content) }) as (Composer, Int) -> Unit)(composer, 0)

/** `new CornerShape(new DpCorner(a), new DpCorner(b), new DpCorner(c), new DpCorner(d))`: RoundedCornerShape with each corner in dp. */
fun roundedCornerShape(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): androidx.compose.foundation.shape.RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(topStart), androidx.compose.ui.unit.Dp(topEnd), androidx.compose.ui.unit.Dp(bottomEnd), androidx.compose.ui.unit.Dp(bottomStart))

/** `TimeSpan.plus(a, b)`: kotlin.time.Duration `a + b` (mangled `plus-LRDsOJo` in Java). */
@JvmName("durationPlus") fun durationPlus(a: kotlin.time.Duration, b: kotlin.time.Duration): kotlin.time.Duration = a + b

/** `TimeSpan.isInfinite(d)`: kotlin.time.Duration.isInfinite() (mangled `isInfinite-impl` in Java). */
@JvmName("durationIsInfinite") fun durationIsInfinite(d: kotlin.time.Duration): Boolean = d.isInfinite()

/** `TimeSpan.toLong(d, unit)`: kotlin.time.Duration.toLong(unit) (mangled `toLong-impl` in Java). */
@JvmName("durationToLong") fun durationToLong(d: kotlin.time.Duration, unit: kotlin.time.DurationUnit): Long = d.toLong(unit)

/** `m2.f0_2.b(receiver, role)`: SemanticsPropertyReceiver.role = Role(role) (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList). */
fun setRole(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver, role: Int) {
    val value = listOf(androidx.compose.ui.semantics.Role.Button, androidx.compose.ui.semantics.Role.Checkbox, androidx.compose.ui.semantics.Role.Switch, androidx.compose.ui.semantics.Role.RadioButton, androidx.compose.ui.semantics.Role.Tab, androidx.compose.ui.semantics.Role.Image, androidx.compose.ui.semantics.Role.DropdownList)[role]
    with(androidx.compose.ui.semantics.SemanticsProperties) { receiver[Role] = value }
}
