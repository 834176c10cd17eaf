package com.ixtebex.afflliatesuggestions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import affiliate.AffiliateLinkAdapter;

import app.ui.binding.IconListLayoutBinding;

import com.ixtebex.R;

/**
 * The affiliate links strip that slides up above the keyboard: a close icon and the list of
 * links. AffiliateLinksController fills the adapter and slides the strip by its height.
 */
public final class AffiliateSuggestionsView extends FrameLayout {
    public static final int initToken = 0;

    public final IconListLayoutBinding binding;
    public AffiliateLinkAdapter affiliateLinkAdapter;

    public AffiliateSuggestionsView(Context context) {
        this(context, null);
    }

    public AffiliateSuggestionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.affiliate_suggestions, this, true);
        LinearLayout root = (LinearLayout) getChildAt(0);
        binding = new IconListLayoutBinding(root, (AppCompatImageView) root.findViewById(R.id.affiliate_close),
                (RecyclerView) root.findViewById(R.id.affiliate_list));
    }

    /** The distance the strip slides: its own height. */
    public float getLinksHeight() {
        return getHeight();
    }
}
