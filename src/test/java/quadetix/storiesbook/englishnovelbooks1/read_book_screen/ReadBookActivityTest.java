/*
 * Robolectric tests of the book reader. `open` starts it with a "book_id" extra and waits until
 * the pager's current page is live. `currentPage` then yields that page's text view. The tests
 * cover the chapter pages and chapter list, the drawer, bookmark saving and restoring, the stored
 * reading settings, and the text-size fallback. They also cover the new-quote dialog filled from
 * the clipboard and the banner.
 */
package quadetix.storiesbook.englishnovelbooks1.read_book_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import quadetix.storiesbook.englishnovelbooks1.AppTestBase;
import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.read_book_screen.activity.ReadBookActivity;
import quadetix.storiesbook.englishnovelbooks1.setting_screen.SettingActivity;
import quadetix.storiesbook.englishnovelbooks1.setting_screen.model.ItemSetting;
import quadetix.storiesbook.englishnovelbooks1.util.FontUtil;

public class ReadBookActivityTest extends AppTestBase {

    private static ActivityController<ReadBookActivity> open(int bookId) {
        ActivityController<ReadBookActivity> controller = Robolectric.buildActivity(ReadBookActivity.class,
                new Intent().putExtra("book_id", bookId)).setup();
        ViewFlipper flipper = controller.get().findViewById(R.id.view_flipper);
        // Both conditions are needed: the flipper reaches child 1 while page fragments may not yet
        // have views, and `currentPage` is non-null only once the shown fragment is resumed.
        waitUntil(() -> flipper.getDisplayedChild() == 1 && currentPage(controller.get()) != null);
        return controller;
    }

    /**
     * Returns null until the pager has an adapter and the current fragment is resumed, which makes
     * it usable as a wait condition. It relies on `getItem` returning the fragment the pager
     * actually shows. A fresh, unattached instance is never resumed, so this would keep returning
     * null.
     */
    private static TextView currentPage(ReadBookActivity reader) {
        ViewPager pager = reader.findViewById(R.id.view_pager);
        if (pager.getAdapter() == null) {
            return null;
        }
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return page.isResumed() ? page.getView().findViewById(R.id.txt_content) : null;
    }

    @Test
    public void showsOnePagePerChapterAndTheChapterList() {
        ReadBookActivity reader = open(1).get();
        ViewPager pager = reader.findViewById(R.id.view_pager);
        // Book 1 has three chapters, so the adapter reports three pages.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("A Letter in Autumn", ((TextView) reader.findViewById(R.id.txt_title)).getText().toString());
        String page = currentPage(reader).getText().toString();
        assertTrue(page.contains("The letter fell out of the book"));
        // The page shows the chapter as text without the raw "<p>" markup.
        assertFalse(page.contains("<p>"));
        // Each chapter row carries one string: a chapter with a range reads "Chapter 1: 1-4", and
        // the third chapter has no range part.
        assertEquals(List.of(List.of("Chapter 1: 1-4"), List.of("Chapter 2: 5-9"), List.of("Chapter 3")),
                rows(reader.findViewById(R.id.recycler_view_chapter)));
    }

    @Test
    public void drawerOpensAndClosesWhileNoChapterIsLoaded() {
        // No book has id 99, so no chapter is ever loaded.
        ReadBookActivity reader = Robolectric.buildActivity(ReadBookActivity.class,
                new Intent().putExtra("book_id", 99)).setup().get();
        // In this test no chapter is loaded, yet the menu button must still open the drawer.
        DrawerLayout drawer = reader.findViewById(R.id.drawer_layout);
        reader.findViewById(R.id.imv_menu).performClick();
        waitForDrawer(drawer, true);
        // Back closes the open drawer instead of leaving the screen, so the activity is not
        // finishing.
        reader.onBackPressed();
        waitForDrawer(drawer, false);
        assertFalse(reader.isFinishing());
    }

    @Test
    public void tappingAChapterMovesThePagerAndTheBookmarkIsRestored() {
        ActivityController<ReadBookActivity> controller = open(1);
        ReadBookActivity reader = controller.get();
        DrawerLayout drawer = reader.findViewById(R.id.drawer_layout);
        RecyclerView chapters = reader.findViewById(R.id.recycler_view_chapter);
        reader.findViewById(R.id.imv_menu).performClick();
        waitForDrawer(drawer, true);
        // With no saved bookmark, chapter 0 is the selected row when the drawer first opens.
        assertTrue(chapters.findViewHolderForAdapterPosition(0).itemView.isSelected());

        // Tapping chapter 2 moves the selection from row 0 to row 2, closes the drawer and moves
        // the pager to item 2.
        chapters.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(chapters.findViewHolderForAdapterPosition(2).itemView.isSelected());
        assertFalse(chapters.findViewHolderForAdapterPosition(0).itemView.isSelected());
        waitForDrawer(drawer, false);
        ViewPager pager = reader.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());

