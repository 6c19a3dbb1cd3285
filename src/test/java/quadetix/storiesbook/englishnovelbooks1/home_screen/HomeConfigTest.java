/*
 * Builds Home after store has put config values in the preferences, and checks what each value
 * turns on. The values cover an exit overlay with an ad or a downloaded image on back, an
 * interstitial before a book opens, resuming a stored book through BookInfoActivity, an update
 * prompt started for a result, and a banner strip that uses an image first, then an ad, then
 * nothing. home() builds the activity and runs one waitUntil step so posted setup work has run.
 * ImageServer provides the URLs the images are fetched from, and one test holds its image back
 * until release is counted down.
 */
package quadetix.storiesbook.englishnovelbooks1.home_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import quadetix.storiesbook.englishnovelbooks1.AppTestBase;
import quadetix.storiesbook.englishnovelbooks1.DialogUpdate;
import quadetix.storiesbook.englishnovelbooks1.ImageServer;
import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.book_info_screen.BookInfoActivity;
import quadetix.storiesbook.englishnovelbooks1.home_screen.activity.HomeActivity;
import quadetix.storiesbook.englishnovelbooks1.read_book_screen.activity.ReadBookActivity;
import quadetix.storiesbook.englishnovelbooks1.setting_screen.model.ItemSetting;

/**
 * Home as the splash leaves it: with the settings that string.json stored in the preferences.
 */
