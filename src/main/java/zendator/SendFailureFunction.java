package zendator;

import app.dialog2.DialogType;
import du.e0_2;
import ru.a_2;
import su.i_2;

/**
 * Failure callback for a send. Nothing is logged; the quick message dialog is only shown again.
 */
public final class SendFailureFunction extends i_2 implements a_2 {
    @Override
    public final Object a() {
        ((QuickMessageBannerController) this.y).inputService.dialogManager.show(DialogType.QuickMessageDialog);
        return e0_2.a;
    }

    public SendFailureFunction(int i, Object o, Class c, String s, String s1, int i1) {
        super(i, o, c, s, s1, i1);
    }
}
