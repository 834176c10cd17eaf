/*
 * Gives one target object three roles, and each method casts it to a different type. onDispatch
 * forwards events to it as a DispatchCallback. onDone records that the enter-is-send hint was
 * answered with "send" and then sends key 10 through its key handler. commitContent hands
 * keyboard-inserted content to it as a ContentTarget. The target must implement whichever type the
 * called method casts to, or that call throws ClassCastException.
 */
package input.content;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import app.keyboard.core.Callback;

import com.ixtebex.settings.SettingsStore;

import events.SettingChangeEvent;
import events.SheetListener;

import app.keyboard.hints.HintContext;

import preferences.PreferenceUtils;

import app.ui.callbacks.DispatchCallback;

import views.ContentInfoBuilder;
import app.views.ViewCompat;

import widget.ContentTarget;

public final class ContentCommitter implements Callback, SheetListener.EventListener {
    /**
     * Held untyped and cast at each use, so one instance can serve all three callback roles.
     */
    public final Object target;

    public ContentCommitter(Object target) {
        this.target = target;
    }

    @Override
    public void onDispatch(SettingChangeEvent event) {
        ((DispatchCallback) target).dispatch(event);
    }

    @Override
    public void onDone() {
        HintContext ctx = (HintContext) target;
        SettingsStore settings = SettingsStore.INSTANCE;
        // Turns the hint off before recording which option was chosen and when.
        PreferenceUtils.putBoolean(settings.preferenceStore, "enter_is_send_hint", false);
        settings.preferences.edit().putString("enter_is_send_hint_clicked_option", "send").apply();
        long currentTimeMillis = System.currentTimeMillis();
        settings.preferences.edit().putLong("enter_is_send_hint_button_click_time", currentTimeMillis).apply();
        // The key goes out only after the preferences are written, so the hint state is stored
        // even if key handling fails.
        ctx.keyHandler.onKey(10, -1, -1, 0);
    }

    public boolean commitContent(InputContent inputContent, int flags, Bundle bundle) {
        ContentTarget view = (ContentTarget) target;
        // Bit 1 of flags asks for read permission on the content URI, and it is honoured only on
        // API 25 and above.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContent.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // Returning false lets ContentInputConnection fall back to the wrapped connection.
                return false;
            }
            Object unwrap = inputContent.impl.unwrap();
            // Copies the caller's bundle before adding to it, so the caller's Bundle is left
            // unchanged.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) unwrap);
        }
        InputContent.InputContentSource inputContentInfoFactoryCompat = inputContent.impl;
        ClipData clipData = new ClipData(inputContentInfoFactoryCompat.getDescription(), new ClipData.Item(inputContentInfoFactoryCompat.getContentUri()));
        ContentInfoBuilder.Builder builder;
        // Both builders get the same clip and the same source value of 2; only the way they are
        // built depends on the API level.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentInfoBuilder.Api31Builder(clipData, 2);
        } else {
            ContentInfoBuilder.LegacyBuilder legacyBuilder = new ContentInfoBuilder.LegacyBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(inputContentInfoFactoryCompat.getLinkUri());
        builder.setExtras(bundle);
        // Reports success only when performReceiveContent returns null.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }
}
