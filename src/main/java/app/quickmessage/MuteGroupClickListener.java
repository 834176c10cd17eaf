/*
 * Toggles whether a message group is the muted group stored under QUICK_MESSAGE_MUTED_GROUP_ID in
 * the local preferences. It then refreshes the owner's mute button for that group.
 */
package app.quickmessage;

import android.content.SharedPreferences;
import android.view.View;

import com.ixtebex.settings.SettingsStore;

import mutes.MuteStore;

import prefs.PreferenceWriter;

import zendator.QuickMessage;

public final class MuteGroupClickListener implements View.OnClickListener {
    public final QuickMessage.Message2 mutedGroup;
    public final QuickMessageDialogBase owner;

    public MuteGroupClickListener(QuickMessage.Message2 entry, QuickMessageDialogBase quickMessageDialogBase) {
        this.mutedGroup = entry;
        this.owner = quickMessageDialogBase;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MuteStore muteStore = MuteStore.INSTANCE;
        QuickMessage.Message2 entry = this.mutedGroup;
        String groupId = entry.getGroupId();
        muteStore.getClass();
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        // Only one id is stored under this key. Muting a group overwrites any other group's id,
        // and clicking the group already stored removes the key. A null group id throws
        // NullPointerException here.
        boolean equals = groupId.equals(settingsStore.localPrefs.getString("QUICK_MESSAGE_MUTED_GROUP_ID", null));
        SharedPreferences sharedPreferences = settingsStore.localPrefs;
        if (equals) {
            sharedPreferences.edit().remove("QUICK_MESSAGE_MUTED_GROUP_ID").apply();
        } else {
            PreferenceWriter.putString(sharedPreferences, "QUICK_MESSAGE_MUTED_GROUP_ID", groupId);
        }
        this.owner.updateMuteButton(entry);
    }
}
