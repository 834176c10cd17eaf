/*
 * Click listener that, for kind 0, calls the AssistantPanel host's primary action and, for any
 * other kind, passes the clicked view to AboutUs.sendDiagnosticInfo.
 */
package listeners;

import android.view.View;

import com.ixtebex.about.AboutUs;

public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ((AssistantPanel) target).host.onPrimaryAction();
                break;
            default:
                ((AboutUs) target).sendDiagnosticInfo(v);
        }
    }
}
