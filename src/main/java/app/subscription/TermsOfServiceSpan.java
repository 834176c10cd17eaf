/*
 * Clickable text span that opens the AI terms of service in an in-app web view. It holds the
 * fragment only through a weak reference, so the span does not keep the fragment alive. A click
 * after the fragment has been collected does nothing.
 */
package app.subscription;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixtebex.billing.SubscriptionFragment;
import com.ixtebex.common.ui.WebViewActivity;

import java.lang.ref.WeakReference;

public final class TermsOfServiceSpan extends ClickableSpan {

    public final WeakReference<SubscriptionFragment> fragmentRef;

    public TermsOfServiceSpan(WeakReference<SubscriptionFragment> fragmentRef) {
        super();

        this.fragmentRef = fragmentRef;
    }

    @Override
    public final void onClick(View view) {
        view.getClass();
        SubscriptionFragment fragment = fragmentRef.get();
        if (fragment != null) {
            // The page title and address travel to WebViewActivity as the extras title_text and
            // url.
            final Intent intent = new Intent(fragment.requireActivity(), WebViewActivity.class);
            intent.putExtra("title_text", "English Assistant Terms of Service");
            intent.putExtra("url", "https://company.example/android/tos-ai");
            fragment.startActivity(intent);
        }
    }

}
