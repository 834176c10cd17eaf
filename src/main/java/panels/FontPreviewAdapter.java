/*
 * Shows each font from a sticker list as a preview of a sample word and tracks the selected
 * position. A row click (through MultiActionClickListener) or pickRandomIndex stores the new
 * position, requests a redraw of every row and reports the index to a SeekCallback, which applies
 * the font to the dialog.
 */
package panels;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.core.ViewListenerBinder;

import androidx.core.content.res.ResourcesCompat;

import kotlin.random.Random;

import kotlin.random.RandomKt;

import stickers.StickerItem;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Objects;

public final class FontPreviewAdapter extends RecyclerView.Adapter {
    public final TextStickerDialog host;
    public final ArrayList fonts;
    public String sampleText;
    public int selectedPosition;
    public final SeekCallback listener;
    public final Random random;

    public FontPreviewAdapter(ArrayList arrayList, TextStickerDialog textStickerDialog, int selectedPosition, SeekCallback seekCallback) {
        // Fails at once on a null list, as the other getClass calls here do for their values.
        arrayList.getClass();
        this.fonts = arrayList;
        this.host = textStickerDialog;
        this.selectedPosition = selectedPosition;
        this.listener = seekCallback;
        // Seeded from the nanosecond clock, so separate adapters draw different sequences.
        this.random = RandomKt.Random(System.nanoTime());
        this.sampleText = "Sample";
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.fonts.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder fontViewHolder = (FontViewHolder) holder;
        TextView textView = fontViewHolder.textView;
        // Keeps this holder out of the recycled pool; the bind below only ever adds selected
        // styling and never resets it.
        fontViewHolder.setIsRecyclable(false);
        // The selected row gets the highlight drawable and opaque black text (-16777216 is
        // 0xFF000000).
        if (this.selectedPosition == fontViewHolder.getAdapterPosition()) {
            fontViewHolder.container.setBackground(this.host.requireContext().getDrawable(2131230867));
            textView.setTextColor(-16777216);
        }
        // Blank or whitespace-only text, e.g. "   ", falls back to "Sample", which is also written
        // back into the field.
        if (TextUtils.isEmpty(StringsKt.trim(this.sampleText).toString())) {
            this.sampleText = "Sample";
        }
        textView.setText(this.sampleText);
        // The index wraps with modulo, e.g. 12 % 10 = 2, though getItemCount keeps positions below
        // the list size.
        textView.setTypeface(ResourcesCompat.getFont(this.host.requireContext(), ((StickerItem) this.fonts.get(position % this.fonts.size())).fontResId));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FontViewHolder(Objects.requireNonNull(LayoutInflater.from(viewGroup.getContext()).inflate(2131624138, viewGroup, false)));
    }

    /**
     * Redraws recursively until the index differs from the current selection.
     */
    public final int pickRandomIndex() {
        int size = this.fonts.size();
        int index = this.random.nextInt(size);
        if (index == this.selectedPosition) {
            return pickRandomIndex();
        }
        // This only requests a redraw; rows rebind on a later layout pass, after the new selection
        // below is already stored.
        notifyDataSetChanged();
        this.selectedPosition = index;
        // Reports the index to SeekCallback, which stores it on the dialog and updates the
        // typeface.
        this.listener.invoke(index);
        return index;
    }

    /**
     * Inner class so its click listener can reach the outer adapter; the listener is attached once
     * here and reads the holder's position at click time.
     */
    public final class FontViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final LinearLayout container;

        public FontViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(2131429165);
            findViewById.getClass();
            this.textView = (TextView) findViewById;
            View findViewById2 = view.findViewById(2131428402);
            findViewById2.getClass();
            this.container = (LinearLayout) findViewById2;
            // Size is in scaled pixels, the unit of the one-argument setTextSize.
            this.textView.setTextSize(18.0f);
            ViewListenerBinder.setNoHapticClickListener(view, new MultiActionClickListener(FontPreviewAdapter.this, 0, this));
        }
    }
}
