/*
 * Failure callback for a quick message send, bound to the controller as its receiver. It hides the
 * progress of the dialog that started the send and shows the quick message dialog again.
 */
package zendator;

import app.dialog2.DialogType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SendFailureFunction extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        ((QuickMessageBannerController) this.receiver).sendingDialog.hideProgress();
        ((QuickMessageBannerController) this.receiver).inputService.dialogManager.show(DialogType.QuickMessageDialog);
        return Unit.INSTANCE;
    }

    public SendFailureFunction(int i, Object o, Class c, String s, String s1, int i1) {
        super(i, o, c, s, s1, i1);
    }
}
