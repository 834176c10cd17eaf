/*
 * A full-screen dialog fragment for editing a text sticker. It reads a serialized model from its
 * arguments and shows a StickerEditText preview driven by an input field, a size SeekBar, a font
 * list and a colour list. buildTextModel turns the current state back into a model. onViewCreated
 * must run first, because it seeds the fields (colours, fontIndex, style, firstEdit) that
 * cycleStyle, updateTypeface and buildTextModel read. The text watcher caps input at nine lines
 * and, on the first non-Latin input, switches the font once.
 */
package panels;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.textstyle.ColorCombo;
import stickers.StickerItem;
import app.textstyle.TextStyle;

import app.keyboard.core.DebouncedClickListener;
import app.keyboard.core.DeviceUtils;

import ja.burhanrashid52.photoeditor.e_2;

import com.example.samplestickerapp.R;
import com.example.samplestickerapp.stickermaker.photoeditor.StickerEditText;

import java.io.Serializable;
import java.util.ArrayList;

import tasks.IndexedRunnable;

import androidx.fragment.app.DialogFragment;

public class TextStickerDialog extends DialogFragment {

    public interface ResultListener {
        void onResult(e_2 dataModel);
    }

    /** Hands the colour combo picked in ColorAdapter to this dialog (ColorAdapter.select reads dialog). */
    public static final class ColorSelectionListener {
        public final TextStickerDialog dialog;

        public ColorSelectionListener(TextStickerDialog dialog) {
            this.dialog = dialog;
        }
    }

    public ResultListener listener;
    public e_2 textModel = null;

    /**
     * Last text accepted while under the nine-line limit; the watcher restores it when an edit
     * with no newline reaches the limit.
     */
    public String lastText = "";

    public boolean initialized;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Index into StickerItem.fonts; updateTypeface takes it modulo the list size, so an index past
     * the end wraps, e.g. 9 with 7 fonts gives 2.
     */
    public int fontIndex;
    public int fillColor;
    public int strokeColor;

    public StickerEditText stickerView;
    public SeekBar sizeSeekBar;
    public ImageView closeButton, applyButton;
    public EditText textInput;

    /**
     * Position in cycleStyle's 0 to 4 cycle; textStyle holds the matching style that
     * buildTextModel stores.
     */
    public int styleIndex = 0;
    public TextStyle textStyle = TextStyle.SHADOW;
    /**
     * While true, the first text with non-Latin characters switches the font once; buildTextModel
     * copies the flag into its result, so a reopened model does not switch again.
     */
    public boolean firstEdit = true;
    /**
     * Maps SeekBar progress 0..100 linearly onto text size 20..100, e.g. progress 50 gives 20 +
     * 50*80/100 = 60; onViewCreated applies the inverse to place the thumb.
     */
    public static float progressToSize(int progress) {
        return 20f + (progress * 80f / 100f);
    }



