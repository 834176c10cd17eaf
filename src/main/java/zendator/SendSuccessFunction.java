package zendator;

import app.dialog2.DialogType;
import du.e0_2;
import app.core.ImeService;
import quickmessage.QuickMessageAnalytics;
import ru.p_2;
import su.i_2;

/**
 * Success callback for a send. It logs the share with content id, group id and list position, then
 * reopens the quick message dialog.
 */
public final class SendSuccessFunction extends i_2 implements p_2 {
    @Override
    public final Object m(Object obj, Object obj2) {
        QuickMessage.Message2 p0 = (QuickMessage.Message2) obj;
        // The second argument is the list position that was passed to send().
        int intValue = ((Number) obj2).intValue();
        ImeService inputService = ((QuickMessageBannerController) this.y).inputService;
        QuickMessageAnalytics.logContentShared(inputService, p0.getContentId(), p0.getGroupId(), intValue);
        inputService.dialogManager.show(DialogType.QuickMessageDialog);
        return e0_2.a;
    }

    public SendSuccessFunction(int i, Object o, Class c, String s, String s1, int i1) {
        super(i, o, c, s, s1, i1);
    }
}
