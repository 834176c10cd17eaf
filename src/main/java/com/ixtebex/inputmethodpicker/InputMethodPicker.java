package com.ixtebex.inputmethodpicker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.ContextThemeWrapper;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtebex.R;

import app.core.ImeService;
import app.dialog2.DialogManager;
import app.dialog2.DialogType;
import app.obdelia.InputMethodPickerAdapter;
import app.obdelia.InputMethodSwitchHandler;
import app.obdelia.InputMode;
import app.obdelia.OtherInputMethodItem;
import home.navigation.HomeActionHandler;

import java.util.ArrayList;

/**
 * The keyboard's own picker, opened by a long press on space: this keyboard's input modes, then,
 * under a header that expands, the other enabled keyboards. A mode row switches the mode
 * (HomeActionHandler kind 1), another keyboard's row asks the system to switch to it
 * (InputMethodSwitchHandler). It shows as the InputMethodSwitcher dialog over the input view.
 */
public final class InputMethodPicker {

    private InputMethodPicker() {
    }

    public static void show(ImeService ime) {
        ArrayList<InputMode> modes = InputMode.InputModeCompanion.getAvailableModes();
        ArrayList<OtherInputMethodItem> others = new ArrayList<>();
        InputMethodManager imm = (InputMethodManager) ime.getSystemService(Context.INPUT_METHOD_SERVICE);
        PackageManager pm = ime.getPackageManager();
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (!info.getPackageName().equals(ime.getPackageName())) {
                others.add(new OtherInputMethodItem(String.valueOf(info.loadLabel(pm)), info.getPackageName(), info.getId()));
            }
        }
        Context context = new ContextThemeWrapper(ime, R.style.KeyboardDialogTheme);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new InputMethodPickerAdapter(modes, others, new InputMethodSwitchHandler(ime), new HomeActionHandler(1, ime)));
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(list);
        // A child window of the keyboard's window, as the other keyboard dialogs are.
        DialogManager.showKeyboardDialog(ime.dialogManager, DialogType.InputMethodSwitcher, builder,
                ime.mKeyboardSwitcher.getInputView().getWindowToken(), 0, 56);
    }
}
