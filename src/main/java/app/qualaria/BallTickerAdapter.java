/*
 * Shows a row of strings in a RecyclerView, with null marking an empty slot. "0", "W", other
 * values and the first null each get their own view type and layout. Bind hides zeros, tints the
 * view and blinks the first null slot. Both type and bind scan items for that null on every call.
 */
package app.qualaria;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class BallTickerAdapter extends RecyclerView.Adapter {
    public final Context context;

    /**
     * Read from resources at construction; it sets the text color and, except for "W", the
     * background tint.
     */
    public int tintColor;

    /**
     * Starts as an empty list, so the adapter shows nothing until another list is assigned.
     */
    public List<String> items = kotlin.collections.EmptyList.INSTANCE;

    public final class BallViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        /**
         * Loaded lazily for the blinking slot and reused; bind cancels it first so a recycled
         * holder stops blinking.
         */
        public Animation animation;

        public BallViewHolder(View view) {
            super(view);
            View found = view.findViewById(2131427494);
            this.textView = (TextView) found;
        }
    }

    public BallTickerAdapter(Context context) {
        this.context = context;
        this.tintColor = context.getResources().getColor(2131100868);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // For example, items ["1","0","W",null,null] give types 3, 0, 1, 2 and 3: the first null
        // overrides its type, and later nulls fall through to 3.
        String ball = this.items.get(i);
        boolean isWicket = Intrinsics.areEqual(ball, "W");
        int viewType = 1;
        if (!isWicket) {
            if (Intrinsics.areEqual(ball, "0")) {
                viewType = 0;
            } else {
                viewType = 3;
            }
        }
        // The first empty slot gets its own view type
        Iterator it = this.items.iterator();
        int firstEmpty = 0;
        while (true) {
            if (!it.hasNext()) {
                // A list with no null leaves -1, which matches no position.
                firstEmpty = -1;
                break;
            } else if (((String) it.next()) == null) {
                break;
            } else {
                firstEmpty++;
            }
        }
        if (i == firstEmpty) {
            return 2;
        }
        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        String text;
        BallViewHolder ballViewHolder = (BallViewHolder) holder;
        String ball = this.items.get(i);
        TextView textView = ballViewHolder.textView;
        // Null and "0" both show as empty text, so a zero looks blank and only its layout sets it
        // apart.
        String shown = "";
        if (ball != null) {
            text = ball;
        } else {
            text = shown;
        }
        if (!text.equals("0")) {
            shown = text;
        }
        textView.setText(shown);
        // Skipping "W" keeps the background of that layout as inflated.
        if (!Intrinsics.areEqual(ball, "W")) {
            textView.getBackground().setTint(this.tintColor);
        }
        Animation animation = ballViewHolder.animation;
        if (animation != null) {
            animation.cancel();
        }
        Iterator it = this.items.iterator();
        int firstEmpty = 0;
        while (true) {
            if (!it.hasNext()) {
                firstEmpty = -1;
                break;
            } else if (((String) it.next()) == null) {
                break;
            } else {
                firstEmpty++;
            }
        }
        // Only the first null position blinks; the animation is reset so a reused holder restarts
        // it from the beginning.
        if (i == firstEmpty) {
            if (ballViewHolder.animation == null) {
                ballViewHolder.animation = AnimationUtils.loadAnimation(this.context, com.ixtebex.R.anim.ball_ticker_blink);
            }
            Animation current = ballViewHolder.animation;
            if (current != null) {
                current.reset();
            }
            textView.startAnimation(ballViewHolder.animation);
        }
        textView.setTextColor(this.tintColor);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = this.context;
        // Maps view types to layouts: types 0, 1 and 2 each have their own, and any other type,
        // here 3, uses the fourth.
        int layoutId = 2131624000;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    layoutId = 2131624002;
                } else {
                    layoutId = 2131624001;
                }
            } else {
                layoutId = 2131624003;
            }
        }
        ViewGroup parent = viewGroup;
        return new BallViewHolder(Objects.requireNonNull(LayoutInflater.from(context).inflate(layoutId, parent, false)));
    }
}