        // The test reads the database only after the full teardown, so it requires the bookmark
        // (2) and the last-read book id (1) to be written by then, without pinning the lifecycle
        // step.
        controller.pause().stop().destroy();
        assertEquals(2, db().getBookByBookId(1).getBookmark());
        assertEquals(1, db().getSetting().getBookId());
        // Reopening the same book resumes at the stored page 2, whose text contains "blue door".
        ReadBookActivity again = open(1).get();
        assertEquals(2, ((ViewPager) again.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(currentPage(again).getText().toString().contains("blue door"));
    }

    @Test
    public void pagesUseTheStoredTextSizeFontAndNightMode() {
        // Size 18, font 3 and night mode are stored before opening, so the page built on open uses
        // them.
        ItemSetting setting = db().getSetting();
        setting.setTextSize(18);
        setting.setTextFont(3);
        setting.setNightShiftMode(true);
        db().updateSetting(setting);
        ReadBookActivity reader = open(2).get();
        TextView page = currentPage(reader);
        assertEquals(18f, page.getTextSize(), 0.01f);
        assertSame(FontUtil.getInst().getTyfaceByPosition(3), page.getTypeface());
        // In night mode the text takes `grey_400`, and the page's scroll view parent takes the
        // `bg_title_night` background.
        assertEquals(reader.getColor(R.color.grey_400), page.getCurrentTextColor());
        ScrollView scrollView = (ScrollView) page.getParent();
        assertEquals(reader.getColor(R.color.bg_title_night), ((ColorDrawable) scrollView.getBackground()).getColor());
    }

    @Test
    public void storedTextSizeAbove20FallsBackTo14() {
        // A stored size of 30 is past the accepted limit, so the page uses 14 instead.
        ItemSetting setting = db().getSetting();
        setting.setTextSize(30);
        db().updateSetting(setting);
        ActivityController<ReadBookActivity> controller = open(2);
        assertEquals(14f, currentPage(controller.get()).getTextSize(), 0.01f);
        // Pausing writes the corrected size back, so the stored setting also reads 14 afterwards.
        controller.pause();
        assertEquals(14f, db().getSetting().getTextSize(), 0.01f);
    }

    @Test
    public void settingsButtonOpensSettingsAndCloseLeaves() {
        ReadBookActivity reader = open(5).get();
        // The settings icon starts the settings screen, while close finishes the reader.
        reader.findViewById(R.id.imv_setting).performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        reader.findViewById(R.id.imv_close).performClick();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void newQuoteIsPrefilledFromTheClipboardAndSavedAsTheUsersOwn() {
        ReadBookActivity reader = open(4).get();
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        // Plain text on the clipboard becomes the dialog's initial quote text.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "Begin where the road does."));
        reader.findViewById(R.id.imv_create_new_quote).performClick();
        EditText quote = ShadowDialog.getLatestDialog().findViewById(R.id.edt_quote);
        assertEquals("Begin where the road does.", quote.getText().toString());

        // Saving shows the confirmation toast and stores the quote as the first entry of category
        // 0, the user's own quotes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        assertEquals("Your quote is saved!", ShadowToast.getTextOfLatestToast());
        assertEquals("Begin where the road does.", db().getQuotesByCategoryId(0).get(0).getQuote());
    }

    @Test
    public void emptyQuoteIsRefusedAndNothingIsStored() {
        ReadBookActivity reader = open(4).get();
        // A clip that holds a link and no text leaves the quote empty.
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        // A uri-only clip gives an empty starting text in the dialog.
        clipboard.setPrimaryClip(ClipData.newRawUri("link", Uri.parse("content://example/1")));
        reader.findViewById(R.id.imv_create_new_quote).performClick();
        EditText quote = ShadowDialog.getLatestDialog().findViewById(R.id.edt_quote);
        assertEquals("", quote.getText().toString());
        // Saving an empty quote only shows the prompt toast, and category 0 stays empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        assertEquals("Please enter your quote!", ShadowToast.getTextOfLatestToast());
        assertTrue(db().getQuotesByCategoryId(0).isEmpty());
    }

    @Test
    public void bannerImageComesAfterTheScreenOpensIsHiddenWhenNoImageAndTheAdOutlivesARefresh() throws Exception {
        // Opens book 3 for the shared banner check against `layout_banner`.
        checkBanner(() -> open(3).get(), R.id.layout_banner);
    }
}
