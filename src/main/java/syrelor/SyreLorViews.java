/*
 * Compose renderers for the clipboard strip, written as static methods that drive a Composer
 * directly. renderClipItem lays out a padded, centred box, and its ripple-styled content is
 * ClipItemContentLambda. That content calls renderThumbnail for images and GIFs, renderClipTitle
 * for the label and renderActionButton for the buttons. Each method opens a restart group and
 * builds a dirty mask from the arguments that changed. It then either emits its UI or skips it.
 * When endRestartGroup returns a scope, it registers a lambda class that calls the same method
 * again once that scope is invalidated.
 */
package syrelor;

import android.text.Spanned;

import app.clip.ClipboardModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.emoji2.text.EmojiSpan;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import app.compose.ComposeJava;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Pair;
import kotlin.Unit;

import androidx.compose.foundation.layout.BoxKt;

import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;


import kotlin.text.StringsKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.TextUnitKt;


public final class SyreLorViews {
    /**
     * Shows an image or GIF clip in a small Android View hosted inside Compose.
     */
    public static final void renderThumbnail(ClipboardModel clipItem, Composer composer, int i) {
        Composer $composer = composer.startRestartGroup(1275130310);
        // The clip's state sits in bits 1 to 3: 4 if it changed, 2 if not. With i = 0 and an
        // unchanged clip, dirty & 3 is 2 and the body is skipped. A changed clip gives dirty & 3 =
        // 0, so the body runs.
        int dirty = (($composer.changed(clipItem)) ? 4 : 2) | i;

        if ($composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier imageSizeModifier = ComposeJava.size(ComposeJava.padding(Modifier.Companion, 10, 4, 0.0F, 4, 4), 22);

            // The view factory is created only on first composition and is kept in the slot table;
            // later passes reuse the same instance.
            Object factoryLambda = $composer.rememberedValue();
            Object emptyObj = Composer.Companion.getEmpty();
            if (factoryLambda == emptyObj) {
                app.inputmode.ToolbarItemHandler newFactory = new app.inputmode.ToolbarItemHandler(1);
                $composer.updateRememberedValue(newFactory);
                factoryLambda = newFactory;
            }
            Function1 factory = (Function1)factoryLambda;

            // The two rememberedValue calls read consecutive slots, so their order must stay
            // fixed. The update callback is rebuilt whenever the clip changed, so the hosted view
            // gets the new clip; otherwise the remembered callback is reused.
            boolean clipChanged = (dirty & 14) == 4;
            Object customUpdateLambda = $composer.rememberedValue();

            if (clipChanged || customUpdateLambda == emptyObj) {
                DispatchLambda newUpdate = new DispatchLambda(0, clipItem);
                $composer.updateRememberedValue(newUpdate);
                customUpdateLambda = newUpdate;
            }
            Function1 updateCallback = (Function1)customUpdateLambda;

            androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory, imageSizeModifier, updateCallback, $composer, 54, 0);
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewLambda(clipItem, i));
        }
    }

    /**
     * Draws an icon button inside the ripple preview wrapper. TextLambda receives the icon, the
     * spacing values and the click handler, and becomes the wrapper's content.
     */
    public static final void renderActionButton(int iconRes, float startDp, float endDp, Function0<Unit> onClick, Composer composer, int i) {
        Composer $composer = composer.startRestartGroup(-126840574);
        int dirty;
        int baseDirty = ($composer.changed(iconRes)) ? 4 : 2;
        dirty = baseDirty | i;

        // Only iconRes and onClick are checked for changes here; any change marks for startDp and
        // endDp come only from i.
        dirty |= ($composer.changedInstance(onClick)) ? 2048 : 1024;

        // 0x493 is 1171, and 1170 = 2 + 16 + 128 + 1024. For example, with i = 432 as
        // ClipItemContentLambda passes, and iconRes and onClick both unchanged, dirty & 0x493 is
        // 1170, so the body is skipped. A changed onClick adds 2048 instead of 1024, so the body
        // runs.
        if ($composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Function2 preview = new TextLambda(startDp, onClick, iconRes, endDp);
            int composableHash = 361347823;
            // Remembering the composable lambda under a fixed key keeps one instance across
            // recompositions, and that instance is updated with the new TextLambda.
            app.theme.RipplePreview.showRipplePreview(ComposableLambdaKt.rememberComposableLambda(composableHash, true, preview, $composer, 54), $composer, 6);
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionButtonLambda(iconRes, startDp, endDp, onClick, i));
        }
    }

    public static final void renderClipItem(ClipboardModel clip, boolean isSelected, boolean fillWeight, Function0 onClick, Function0 onPrimaryAction, Function0 onSecondaryAction, Modifier modifier, Composer composer, int i) {
        // getClass throws NullPointerException early for a null clip or handler; modifier gets no
        // such check.
        clip.getClass();
        onClick.getClass();
        onPrimaryAction.getClass();
        onSecondaryAction.getClass();

        Composer $composer = composer.startRestartGroup(-813038288);
        int dirty = i
            | (($composer.changed(clip)) ? 4 : 2)
            | (($composer.changed(isSelected)) ? 32 : 16)
            | (($composer.changed(fillWeight)) ? 256 : 128)
            | (($composer.changedInstance(onClick)) ? 2048 : 1024)
            | (($composer.changedInstance(onPrimaryAction)) ? 16384 : 8192)
            | (($composer.changedInstance(onSecondaryAction)) ? 131072 : 65536)
            | (($composer.changed(modifier)) ? 1048576 : 524288);

        // With i = 0 and all seven arguments unchanged, dirty is 2+16+128+1024+8192+65536+524288 =
        // 599186. That is the only masked value that skips the body; a changed argument or the
        // force bit in i makes it run.
        if ($composer.shouldExecute((dirty & 599187) != 599186, dirty & 1)) {
            Modifier marginModifier = ComposeJava.padding(modifier, 8, 6, 0.0F, 6, 4);
            // The box centres its single child, the ripple-wrapped row.
            MeasurePolicy rawBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            long compId = $composer.getCompositeKeyHashCode();
            int compHash = (int)(compId ^ (compId >>> 32));
            CompositionLocalMap localDensity = $composer.getCurrentCompositionLocalMap();
            Modifier layoutModifier = ComposedModifierKt.materializeModifier($composer, marginModifier);

            ComposeUiNode.Companion node2 = ComposeUiNode.Companion;
            node2.getClass();
            Function0 nodeCreate = ComposeUiNode.Companion.getConstructor();

            // startReusableNode must be paired with the endNode below; the content is emitted
            // between them so it becomes a child of this box.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeCreate);
            } else {
                $composer.useNode();
            }

            ComposeJava.updaterSet(rawBoxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer);
            ComposeJava.updaterSet(localDensity, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer);

            Function2 compSetInit = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (($composer.getInserting()) || !Intrinsics.areEqual($composer.rememberedValue(), compHash)) {
                ComposeJava.setCompositeKeyHash(compHash, $composer, compHash, compSetInit);
            }
            ComposeJava.updaterSet(layoutModifier, ComposeUiNode.Companion.getSetModifier(), $composer);

            Function2 clipItemLiteral = new ClipItemContentLambda(onClick, clip, isSelected, fillWeight, onSecondaryAction, onPrimaryAction);
            int contentHash = 1692553070;
            // The content lambda is remembered under a fixed key, so it survives recomposition
            // while taking the new captured values.
            app.theme.RipplePreview.showRippleAccentedPreview(ComposableLambdaKt.rememberComposableLambda(contentHash, true, clipItemLiteral, $composer, 54), $composer, 6);

            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ClipItemLambda(clip, isSelected, fillWeight, onClick, onPrimaryAction, onSecondaryAction, modifier, i));
        }
    }

    /**
     * Draws a clip's label in a box. For selected clips that are not images, the label becomes
     * invisible and a row of bullet dots is drawn over it instead.
     */
    public static final void renderClipTitle(ClipboardModel clip, boolean isSelected, Modifier modifier, Composer composer, int i) {
        Composer $composer = composer.startRestartGroup(-1123621430);
        int dirty = (($composer.changed(clip)) ? 4 : 2);
        dirty |= i;
        dirty |= (($composer.changed(isSelected)) ? 32 : 16);
        dirty |= (($composer.changed(modifier)) ? 256 : 128);

        if ($composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            int MAX_CHARS = 15;

            Pair cachedTextPair;
            // The label and its dots are remembered together. They are recomputed only on first
            // composition or when the clip changed, so selection changes reuse the cached pair.
            boolean keyChanged = (dirty & 0xe) == 4;
            Object storedObject = $composer.rememberedValue();

            if (keyChanged || storedObject == Composer.Companion.getEmpty()) {
                clip.getClass();

                String rawText;
                if (clip.isGif()) {
                    rawText = "GIF";
                } else if (clip.isImage()) {
                    rawText = "Image";
                } else {
                    rawText = clip.text;
                }

                String formattedText;
                // Main, URL and textual clips are cut at the end. Other clips keep their first and
                // last six characters around an ellipsis.
                boolean skipEllipsis = clip.isMainClip() || clip.isUrl() || clip.isTextual();

                if (skipEllipsis) {
                    rawText.getClass();
                    String cleanedText = StringsKt.trim(rawText).toString();

                    if (cleanedText.length() <= MAX_CHARS) {
                        formattedText = cleanedText;
                    } else {
                        char charAtLimit = cleanedText.charAt(MAX_CHARS);
                        char ch = '\ud000';

                        if (charAtLimit < ch && charAtLimit != '\u20e3') {
                            String first15Chars = StringsKt.take(cleanedText, MAX_CHARS);
                            String suffix1 = "...";
                            formattedText = first15Chars + suffix1;
                        } else {
                            // Cut at an emoji span boundary so no emoji sequence is split.
                            l1: {
                                // If EmojiCompat's load state is anything other than 1, or if
                                // processing returns text without spans, the plain 15-character
                                // cut is used.
                                int loadState = androidx.emoji2.text.EmojiCompat.get().getLoadState();

                                if (loadState != 1) {
                                    String first15Chars2 = StringsKt.take(cleanedText, MAX_CHARS);
                                    String suffix2 = "...";
                                    formattedText = first15Chars2 + suffix2;
                                    break l1;
                                }

                                CharSequence processed = androidx.emoji2.text.EmojiCompat.get().process(cleanedText);

                                if (!(processed instanceof Spanned)) {
                                    String first15Chars3 = StringsKt.take(cleanedText, MAX_CHARS);
                                    String suffix3 = "...";
                                    formattedText = first15Chars3 + suffix3;
                                    break l1;
                                }

                                int nextSpanTransition;
                                // Walks EmojiSpan boundaries from the start of the text. The first
                                // boundary at or past 15 whose segment has an emoji glyph becomes
                                // the cut, so the label can run past 15 characters.
                                // nextSpanTransition returns the text length when no boundary
                                // remains, so each step moves forward and the loop ends.
                                for (int i4 = 0; i4 < MAX_CHARS; i4 = nextSpanTransition) {
                                    nextSpanTransition = ((Spanned)processed).nextSpanTransition(
                                        i4, processed.length(), EmojiSpan.class
                                    );

                                    if (nextSpanTransition >= MAX_CHARS
                                            && androidx.emoji2.text.EmojiCompat.get().hasEmojiGlyph(cleanedText.subSequence(i4, nextSpanTransition))) {
                                        String first15Chars4 = StringsKt.take(cleanedText, nextSpanTransition);
                                        String suffix4 = "...";
                                        formattedText = first15Chars4 + suffix4;
                                        break l1;
                                    }
                                }
                                String first15Chars5 = StringsKt.take(cleanedText, MAX_CHARS);
                                String suffix5 = "...";
                                formattedText = first15Chars5 + suffix5;
                            }
                        }
                    }
                } else {
                    rawText.getClass();
                    String cleanedText2 = StringsKt.trim(rawText).toString();

                    if (cleanedText2.length() <= MAX_CHARS) {
                        formattedText = cleanedText2;
                    } else {
                        // For example, "abcdefghijklmnopqrstuvwxyz" (26 characters) becomes
                        // "abcdef...uvwxyz".
                        String first6Chars = StringsKt.take(cleanedText2, 6);
                        String suffix6 = "...";
                        formattedText = first6Chars + suffix6 + StringsKt.takeLast(cleanedText2, 6);
                    }
                }

                // The dot count is the formatted label's length, capped at 15. For example,
                // "abcdefghijklmno..." is 18 long and gets 15 dots, while "Image" gets 5.
                int dotsCount = formattedText.length();
                int dotsLimit = MAX_CHARS;

                if (dotsCount <= MAX_CHARS) {
                    dotsLimit = dotsCount;
                }

                String dotsString = StringsKt.repeat("\u2022", dotsLimit);
                Pair computedPair = new Pair(formattedText, dotsString);

                $composer.updateRememberedValue(computedPair);
                cachedTextPair = computedPair;
            } else {
                cachedTextPair = (Pair)storedObject;
            }

            String textItem = (String)cachedTextPair.getFirst();
            String dotsItem = (String)cachedTextPair.getSecond();

            // The dots replace the label only when the clip is selected and is neither an image
            // nor a GIF.
            boolean isTextTruncated = isSelected && !clip.isGifOrImage();

            long alphaSafeMask = ColorKt.Color(app.theme.KeyboardTheme.defaultColors.onSurface.value);
            MeasurePolicy boxAlignment = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);

            long compositionId = $composer.getCompositeKeyHashCode();
            int compositionHash = (int)(compositionId ^ (compositionId >>> 32));
            CompositionLocalMap density = $composer.getCurrentCompositionLocalMap();
            Modifier layoutModifier = ComposedModifierKt.materializeModifier($composer, modifier);

            ComposeUiNode.Companion factory = ComposeUiNode.Companion;
            factory.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();

            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }

            ComposeJava.updaterSet(boxAlignment, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer);
            ComposeJava.updaterSet(density, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer);

            Function2 setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (($composer.getInserting()) || !Intrinsics.areEqual($composer.rememberedValue(), compositionHash)) {
                ComposeJava.setCompositeKeyHash(compositionHash, $composer, compositionHash, setter);
            }
            ComposeJava.updaterSet(layoutModifier, ComposeUiNode.Companion.getSetModifier(), $composer);

            long fsUnit14 = TextUnitKt.getSp(14);
            FontWeight weight400 = FontWeight.Companion.getNormal();
            // When dots are shown, the label stays in the layout at alpha 0. The box keeps the
            // label's size, and the dots, sized to match the parent, draw on top.
            float alphaMultiplier = isTextTruncated ? 0.0F : 1.0F;

            Modifier.Companion contentBaseFade = Modifier.Companion;
            Modifier fadeModifier = androidx.compose.ui.draw.AlphaKt.alpha(contentBaseFade, alphaMultiplier);

            ComposeJava.textAligned(
                textItem, fadeModifier, alphaSafeMask, fsUnit14, weight400,
                0L, null, 0L, 2, false, 1, 0, null, null,
                $composer, 199680, 3120, 120784
            );

            // Each branch uses its own replace-group key, so switching between dots and no dots
            // does not reuse the wrong slots.
            if (isTextTruncated) {
                $composer.startReplaceGroup(1061573523);

                long dotsFontSize = TextUnitKt.getSp(14);
                ComposeJava.textAligned(
                    dotsItem, BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion), alphaSafeMask, dotsFontSize, weight400,
                    0L, Integer.valueOf(3), 0L, 0, false, 1, 0, null, null,
                    $composer, 199680, 3072, 122320
                );
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1057276830);
                $composer.endReplaceGroup();
            }

            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ClipTitleLambda(clip, isSelected, modifier, i));
        }
    }
}
