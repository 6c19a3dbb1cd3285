/*
 * Checks that the About screen sets its title and a long content text. The content must open with
 * the app's introduction and end with the last two book titles, each followed by a blank line. A
 * tap on the back item must finish the activity.
 */
package quadetix.storiesbook.englishnovelbooks1.about_us_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import quadetix.storiesbook.englishnovelbooks1.AppTestBase;
import quadetix.storiesbook.englishnovelbooks1.R;

public class AboutUsActivityTest extends AppTestBase {

    @Test
    public void showsTheAboutTextWithEveryBookAndBackLeaves() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("About us", ((TextView) about.findViewById(R.id.txt_title)).getText().toString());
        String content = ((TextView) about.findViewById(R.id.txt_content)).getText().toString();
        assertTrue(content.startsWith("English Novel Books brings"));
        assertTrue(content.endsWith("- The Glass Garden\n\n- The Quiet Harbour\n\n"));
        // isFinishing turns true as soon as finish() is called, so no later lifecycle step is
        // needed to see the effect of the back tap.
        about.findViewById(R.id.item_back).performClick();
        assertTrue(about.isFinishing());
    }
}
