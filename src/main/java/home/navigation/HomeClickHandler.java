/*
 * One-argument callback whose behavior is picked by kind. Kind 0 is the text layout callback used
 * by HomeTextComposable: it reduces the stored text style's font size until the layout check
 * passes, then sets a Boolean flag. Any other kind reports a failed media send of the stored
 * MediaItem to MediaShareController.
 */
package home.navigation;

import app.fonts.u_2;
import app.fonts.v_2;

import app.mediaitems.MediaItem;
import app.mediashare.MediaShareController;

import com.ixtebex.media.senders.MediaSendTask;

import du.e0_2;

import p2.q1_2;
import p2.t1_2;

import s0.o1_2;

public final class HomeClickHandler implements ru.l_2 {

    public final int kind;
    public final Object target; // Can be o1_2 or MediaShareController
    public final Object state;  // Can be o1_2 or MediaItem



    /**
     * Constructor argument order is target, kind, state, unlike the field order.
     */
    public HomeClickHandler(Object target, int kind, Object state) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object b(Object o) {
        switch (this.kind) {
            case 0: {
                // Shrinks the font by 10% while the text overflows, then marks it ready to draw.
                o1_2 labelState = (o1_2) this.target;
                o1_2 colorState = (o1_2) this.state;
                q1_2 unit = (q1_2) o;
                unit.getClass();
                // The upper 32 bits of unit.c are compared against unit.b_4.d, and unit.b()
                // returning true also leads to another shrink.
                if ((int) (unit.c >> 32) < unit.b_4.d || unit.b()) {
                    t1_2 current = (t1_2) labelState.getValue();
                    long fontSize = ((t1_2) labelState.getValue()).a.b;
                    v_2.a(fontSize);
                    // Each pass multiplies the size value by 0.9, so 20 becomes 18, then 16.2.
                    labelState.setValue(t1_2.a(current, v_2.h(0xff00000000L & fontSize, (float) (u_2.c(fontSize) * 0.9)), null, null, 0L,
                            0L, null, null, 16777213));
                } else {
                    // Once this flag is true, HomeActionHandler kind 0 lets the label draw.
                    colorState.setValue(Boolean.TRUE);
                }
                return e0_2.a;
            }
            default: {
                MediaShareController clipboardManager = (MediaShareController) target;
                MediaItem item = (MediaItem) state;
                ((MediaSendTask.PostErrorArgs) o).getClass();
                clipboardManager.onSendFailed(item);
                return e0_2.a;
            }
        }
    }


}
