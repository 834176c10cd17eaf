/*
 * Success callback for a quick message send, called with the sent message and its position. Bound
 * to the controller, it logs the share with content id, group id and position. It then hides the
 * sending dialog's progress and shows the quick message dialog again.
 */
package zendator;

import app.dialog2.DialogType;
import kotlin.Unit;
import app.core.ImeService;
import quickmessage.QuickMessageAnalytics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SendSuccessFunction extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        QuickMessage.Message2 p0 = (QuickMessage.Message2) obj;
        // The position arrives boxed as a Number and is unboxed to int.
        int intValue = ((Number) obj2).intValue();
        ImeService inputService = ((QuickMessageBannerController) this.receiver).inputService;
        QuickMessageAnalytics.logContentShared(inputService, p0.getContentId(), p0.getGroupId(), intValue);
        ((QuickMessageBannerController) this.receiver).sendingDialog.hideProgress();
        inputService.dialogManager.show(DialogType.QuickMessageDialog);
        return Unit.INSTANCE;
    }

    public SendSuccessFunction(int i, Object o, Class c, String s, String s1, int i1) {
        super(i, o, c, s, s1, i1);
    }
}
