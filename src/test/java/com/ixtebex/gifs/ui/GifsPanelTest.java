package com.ixtebex.gifs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.ixtebex.KeyboardRig;
import com.ixtebex.R;

import keyboard.featurebutton.FeatureButtonState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The top bar's GIF button opens the GIF page of the media panel, with its category tabs. */
@RunWith(RobolectricTestRunner.class)
public class GifsPanelTest {

    @Test
    public void gifButtonOpensTheGifPage() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        rig.ime.topView.setSuggestionListener(FeatureButtonState.FeatureButton.GIF);
        KeyboardRig.idle();
        View panel = rig.root.findViewById(R.id.media_panel);
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1080, 900);

        assertEquals(View.VISIBLE, panel.getVisibility());
        assertNotNull(((com.ixtebex.common.ui.inflate.LazyView) panel.findViewById(R.id.media_second_lazy_view)).findInflated(GifsScreen.class));
        assertEquals(View.GONE, panel.findViewById(R.id.media_first_lazy_view).getVisibility());
        TextView firstTab = (TextView) panel.findViewById(R.id.media_tab_bar).findViewById(R.id.label);
        assertEquals("TRENDING", firstTab.getText().toString());
    }
}