public class HomeConfigTest extends AppTestBase {

    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> true);
        return home;
    }

    @Test
    public void backClosesAnOpenDrawerAndOtherwiseLeaves() {
        HomeActivity home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation, so it is open at once.
        drawer.openDrawer(Gravity.LEFT, false);
        // With the drawer open, back only closes it. A second back, with nothing left to close,
        // finishes Home.
        home.onBackPressed();
        waitForDrawer(drawer, false);
        assertFalse(home.isFinishing());

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backWithAnExitAdShowsTheOverlayWhereCancelStaysAndConfirmLeaves() {
        // When an exit ad unit is set, Home places an AdView in the overlay's ad container at
        // start, before any back press.
        store("dialog_admob", "local-dialog-1");
        HomeActivity home = home();
        View overlay = home.findViewById(R.id.full);
        LinearLayout ads = home.findViewById(R.id.dialog_ads);
        assertTrue(ads.getChildAt(0) instanceof AdView);

        // Back now shows the overlay instead of finishing. After one layout step the buttons must
        // have a non-zero height, which shows they are really on screen.
        home.onBackPressed();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        waitUntil(() -> true);
        assertTrue(home.findViewById(R.id.dialog_cancel).getHeight() > 0);
        assertTrue(home.findViewById(R.id.dialog_confirm).getHeight() > 0);
        home.findViewById(R.id.dialog_cancel).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(home.isFinishing());

        // Before the second back, the ad container must hold exactly one child again.
        waitUntil(() -> ads.getChildCount() == 1);
        home.onBackPressed();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The overlay's confirm button is what finishes Home.
        home.findViewById(R.id.dialog_confirm).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backWithAnExitImageShowsTheImageOverlay() throws Exception {
        try (ImageServer server = new ImageServer()) {
            store("dialog_img_url", server.url("exit.png"));
            HomeActivity home = home();
            ImageView image = home.findViewById(R.id.dialog_image);
            // The test waits until the image is loaded before pressing back, so the overlay shows
            // the image view.
            waitUntil(() -> image.getDrawable() != null);

            home.onBackPressed();
            assertEquals(View.VISIBLE, image.getVisibility());
            assertEquals(View.VISIBLE, home.findViewById(R.id.full).getVisibility());
            assertFalse(home.isFinishing());
        }
    }

    @Test
    public void bookTapWithAnInterstitialOpensBookInfoOnceTheAdIsDismissed() {
        // With an interstitial id set, the book tap starts nothing at once. BookInfo for the first
        // book, id 1, starts only after the ad step.
        store("interstitial_admob", "local-interstitial-1");
        HomeActivity home = home();
        waitUntil(() -> ((ViewFlipper) home.findViewById(R.id.view_flipper)).getDisplayedChild() == 2);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(home).peekNextStartedActivity());
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("book_id", 0));
    }

    @Test
    public void storedBookIdResumesReadingThroughBookInfo() {
        // A stored book id makes Home start BookInfo at once with read_now set to true. BookInfo
        // then goes straight to the reader for that book.
        ItemSetting setting = db().getSetting();
        setting.setBookId(4);
        db().updateSetting(setting);
        HomeActivity home = home();
        Intent info = shadowOf(home).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(4, info.getIntExtra("book_id", 0));
        assertTrue(info.getBooleanExtra("read_now", false));

        BookInfoActivity bookInfo = Robolectric.buildActivity(BookInfoActivity.class, info).setup().get();
        Intent reader = shadowOf(bookInfo).getNextStartedActivity();
        assertEquals(ReadBookActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(4, reader.getIntExtra("book_id", 0));
    }

    /**
     * Checks that the next activity was started for a result, is DialogUpdate and uses request
     * code 1212. It fails otherwise.
     */
    private static ShadowActivity.IntentForResult updatePrompt(HomeActivity home) {
        ShadowActivity.IntentForResult prompt = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(DialogUpdate.class.getName(), prompt.intent.getComponent().getClassName());
        assertEquals(1212, prompt.requestCode);
        return prompt;
    }

    @Test
    public void updatePromptClosesHomeOnUpdateAndLeavesItOpenOnLater() {
        // store takes key and value pairs. An update URL with an empty image and an empty type is
        // enough to start the prompt.
        store("dialog_play_url", "https://example.org/app", "dialog_play_img", "", "dialog_play_type", "");
        HomeActivity home = home();
        ShadowActivity.IntentForResult prompt = updatePrompt(home);
        assertEquals("https://example.org/app", prompt.intent.getStringExtra("playUrl"));

        // Each button is tried on its own DialogUpdate built from the same intent. Its result is
        // handed back to Home by hand with receiveResult.
        DialogUpdate later = Robolectric.buildActivity(DialogUpdate.class, prompt.intent).setup().get();
        later.findViewById(R.id.btn_later).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(later).getResultCode());
        shadowOf(home).receiveResult(prompt.intent, Activity.RESULT_CANCELED, null);
        assertFalse(home.isFinishing());

        DialogUpdate update = Robolectric.buildActivity(DialogUpdate.class, prompt.intent).setup().get();
        // Update opens the URL with ACTION_VIEW and returns RESULT_OK, which makes Home finish.
        // RESULT_CANCELED from Later keeps Home open.
        update.findViewById(R.id.btn_update).performClick();
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://example.org/app", store.getDataString());
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        shadowOf(home).receiveResult(prompt.intent, Activity.RESULT_OK, null);
        assertTrue(home.isFinishing());
    }

    @Test
    public void bannerShowsTheImageElseTheAdElseNothing() throws Exception {
        try (ImageServer server = new ImageServer()) {
            // Both an image and an ad id are set. The strip ends with one child, an ImageView with
            // a drawable, so the image wins over the ad.
            store("banner_img_url", server.url("banner.png"), "banner_admob", "local-banner-1");
            LinearLayout banner = home().findViewById(R.id.layout_main_banner);
            waitUntil(() -> banner.getChildCount() == 1);
            assertTrue(((ImageView) banner.getChildAt(0)).getDrawable() != null);
        }
        // Without the image, the ad fills the strip and is visible, and the book list still has a
        // positive height.
        store("banner_img_url", "");
        HomeActivity home = home();
        LinearLayout banner = home.findViewById(R.id.layout_main_banner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(home.findViewById(R.id.recycler_view).getHeight() > 0);

        // With neither value, the strip is GONE. store is called before each home(), so each new
        // Home reads the changed values.
        store("banner_admob", "");
        assertEquals(View.GONE, home().findViewById(R.id.layout_main_banner).getVisibility());
    }

    @Test
    public void exitImageDownloadsWhileHomeIsAlreadyShown() throws Exception {
        try (ImageServer server = new ImageServer()) {
            store("dialog_img_url", server.url("slow-exit.png"));
            ImageView exit = home().findViewById(R.id.dialog_image);
            // Right after start the image is still held back, so Home is already built before the
            // download ends. Counting down release lets the download finish.
            assertNull(exit.getDrawable());

            server.release.countDown();
            waitUntil(() -> exit.getDrawable() != null);
        }
    }

    @Test
    public void bannerImageComesAfterHomeOpensIsHiddenWhenNoImageAndTheAdOutlivesARefresh() throws Exception {
        // checkBanner is given a method that builds a fresh Home and the id of the strip to check.
        checkBanner(HomeConfigTest::home, R.id.layout_main_banner);
    }

    @Test
    public void bannerAdWithNoUsableAdUnitIdHidesTheStrip() {
        // An ad id made only of spaces and a comma gives no usable unit, so no AdView is added and
        // the strip is hidden.
        store("banner_admob", " , ");
        LinearLayout banner = home().findViewById(R.id.layout_main_banner);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }
}
