package app.emoji2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.renvivo.EmojiData;
import emoji.skintone.SkinTonePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The emoji data the panel reads, and choosing a skin tone for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmojiDataTest {

    @Test
    public void peopleAndFlagsLoadAndSkinTonesApply() {
        assertTrue(PeopleEmojis.people.size() > 100);
        assertTrue(FlagEmojis.flags.size() > 200);
        EmojiData thumbsUp = PeopleEmojis.emojisByHead.get("1f44d");
        assertEquals(5, thumbsUp.skinToneVariants.size());

        SkinTonePrefs.mSharedPrefs = RuntimeEnvironment.getApplication().getSharedPreferences("skin_tones", 0);
        SkinTonePrefs.setEmojiSkinToneChoice("1f44d", "1f44d,1f3fd");
        // The chosen tone becomes the global one, so another emoji with tones takes it too.
        assertEquals("1f44f,1f3fd", SkinTonePrefs.getEmojiWithSelectedSkinTone(PeopleEmojis.emojisByHead.get("1f44f")));
        // A recent emoji stored by its head comes back with the known variants.
        EmojiData recent = EmojiData.Factory.createResolved("1f44d|", EmojiData.EmojiCategory.RECENT, false);
        assertEquals("1f44d,1f3fd", recent.selectedVariant);
    }
}
