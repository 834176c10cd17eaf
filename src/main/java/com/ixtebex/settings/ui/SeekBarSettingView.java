/*
 * Provides a base ConstraintLayout for a setting row with a seek bar, title and subtitle;
 * subclasses supply the concrete child views through abstract getters, and the shared methods call
 * those getters on each use. Highlighting toggles the divider view's visibility. The row reports a
 * setting name and an integer setting type, which SettingTypesKt maps to a class. The nested
 * SeekBarSettingsAttrs value class holds the row's XML attributes, and its AttrsReader builds one
 * from a styleable attribute set, using defaults for missing values and recycling the TypedArray
 * afterwards.
 */
package com.ixtebex.settings.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import settingsitem.SettingTypesKt;

import kotlin.Unit;

import com.ixtebex.R;

import app.settings.Highlightable;

import logging.ErrorLogger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.keyboard.core.ViewListenerBinder;

public abstract class SeekBarSettingView extends ConstraintLayout implements Highlightable {

    /**
     * Key of the setting this row edits; while it is null, getSettingsName logs an error and
     * returns null.
     */
    public String settingName;
    /**
     * Integer code that getSettingType turns into a class; the field starts at 0, while
     * AttrsReader yields -1 when the attribute is absent.
     */
    public int settingType;

    public SeekBarSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the raw name without the logging null check done by getSettingsName.
     */
    @Override
    public String getSettingsName2() {
        return settingName;
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        // When highlighted the divider is shown; otherwise it is GONE, so it takes no layout space
        // rather than merely being invisible.
        getDivider().setVisibility(highlighted ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearHighlight() {
        setHighlighted(false);
    }

    @Override
    public boolean isHighlightable() {
        // Every instance reports itself as highlightable; there is no per-row opt-out.
        return true;
    }

    /**
     * Each abstract getter must return a non-null view once the layout is built, because the
     * methods below dereference the results directly.
     */
    public abstract View getDivider();

    @Override
    public abstract View getHighlightView();

    public abstract SeekBar getSeekBar();

    public abstract View getItemContainer();

    public abstract View getSeekBarContainer();

    public abstract TextView getTitleView();

    public abstract TextView getSubTitleView();

    /**
     * Sets the image start icon of the title.
     * @param resId icon resource id.
     */
    public void setTitleStartIcon(@DrawableRes int resId) {
        // The icon goes on the left of the title at its intrinsic size; passing 0 removes any left
        // drawable.
        getTitleView().setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    /**
     * Sets the primary text for the setting.
     * @param title is the text to use.
     */
    public void setTitle(final CharSequence title) {
        getTitleView().setText(title);
        // An empty title hides the title view entirely; title must be non-null because length() is
        // called on it.
        getTitleView().setVisibility(title.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the secondary text for the setting.
     * @param subTitle is the text to use.
     */
    public void setSubTitle(final CharSequence subTitle) {
        // Unlike setTitle, an empty subtitle leaves the subtitle view visible.
        getSubTitleView().setText(subTitle);
    }

    /**
     * Sets the Click listener for the view
     */
    public void setOnClickListener(final Function1<? super View, Unit> listener) {
        // Binds to the item container rather than this view, with haptic feedback from
        // ViewListenerBinder; the listener receives this whole setting view, not the container
        // that was tapped.
        ViewListenerBinder.setHapticClickListener(getItemContainer(), (view) -> listener.invoke(getView()));
    }

    /**
     * Disables save state of the view.
     */
    public void disableSaveState() {
        // Turns off state saving for the seek bar, both containers and this view, so the platform
        // neither saves nor restores their state, such as seek bar progress, and values come only
        // from code.
        getSeekBar().setSaveEnabled(false);
        getItemContainer().setSaveEnabled(false);
        getSeekBarContainer().setSaveEnabled(false);
        setSaveEnabled(false);
    }

    @Override
    public View getView() {
        return this;
    }

    public final Class<?> getSettingType() {
        return SettingTypesKt.settingTypeClass(this.settingType);
    }

    public final void setProgress(int progress) {
        // The seek bar clamps values outside its min and max.
        getSeekBar().setProgress(progress);
    }

    public final String getSettingsName() {
        // Callers must handle a null result; the missing name is only logged, not thrown.
        if (settingName != null) {
            return settingName;
        }
        ErrorLogger.log("settingsName is required");
        return null;
    }

    /**
     * Plain getters and setters for the same two fields, with no validation.
     */
    public final int getSettingTypeAttr() {
        return settingType;
    }

    public final String getSettingNameAttr() {
        return settingName;
    }

    public final void setSettingTypeAttr(int value) {
        this.settingType = value;
    }

    public final void setSettingNameAttr(String value) {
        this.settingName = value;
    }

    /**
     * Immutable holder for a row's XML attributes, with value-based equals, hashCode and toString
     * over all eleven fields.
     */
    public final static class SeekBarSettingsAttrs {
        public final String title;
        public final String subTitle;
        public final boolean itemVisibility;
        public final String settingName;
        public final int settingType;
        public final int seekBarProgress;
        public final boolean showSeekBar;
        public final boolean showDefaultButton;
        public final boolean showDivider;
        public final boolean showSwitch;
        public final boolean switchChecked;

        public SeekBarSettingsAttrs(
                String title,
                String subTitle,
                boolean itemVisibility,
                String settingName,
                int settingType,
                int seekBarProgress,
                boolean showSeekBar,
                boolean showDefaultButton,
                boolean showDivider,
                boolean showSwitch,
                boolean switchChecked) {
            this.title = title;
            this.subTitle = subTitle;
            this.itemVisibility = itemVisibility;
            this.settingName = settingName;
            this.settingType = settingType;
            this.seekBarProgress = seekBarProgress;
            this.showSeekBar = showSeekBar;
            this.showDefaultButton = showDefaultButton;
            this.showDivider = showDivider;
            this.showSwitch = showSwitch;
            this.switchChecked = switchChecked;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof SeekBarSettingsAttrs)) {
                return false;
            } else {
                SeekBarSettingsAttrs seekBarSettingsAttrs = (SeekBarSettingsAttrs) obj;
                // title and subTitle are compared with equals directly and so must be non-null,
                // which AttrsReader guarantees; settingName may be null and goes through
                // Intrinsics.areEqual.
                return this.title.equals(seekBarSettingsAttrs.title)
                        && this.subTitle.equals(seekBarSettingsAttrs.subTitle)
                        && this.itemVisibility == seekBarSettingsAttrs.itemVisibility
                        && Intrinsics.areEqual(this.settingName, seekBarSettingsAttrs.settingName)
                        && this.settingType == seekBarSettingsAttrs.settingType
                        && this.seekBarProgress == seekBarSettingsAttrs.seekBarProgress
                        && this.showSeekBar == seekBarSettingsAttrs.showSeekBar
                        && this.showDefaultButton == seekBarSettingsAttrs.showDefaultButton
                        && this.showDivider == seekBarSettingsAttrs.showDivider
                        && this.showSwitch == seekBarSettingsAttrs.showSwitch
                        && this.switchChecked == seekBarSettingsAttrs.switchChecked;
            }
        }

        public int hashCode() {
            // Folds the fields in declaration order, multiplying by 31 each step; booleans add
            // 1231 for true and 1237 for false, matching Boolean.hashCode. For example, an empty
            // title and subtitle (hash 0 each) with itemVisibility true give ((0*31+0)*31+1231)*31
            // = 38161.
            int titleHash = this.title.hashCode();
            int subTitleHash = this.subTitle.hashCode();
            // Starts as the value for true and is switched to 1237 below when switchChecked is
            // false.
            int switchCheckedHash = 1231;
            int visibilityHash = (((titleHash * 31 + subTitleHash) * 31) + (this.itemVisibility ? 1231
                    : 1237)) * 31;
            String name = this.settingName;
            // Adds settingName's hash, or 0 when it is null, then settingType, seekBarProgress and
            // showSeekBar, multiplying by 31 between each; int overflow simply wraps.
            int seekBarHash = ((((((visibilityHash + (name == null ? 0 : name.hashCode())) * 31) + this.settingType) * 31) + this.seekBarProgress) * 31) + (this.showSeekBar ? 1231
                    : 1237);

            int defaultButtonHash = (seekBarHash * 31) + (this.showDefaultButton ? 1231 : 1237);
            int dividerHash = (defaultButtonHash * 31) + (this.showDivider ? 1231 : 1237);
            int switchHash = (dividerHash * 31) + (this.showSwitch ? 1231 : 1237);
            if (!this.switchChecked) {
                switchCheckedHash = 1237;
            }
            return (switchHash * 31) + switchCheckedHash;
        }

        public String toString() {
            // Produces text in the form SeekBarSettingsAttrs(title=..., subTitle=..., ...,
            // switchChecked=...), listing fields in declaration order.
            StringBuilder sb = new StringBuilder();
            sb.append("SeekBarSettingsAttrs(title=");
            sb.append(this.title);
            sb.append(", subTitle=");
            sb.append(this.subTitle);
            sb.append(", itemVisibility=");
            sb.append(this.itemVisibility);
            sb.append(", settingName=");
            sb.append(this.settingName);
            sb.append(", settingType=");
            sb.append(this.settingType);
            sb.append(", seekBarProgress=");
            sb.append(this.seekBarProgress);
            sb.append(", showSeekBar=");
            sb.append(this.showSeekBar);
            sb.append(", showDefaultButton=");
            sb.append(this.showDefaultButton);
            sb.append(", showDivider=");
            sb.append(this.showDivider);
            sb.append(", showSwitch=");
            sb.append(this.showSwitch);
            sb.append(", switchChecked=");
            sb.append(this.switchChecked);
            sb.append(')');
            return sb.toString();
        }

        public final static class AttrsReader {
            public static SeekBarSettingsAttrs fromAttributes(Context context, AttributeSet attrs) {
                // The integer indices below are positions within the seekBarSetting styleable
                // array, not resource ids.
                TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.seekBarSetting);

                try {
                    // A missing title or subtitle becomes an empty string, which keeps the
                    // non-null rule that equals and hashCode rely on.
                    String title = ta.getString(10);
                    String subTitle = ta.getString(8);
                    // Defaults when an attribute is absent: item visible, setting name null, type
                    // -1, progress 0, seek bar hidden, default button hidden, divider shown,
                    // switch shown, switch unchecked.
                    return new SeekBarSettingsAttrs(
                            title == null ? "" : title,
                            subTitle == null ? "" : subTitle,
                            ta.getBoolean(0, true),
                            ta.getString(2),
                            ta.getInt(3, -1),
                            ta.getInt(1, 0),
                            ta.getBoolean(6, false),
                            ta.getBoolean(4, false),
                            ta.getBoolean(5, true),
                            ta.getBoolean(7, true),
                            ta.getBoolean(9, false)
                    );
                } finally {
                    // Recycling in finally returns the TypedArray even when reading or
                    // construction throws.
                    ta.recycle();
                }
            }
        }
    }
}
