/*
 * Opens the user's own quotes screen, checks its title, and checks that the back item finishes it.
 */
package quadetix.storiesbook.englishnovelbooks1.my_quote_favorite_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import quadetix.storiesbook.englishnovelbooks1.AppTestBase;
import quadetix.storiesbook.englishnovelbooks1.R;

public class MyQuoteFavoriteActivityTest extends AppTestBase {

    @Test
    public void opensWithItsTitleAndBackLeaves() {
        MyQuoteFavoriteActivity screen = Robolectric.buildActivity(MyQuoteFavoriteActivity.class).setup().get();
        assertEquals("My quotes", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        // Clicking the back item must finish the activity rather than start another screen.
        screen.findViewById(R.id.item_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
