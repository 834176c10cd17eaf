/*
 * One Function0 dispatches on a fixed selector to three unrelated actions, each casting the stored
 * receiver to the type its branch expects. Selector 0 turns off suggestions on a
 * TopViewController. Selector 1 clears a text node's substitution and forces the node to refresh.
 * Any other value builds seek bar tier indices. Callers get Unit, Boolean.TRUE, an int array or
 * null depending on the branch, so they must know which selector they created.
 */
package zendator;

import com.ixtebex.settings.SeekBarSettings;
import com.ixtebex.settings.TieredSeekBarModel;
import com.ixtebex.settings.ui.SeekBarSettingView;
import com.ixtebex.settings.ui.SettingsItemSeekBarView;
import com.ixtebex.topview.TopViewController;

import logging.ErrorLogger;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SettingsActionCallback implements Function0 {
  /**
   * Chooses the branch in invoke; the receiver must match that branch's type, or the cast throws
   * ClassCastException.
   */
  public final int $switching_field;

  public final Object receiver;

  public SettingsActionCallback(int switchingField, Object receiver) {
    this.$switching_field = switchingField;
    this.receiver = receiver;
  }

  @Override
  public final Object invoke() {
    switch (this.$switching_field) {
      case 0:
        ((TopViewController) this.receiver).disableSuggestions();
        return Unit.INSTANCE;
      case 1: {
        androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode owner = (androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode) this.receiver;
        owner.setTextSubstitution$foundation_release(null);
        // Semantics, measurement and drawing are all invalidated so the node picks up its text
        // without the substitution.
        androidx.compose.ui.node.DelegatableNodeKt.requireLayoutNode(owner).invalidateSemantics$ui_release();
        androidx.compose.ui.node.DelegatableNodeKt.requireLayoutNode(owner).invalidateMeasurements$ui_release();
        androidx.compose.ui.node.DrawModifierNodeKt.invalidateDraw(owner);
        return Boolean.TRUE;
      }
      default: {
        SeekBarSettingView settingView = (SettingsItemSeekBarView) this.receiver;
        int defaultValue = SettingsItemSeekBarView.DEFAULT_VALUE;
        String settingsName = settingView.getSettingsName();
        if (SeekBarSettings.getSeekBarSetting(settingsName) instanceof TieredSeekBarModel) {
          // Holds the indices for the scales 0.9, 1.0, 1.12 and 1.23 in that order, each looked up
          // again by settings name.
          int[] iArr = new int[4];
          String settingsName1 = settingView.getSettingsName();
          iArr[0] = SeekBarSettings.getSeekBarSetting(settingsName1).indexForScale(0.9f);
          String settingsName2 = settingView.getSettingsName();
          iArr[1] = SeekBarSettings.getSeekBarSetting(settingsName2).indexForScale(1.0f);
          String settingsName3 = settingView.getSettingsName();
          iArr[2] = SeekBarSettings.getSeekBarSetting(settingsName3).indexForScale(1.12f);
          String settingsName4 = settingView.getSettingsName();
          iArr[3] = SeekBarSettings.getSeekBarSetting(settingsName4).indexForScale(1.23f);
          return iArr;
        }
        // A setting that is not tiered gets a logged error and a null result instead of an array.
        StringBuilder sb2 = new StringBuilder("settingsName=");
        sb2.append(settingsName);
        sb2.append(" is not a tiered seekbar setting. ");
        sb2.append("tieredSettingFor only supports tiered settings.");
        ErrorLogger.logError(sb2.toString());
        return null;
      }
    }
  }
}
