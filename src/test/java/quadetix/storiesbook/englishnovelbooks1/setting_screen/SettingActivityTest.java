/*
 * Robolectric tests of the settings screen. One test changes the body font, quote font, text size
 * and night mode. It checks that each previews at once on the sample views and that all four are
 * stored when the activity pauses. The other seeds stored fonts and checks which spinner positions
 * the screen restores, with a body font index past the offered list reset to 0.
 */
package quadetix.storiesbook.englishnovelbooks1.setting_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.Spinner;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import quadetix.storiesbook.englishnovelbooks1.AppTestBase;
import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.setting_screen.model.ItemSetting;
import quadetix.storiesbook.englishnovelbooks1.util.FontUtil;

public class SettingActivityTest extends AppTestBase {

    /**
     * Asks the spinner's adapter for a drop-down row, so the test reads the label and typeface
     * exactly as that list entry shows them.
     */
    private static TextView spinnerRow(Spinner spinner, int position) {
        return spinner.getAdapter().getDropDownView(position, null, spinner).findViewById(R.id.txt_content);
    }

    @Test
    public void changesPreviewAtOnceAndAreStoredOnPause() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        FontUtil fonts = FontUtil.getInst();
        TextView sample = settings.findViewById(R.id.txt_text_sample);
        TextView quote = settings.findViewById(R.id.txt_quote);
        Spinner font = settings.findViewById(R.id.spinner_font);
        Spinner quoteFont = settings.findViewById(R.id.spinner_font_quote);
        assertEquals("Settings", ((TextView) settings.findViewById(R.id.txt_title)).getText().toString());
        // Entry 3 is labelled "Georgia" and is drawn in the very typeface that `FontUtil` returns
        // for position 3.
        assertEquals("Georgia", spinnerRow(font, 3).getText().toString());
        assertSame(fonts.getTyfaceByPosition(3), spinnerRow(font, 3).getTypeface());

        // Spinner selection callbacks run after `setSelection` returns, so the test waits for the
        // body sample before checking the quote sample.
        font.setSelection(4);
        quoteFont.setSelection(11);
        waitUntil(() -> sample.getTypeface() == fonts.getTyfaceByPosition(4));
        assertSame(fonts.getTyfaceByPosition(11), quote.getTypeface());

        IndicatorSeekBar size = settings.findViewById(R.id.seekbar_font_size);
        // Seek bar progress maps straight to the sample size: 19 gives 19.
        size.setProgress(19);
        assertEquals(19f, sample.getTextSize(), 0.01f);

        ((SwitchButton) settings.findViewById(R.id.switch_button)).toggle();
        // The night switch recolours the sample to `grey_400` on a `bg_title_night` background.
        // The test waits because the change is not immediate.
        waitUntil(() -> sample.getCurrentTextColor() == settings.getColor(R.color.grey_400));
        assertEquals(settings.getColor(R.color.bg_title_night), ((ColorDrawable) sample.getBackground()).getColor());

        // The database holds the new values only after pause, which is where the screen stores
        // them.
        controller.pause();
        ItemSetting stored = db().getSetting();
        assertEquals(4, stored.getTextFont());
        assertEquals(11, stored.getQuoteFont());
        assertEquals(19f, stored.getTextSize(), 0.01f);
        assertTrue(stored.isNightShiftMode());
    }

    @Test
    public void storedBodyFontIsKeptUnlessItIsPastTheOfferedFonts() {
        ItemSetting setting = db().getSetting();
        setting.setTextFont(8);
        setting.setQuoteFont(8);
        db().updateSetting(setting);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Index 8 is within the offered fonts, so both spinners start at 8.
        assertEquals(8, ((Spinner) settings.findViewById(R.id.spinner_font)).getSelectedItemPosition());
        assertEquals(8, ((Spinner) settings.findViewById(R.id.spinner_font_quote)).getSelectedItemPosition());

        // Index 20 is past the offered body fonts, so the body spinner falls back to position 0.
        setting.setTextFont(20);
        db().updateSetting(setting);
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(0, ((Spinner) settings.findViewById(R.id.spinner_font)).getSelectedItemPosition());
    }
}
