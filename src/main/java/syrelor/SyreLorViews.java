package syrelor;

import android.text.Spanned;

import app.clip.ClipboardModel;

import kotlin.jvm.internal.Intrinsics;

import emoji.EmojiMarkSpan;

import flow.StateFlowFactory;

import fonts.FontWeights;

import functions.ActionCallback;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import keyhash.KeyHashWriter;

import lambdas.ComposableLambdas;

import kotlin.Pair;
import kotlin.Unit;

import layout.BoxPolicies;

import material.TextViews;

import measure.LayoutPolicy;

import node.CompositeKeyHashSetter;
import node.LayoutNodeFactory;
import node.UiNode;

import androidx.compose.runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalValues;
import runtime.RestartScope;

import style.TextAlignment;

import text.CharSequenceUtils;
import kotlin.text.StringsKt;
import text.TextUtils2;

import shortcuts.Alignments;
import shortcuts.ComposedModifiers;
import androidx.compose.ui.Modifier;

import app.fonts.UnicodeFonts;

import updates.Updaters;

public final class SyreLorViews {
    /**
     * Shows an image clip through an embedded view.
     */
    public static final void renderThumbnail(ClipboardModel clipItem, Composer composer, int i) {
        ComposerImpl $composer = (ComposerImpl)composer.startRestartGroup(1275130310);
        // Each parameter uses three bits of dirty: 4 means changed and 2 means unchanged, shifted
        // three places per parameter. The caller's bits are ORed in.
        int dirty = (($composer.changed(clipItem)) ? 4 : 2) | i;

        if ($composer.C(dirty & 1, (dirty & 3) != 2)) {
            Modifier imageSizeModifier = androidx.compose.foundation.layout.f_2.d(androidx.compose.foundation.layout.e_2.f(Modifier.Companion.$$INSTANCE, 10, 4, 0.0F, 4, 4), 22);

            // The two rememberedValue calls read consecutive slots, so their order must stay
            // fixed. The factory is built once, on first composition.
            Object factoryLambda = $composer.rememberedValue();
            Object emptyObj = Composer.Companion.Empty;
            if (factoryLambda == emptyObj) {
                app.inputmode.ToolbarItemHandler newFactory = new app.inputmode.ToolbarItemHandler(1);
                $composer.updateRememberedValue(newFactory);
                factoryLambda = newFactory;
            }
            Function1 factory = (Function1)factoryLambda;

            boolean clipChanged = (dirty & 14) == 4;
            Object customUpdateLambda = $composer.rememberedValue();

            // The update callback is rebuilt whenever clipItem is reported changed (bits 1-3 equal
            // 4), so the view is updated with the new clip.
            if (clipChanged || customUpdateLambda == emptyObj) {
                DispatchLambda newUpdate = new DispatchLambda(0, clipItem);
                $composer.updateRememberedValue(newUpdate);
                customUpdateLambda = newUpdate;
            }
            Function1 updateCallback = (Function1)customUpdateLambda;

            androidx.compose.ui.viewinterop.a_2.b(factory, imageSizeModifier, updateCallback, $composer, 54, 0);
        } else {
            $composer.skipToGroupEnd();
        }

        RestartScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PreviewLambda(clipItem, i);
        }
    }

    /**
     * startDp and endDp get no changed check. Their bits come only from the caller's flags.
     */
    public static final void renderActionButton(int iconRes, float startDp, float endDp, ActionCallback<Unit> onClick, Composer composer, int i) {
        ComposerImpl $composer = (ComposerImpl)composer.startRestartGroup(-126840574);
        int dirty;
        int baseDirty = ($composer.changed(iconRes)) ? 4 : 2;
        dirty = baseDirty | i;

        // onClick sits in parameter slot 3, so its changed or unchanged bits are shifted 9 places:
        // 2048 = 4 << 9 and 1024 = 2 << 9.
        dirty |= ($composer.changedInstance(onClick)) ? 2048 : 1024;

        // 0x493 selects bit 0 plus the low bit of slots 0-3. The check equals 1170 only when every
        // slot reads unchanged and bit 0 is clear.
        if ($composer.C(dirty & 1, (dirty & 0x493) != 1170)) {
            Function2 preview = new TextLambda(startDp, onClick, iconRes, endDp);
            int composableHash = 361347823;
            app.theme.RipplePreview.showRipplePreview(ComposableLambdas.remember(composableHash, preview, $composer), $composer, 6);
        } else {
            $composer.skipToGroupEnd();
        }

        RestartScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionButtonLambda(iconRes, startDp, endDp, onClick, i);
        }
    }

    public static final void renderClipItem(ClipboardModel clip, boolean isSelected, boolean fillWeight, ActionCallback onClick, ActionCallback onPrimaryAction, ActionCallback onSecondaryAction, Modifier modifier, Composer composer, int i) {
        // The null checks run before startRestartGroup, so a null argument fails without leaving a
        // group open.
        clip.getClass();
        onClick.getClass();
        onPrimaryAction.getClass();
        onSecondaryAction.getClass();

        ComposerImpl $composer = (ComposerImpl)composer.startRestartGroup(-813038288);
        // Seven parameters, each shifted three bits further; modifier sits in slot 6, giving 4 <<
        // 18 = 1048576 and 2 << 18 = 524288.
        int dirty = i
            | (($composer.changed(clip)) ? 4 : 2)
            | (($composer.changed(isSelected)) ? 32 : 16)
            | (($composer.changed(fillWeight)) ? 256 : 128)
            | (($composer.changedInstance(onClick)) ? 2048 : 1024)
            | (($composer.changedInstance(onPrimaryAction)) ? 16384 : 8192)
            | (($composer.changedInstance(onSecondaryAction)) ? 131072 : 65536)
            | (($composer.changed(modifier)) ? 1048576 : 524288);

        // 599186 has the unchanged bit of all seven slots set and bit 0 clear. Any changed
        // parameter or bit 0 leads to composing again.
        if ($composer.C(dirty & 1, (dirty & 599187) != 599186)) {
            Modifier marginModifier = androidx.compose.foundation.layout.e_2.f(modifier, 8, 6, 0.0F, 6, 4);
            LayoutPolicy rawBoxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.Defaults.CENTER, false);
            long compId = $composer.compositeKeyHashCode;
            int compHash = (int)(compId ^ (compId >>> 32));
            CompositionLocalValues localDensity = $composer.currentCompositionLocalScope();
            Modifier layoutModifier = ComposedModifiers.materialize(marginModifier, $composer);

            UiNode.Companion node2 = UiNode.COMPANION;
            node2.getClass();
            LayoutNodeFactory nodeCreate = UiNode.Companion.CONSTRUCTOR;

            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeCreate);
            } else {
                $composer.useNode();
            }

            Updaters.set(rawBoxPolicy, UiNode.Companion.SET_MEASURE_POLICY, $composer);
            Updaters.set(localDensity, UiNode.Companion.SET_LOCALS, $composer);

            CompositeKeyHashSetter compSetInit = UiNode.Companion.SET_KEY_HASH;
            if (($composer.inserting) || !Intrinsics.areEqual($composer.rememberedValue(), compHash)) {
                KeyHashWriter.write(compHash, $composer, compHash, compSetInit);
            }
            Updaters.set(layoutModifier, UiNode.Companion.SET_MODIFIER, $composer);

            Function2 clipItemLiteral = new ClipItemContentLambda(onClick, clip, isSelected, fillWeight, onSecondaryAction, onPrimaryAction);
            int contentHash = 1692553070;
            app.theme.RipplePreview.showRippleAccentedPreview(ComposableLambdas.remember(contentHash, clipItemLiteral, $composer), $composer, 6);

            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }

        RestartScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ClipItemLambda(clip, isSelected, fillWeight, onClick, onPrimaryAction, onSecondaryAction, modifier, i);
        }
    }

    /**
     * Draws the clip label, and a run of bullets that stands in for it while selected.
     */
    public static final void renderClipTitle(ClipboardModel clip, boolean isSelected, Modifier modifier, Composer composer, int i) {
        ComposerImpl $composer = (ComposerImpl)composer.startRestartGroup(-1123621430);
        int dirty = (($composer.changed(clip)) ? 4 : 2);
        dirty |= i;
        dirty |= (($composer.changed(isSelected)) ? 32 : 16);
        dirty |= (($composer.changed(modifier)) ? 256 : 128);

        // Same scheme over three parameters: 0x93 selects bit 0 and the low bit of slots 0-2.
        if ($composer.C(dirty & 1, (dirty & 0x93) != 146)) {
            int MAX_CHARS = 15;

            Pair cachedTextPair;
            // The cached pair depends only on clip. A change to isSelected or modifier reuses it
            // without recomputing the text.
            boolean keyChanged = (dirty & 0xe) == 4;
            Object storedObject = $composer.rememberedValue();

            if (keyChanged || storedObject == Composer.Companion.Empty) {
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
                // Main, URL and textual clips keep their start. Any other clip longer than 15
                // characters is built from its first 6 and last 6 characters around "...", so a
                // 20-character text yields 6 + 3 + 6.
                boolean skipEllipsis = clip.isMainClip() || clip.isUrl || clip.isTextual;

                if (skipEllipsis) {
                    rawText.getClass();
                    String cleanedText = StringsKt.trim(rawText).toString();

                    if (cleanedText.length() <= MAX_CHARS) {
                        formattedText = cleanedText;
                    } else {
                        char charAtLimit = cleanedText.charAt(MAX_CHARS);
                        char ch = '\ud000';

                        // Characters from U+D000 up include all UTF-16 surrogates, and U+20E3 is a
                        // combining keycap. Cutting before either could split an emoji, so those
                        // cases use the span-aware path.
                        if (charAtLimit < ch && charAtLimit != '\u20e3') {
                            String first15Chars = CharSequenceUtils.take(MAX_CHARS, cleanedText);
                            String suffix1 = "...";
                            formattedText = first15Chars + suffix1;
                        } else {
                            // Cut at an emoji span boundary so no emoji sequence is split.
                            l1: {
                                // When the state read here is not 1, or processing returns no
                                // Spanned, the plain 15-character cut is used.
                                int loadState = androidx.emoji2.text.d_2.a().b();

                                if (loadState != 1) {
                                    String first15Chars2 = CharSequenceUtils.take(MAX_CHARS, cleanedText);
                                    String suffix2 = "...";
                                    formattedText = first15Chars2 + suffix2;
                                    break l1;
                                }

                                CharSequence processed = androidx.emoji2.text.d_2.a().i(cleanedText);

                                if (!(processed instanceof Spanned)) {
                                    String first15Chars3 = CharSequenceUtils.take(MAX_CHARS, cleanedText);
                                    String suffix3 = "...";
                                    formattedText = first15Chars3 + suffix3;
                                    break l1;
                                }

                                int nextSpanTransition;
                                // Walks EmojiMarkSpan transitions from 0. Each step moves forward
                                // because the limit is the full length, which is more than 15.
                                // With an emoji at index 14-15, the cut moves to 16 so the whole
                                // emoji stays. The result can therefore be longer than 15
                                // characters before "...".
                                for (int i4 = 0; i4 < MAX_CHARS; i4 = nextSpanTransition) {
                                    nextSpanTransition = ((Spanned)processed).nextSpanTransition(
                                        i4, processed.length(), EmojiMarkSpan.class
                                    );

                                    if (nextSpanTransition >= MAX_CHARS
                                            && androidx.emoji2.text.d_2.a().c(cleanedText.subSequence(i4, nextSpanTransition))) {
                                        String first15Chars4 = CharSequenceUtils.take(nextSpanTransition, cleanedText);
                                        String suffix4 = "...";
                                        formattedText = first15Chars4 + suffix4;
                                        break l1;
                                    }
                                }
                                String first15Chars5 = CharSequenceUtils.take(MAX_CHARS, cleanedText);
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
                        String first6Chars = CharSequenceUtils.take(6, cleanedText2);
                        String suffix6 = "...";
                        formattedText = com.google.gson.internal.f_2.b(first6Chars, suffix6, CharSequenceUtils.takeLast(6, cleanedText2));
                    }
                }

                // The bullet run matches the label length, capped at 15. "Image" gives 5 bullets,
                // and an 18-character label gives 15.
                int dotsCount = formattedText.length();
                int dotsLimit = MAX_CHARS;

                if (dotsCount <= MAX_CHARS) {
                    dotsLimit = dotsCount;
                }

                String dotsString = TextUtils2.repeat(dotsLimit, "\u2022");
                Pair computedPair = new Pair(formattedText, dotsString);

                $composer.updateRememberedValue(computedPair);
                cachedTextPair = computedPair;
            } else {
                cachedTextPair = (Pair)storedObject;
            }

            String textItem = (String)cachedTextPair.first;
            String dotsItem = (String)cachedTextPair.second;

            // Only non-image clips are masked while selected. Images keep their label visible.
            boolean isTextTruncated = isSelected && !clip.isGifOrImage();

            long alphaSafeMask = StateFlowFactory.toColor(app.theme.KeyboardTheme.colors.itemText.value);
            LayoutPolicy boxAlignment = BoxPolicies.boxMeasurePolicy(Alignments.Defaults.TOP_START, false);

            long compositionId = $composer.compositeKeyHashCode;
            int compositionHash = (int)(compositionId ^ (compositionId >>> 32));
            CompositionLocalValues density = $composer.currentCompositionLocalScope();
            Modifier layoutModifier = ComposedModifiers.materialize(modifier, $composer);

            UiNode.Companion factory = UiNode.COMPANION;
            factory.getClass();
            LayoutNodeFactory constructor = UiNode.Companion.CONSTRUCTOR;

            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }

            Updaters.set(boxAlignment, UiNode.Companion.SET_MEASURE_POLICY, $composer);
            Updaters.set(density, UiNode.Companion.SET_LOCALS, $composer);

            CompositeKeyHashSetter setter = UiNode.Companion.SET_KEY_HASH;
            if (($composer.inserting) || !Intrinsics.areEqual($composer.rememberedValue(), compositionHash)) {
                KeyHashWriter.write(compositionHash, $composer, compositionHash, setter);
            }
            Updaters.set(layoutModifier, UiNode.Companion.SET_MODIFIER, $composer);

            long fsUnit14 = UnicodeFonts.fromInt(14);
            FontWeights weight400 = FontWeights.NORMAL;
            // While masked, the text is drawn with multiplier 0, and the bullet string is drawn in
            // the same box instead.
            float alphaMultiplier = isTextTruncated ? 0.0F : 1.0F;

            Modifier.Companion contentBaseFade = Modifier.Companion.$$INSTANCE;
            Modifier fadeModifier = com.google.gson.internal.t_2.a(contentBaseFade, alphaMultiplier);

            TextViews.text(
                textItem, fadeModifier, alphaSafeMask, fsUnit14, weight400,
                0L, null, 0L, 2, false, 1, 0, null, null,
                $composer, 199680, 3120, 120784
            );

            // Both branches open a replace group closed by end(false), so group structure matches
            // whichever branch ran last.
            if (isTextTruncated) {
                $composer.startReplaceGroup(1061573523);

                long dotsFontSize = UnicodeFonts.fromInt(14);
                TextViews.text(
                    dotsItem, androidx.compose.foundation.layout.b.a.a(), alphaSafeMask, dotsFontSize, weight400,
                    0L, new TextAlignment(3), 0L, 0, false, 1, 0, null, null,
                    $composer, 199680, 3072, 122320
                );
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(1057276830);
                $composer.end(false);
            }

            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }

        RestartScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ClipTitleLambda(clip, isSelected, modifier, i);
        }
    }
}
