package com.ixtebex.promoteditem;

import android.view.View;

import com.ixtebex.topview.typing.CandidateView;

/**
 * Click listener shared by several owners; classId picks the body. 3: a tap on a suggestion in the
 * candidate strip (promoted or not), handled by its item holder.
 */
public final class PromotedItemRunnable implements View.OnClickListener {
    public final int classId;
    public final Object target;

    public PromotedItemRunnable(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (classId == 3) {
            CandidateView.CandidateAdapter.ItemHolder holder = (CandidateView.CandidateAdapter.ItemHolder) target;
            holder.handleClick(holder);
        }
    }
}