    /* ===================== LIFECYCLE ===================== */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The flag written in onSaveInstanceState makes a dialog recreated from saved state close
        // at once and return no view, so onViewCreated does not run for it.
        if (savedInstanceState != null && savedInstanceState.getBoolean("dismiss_on_recreate")){
            dismiss();
            return null;
        }else{
            return inflater.inflate(R.layout.layout_text_sticker_bottom_dialog, container, false);
        }
    }
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Written on every save, so any restore of this fragment ends in the dismiss branch of
        // onCreateView.
        outState.putBoolean("dismiss_on_recreate", true);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window over the whole screen with a transparent background, so
            // only the layout's own views show.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The model arrives as a Serializable under extra_text_model; without it there is nothing
        // to edit, so the dialog closes before any view is wired.
        Serializable serializable = args.getSerializable("extra_text_model");
        if (serializable == null) {dismiss(); return;}

        textModel = (e_2) serializable;

        // Seeds firstEdit, both colours and fontIndex from the model; later handlers read and
        // change these fields rather than the model.
        firstEdit = textModel.I;
        fillColor = textModel.y.primaryColor;
        strokeColor = textModel.y.secondaryColor;
        fontIndex = textModel.D;

        /* ===== UI refs ===== */
        textInput = view.findViewById(R.id.textInput);         closeButton = view.findViewById(R.id.closeButton); applyButton = view.findViewById(R.id.applyButton);
        TextView toolbarBtn = view.findViewById(R.id.cancelTransparentBtn); sizeSeekBar = view.findViewById(R.id.sizeSeekBar);
        stickerView = view.findViewById(R.id.stickerView); RecyclerView fontRecycler = view.findViewById(R.id.fontRecycler); RecyclerView colorRecycler = view.findViewById(R.id.colorRecycler);

        // The font adapter starts with fontIndex selected; its listener is the SeekCallback that
        // the watcher's automatic font switch invokes.
        FontPreviewAdapter fontAdapter = new FontPreviewAdapter(StickerItem.fonts, this, fontIndex, new SeekCallback(this));

        initialized = true;
        LinearLayoutManager fontLayoutManager = new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false); fontRecycler.setLayoutManager(fontLayoutManager); fontRecycler.setAdapter(fontAdapter);
        LinearLayoutManager colorLayoutManager = new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false); colorRecycler.setLayoutManager(colorLayoutManager);

        ColorAdapter colorAdapter = new ColorAdapter(getContext()); colorAdapter.listener = new ColorSelectionListener(this);

        // Registered before the initial setText below, so loading the model's text already runs
        // this watcher and fills the preview, lastText and the font sample.
        textInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Under nine lines the text goes to the preview. At or over nine, an edit with no
                // newline is reverted to lastText; otherwise everything from the last newline on
                // is cut. Both rewrites change the text again and re-enter this method, and the
                // equals check stops a revert from looping.
                int maxLines = 9;
                int lineCount = textInput.getLineCount();

                if (lineCount < maxLines) {
                    stickerView.setText(s.toString()); lastText = s.toString();
                } else {
                    int index = s.toString().lastIndexOf("\n");
                    if (index == -1) {
                        if (!s.toString().equals(lastText)) {textInput.setText(lastText); textInput.setSelection(lastText.length());}
                    } else {
                        // Example: for nine lines ending in "h", newline, "i", the cut keeps the
                        // text up to "h" and drops the last line; setText and append each re-enter
                        // the watcher.
                        String shortString = s.toString().substring(0, index);
                        textInput.setText(""); textInput.append(shortString);
                    }
                }

                stickerView.invalidate();

                String sampleText = s.toString();
                // The font list previews at most six characters, e.g. "Hello World" becomes "Hello
                // ...".
                if (sampleText.length() > 6) {sampleText = sampleText.substring(0, 6) + "...";}

                fontAdapter.sampleText = sampleText;
                fontAdapter.notifyDataSetChanged();
                // Runs at most once while firstEdit is set: picks the index of the font whose
                // resource is kalpurush, falling back to DEFAULT_INDEX 0, then selects it in the
                // adapter, calls its listener, scrolls to it and reapplies the typeface.
                if (firstEdit && DeviceUtils.hasNonLatinCharacters(s.toString())) {
                    firstEdit = false;

                    int chosenIndex = DEFAULT_INDEX;

                    ArrayList<StickerItem> fonts = StickerItem.fonts;
                    for (int i = 0; i < fonts.size(); i++) {
                        if (fonts.get(i).fontResId == R.font.kalpurush) {
                            chosenIndex = i;
                            break;
                        }
                    }

                    fontIndex = chosenIndex;

                    // rebuild adapter / update UI
                    fontAdapter.notifyDataSetChanged();
                    fontAdapter.selectedPosition = chosenIndex;
                    fontAdapter.listener.invoke(chosenIndex);
                    fontLayoutManager.scrollToPosition(fontIndex);
                    updateTypeface();
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        });
        colorRecycler.setAdapter(colorAdapter);

        // Puts the cursor after the model's text and applies the model's colours and style to the
        // preview.
        textInput.setText(textModel.x); textInput.setSelection(textInput.getText().toString().length()); stickerView.setColorCombo(new ColorCombo(fillColor, strokeColor));
        stickerView.setStyle(textModel.F); stickerView.invalidate();

        view.postDelayed(new IndexedRunnable(1, this), 300);

        // styleIndex starts from the preview's current style value, so cycleStyle advances from
        // the loaded style rather than from 0.
        TextStyle initial = stickerView.getStyle();
        styleIndex = initial.getValue(); textStyle = initial;

        // The three buttons get listeners without debounce, each constructed with this dialog.
        DebouncedClickListener.setClickListenerWithoutDebounce(toolbarBtn, new ToolbarClickListener(0, this));
        DebouncedClickListener.setClickListenerWithoutDebounce(closeButton, new ApplyClickListener(this));


        /* ===== SEEKBAR ===== */
        sizeSeekBar.setMax(100);
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also fires for the setProgress call below, since the listener is registered
                // first. That call can replace the exact model size with a rounded one, e.g. size
                // 21 gives progress (int) 1.25 = 1 and then size 20.8.
                float size = progressToSize(progress);
                stickerView.setTextSize(size);
                textInput.setTextSize(size);
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // The exact size is applied first, so it stays when the computed progress equals the
        // current one and no change event fires, e.g. size 20 and progress 0.
        float initialSize = textModel.E;
        stickerView.setTextSize(initialSize);
        textInput.setTextSize(initialSize);
        sizeSeekBar.setProgress((int) ((initialSize - 20f) * 100f / 80f));

        // Applies the typeface for fontIndex, which the watcher may already have changed during
        // the initial setText.
        updateTypeface();

        DebouncedClickListener.setClickListenerWithoutDebounce(applyButton, new ScrollRandomizeClickListener(this, fontLayoutManager, fontAdapter, colorLayoutManager, colorAdapter));

        /* ===================== INIT SELECTION ===================== */
        fontLayoutManager.scrollToPosition(fontIndex);

        // Looks for the combo whose primary and secondary colours both match; with no match, the
        // combo at index 0 is selected.
        int initialColorIndex = 0;
        int fillVal = fillColor;
        int strokeVal = strokeColor;

        for (int i = 0; i < colorAdapter.colors.size(); i++) {
            ColorCombo c = (ColorCombo) colorAdapter.colors.get(i);
            if (c.primaryColor == fillVal && c.secondaryColor == strokeVal) {
                initialColorIndex = i;
                break;
            }
        }

        colorLayoutManager.scrollToPosition(initialColorIndex);
        colorAdapter.select(initialColorIndex);
    }

    /**
     * Advances styleIndex through 0 to 4 and back to 0 (any value of 4 or more wraps to 0),
     * reapplies the current colours with the matching style to the preview, and records that style
     * for buildTextModel.
     */
    public final void cycleStyle() {

        if (styleIndex < 4) {styleIndex++;}
        else {styleIndex = 0;} // cycle back

        switch (styleIndex) {
            case 1: // DOUBLE_STROKE
                stickerView.setColorCombo(new ColorCombo(fillColor, strokeColor));
                stickerView.setStyle(TextStyle.DOUBLE_STROKE); textStyle = TextStyle.DOUBLE_STROKE;
                stickerView.invalidate();
                break;

            case 2: // SHADOW
                stickerView.setColorCombo(new ColorCombo(fillColor, strokeColor));
                stickerView.setStyle(TextStyle.SHADOW); textStyle = TextStyle.SHADOW;
                stickerView.invalidate();
                break;

            case 3: // STROKE
                stickerView.setColorCombo(new ColorCombo(fillColor, strokeColor));
                stickerView.setStyle(TextStyle.STROKE); textStyle = TextStyle.STROKE;
                stickerView.invalidate();
                break;

            case 4: // INVERTED_STROKE
                stickerView.setColorCombo(new ColorCombo(fillColor, strokeColor));
                stickerView.setStyle(TextStyle.INVERTED_STROKE); textStyle = TextStyle.INVERTED_STROKE;
                stickerView.invalidate();
                break;

            case 0: // DEFAULT
                stickerView.setColorCombo(new ColorCombo(fillColor, strokeColor));
                stickerView.setStyle(TextStyle.DEFAULT); textStyle = TextStyle.DEFAULT;
                stickerView.invalidate();
                break;
        }
    }
    /* ===================== CANCEL ===================== */
    @Override
    public final void onCancel(DialogInterface dialog) {
    }

    /**
     * Returns null before onViewCreated has assigned textInput; since textInput is only assigned
     * after textModel is read, reaching the builder means textModel is set. The size is rebuilt
     * from the SeekBar position, so 21 comes back as 20.8.
     */
    public final e_2 buildTextModel() {
        String text = null;
        if (textInput != null) {
            Editable e = textInput.getText();
            if (e != null) {
                text = e.toString();
            }
        }

        if (text == null) return null;

        e_2.a_2 builder = new e_2.a_2();

        builder.a = text;
        builder.g = new ColorCombo(fillColor, strokeColor);
        builder.b = fontIndex;
        builder.c = progressToSize(sizeSeekBar.getProgress());
        builder.h = textStyle;
        builder.f = textModel.G;

        e_2 result = builder.a();
        result.I = firstEdit;
        return result;
    }

    /* ===================== TYPEFACE ===================== */

    public final void updateTypeface() {
        // Loads the font resource through ResourcesCompat and sets it on both preview and editor;
        // the modulo keeps fontIndex inside the font list.
        Typeface selectedTypeface = androidx.core.content.res.ResourcesCompat.getFont(requireContext(), StickerItem.fonts.get(fontIndex % StickerItem.fonts.size()).fontResId);
        stickerView.setTypeface(selectedTypeface); textInput.setTypeface(selectedTypeface);
        stickerView.invalidate(); textInput.invalidate();
    }
}
