/*
 * Covers the home screen after startHome has waited for the book list child and a filled quote
 * list. bookNames reads titles from the rows. tapInDrawer opens the side drawer with the menu
 * button, taps a view and waits for the drawer to close, so each drawer action runs in the same
 * drawer state a user would see. The tests cover opening a book, search, filtering by book
 * category, the quote categories, the quote-of-the-day dialog with its like, copy, save and share
 * actions, the drawer items, and feedback mail with and without a mail app.
 */
package quadetix.storiesbook.englishnovelbooks1.home_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import quadetix.storiesbook.englishnovelbooks1.AppTestBase;
import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.about_us_screen.AboutUsActivity;
import quadetix.storiesbook.englishnovelbooks1.book_favorites_screen.BookFavoritesActivity;
import quadetix.storiesbook.englishnovelbooks1.book_info_screen.BookInfoActivity;
import quadetix.storiesbook.englishnovelbooks1.history_of_reading_screen.HistoryOfReadingActivity;
import quadetix.storiesbook.englishnovelbooks1.home_screen.activity.HomeActivity;
import quadetix.storiesbook.englishnovelbooks1.list_quotes_screen.ListQuotesActivity;
import quadetix.storiesbook.englishnovelbooks1.list_quotes_screen.model.QuoteModel;
import quadetix.storiesbook.englishnovelbooks1.setting_screen.SettingActivity;
import quadetix.storiesbook.englishnovelbooks1.setting_screen.model.ItemSetting;
import quadetix.storiesbook.englishnovelbooks1.util.FileUtil;
import quadetix.storiesbook.englishnovelbooks1.util.FontUtil;

public class HomeActivityTest extends AppTestBase {

    /**
     * All five titles in the order Home lists them with no filter, which here is alphabetical.
     */
    private static final List<String> ALL_BOOKS = Arrays.asList("A Letter in Autumn", "North Road",
            "Summer at Willow Farm", "The Glass Garden", "The Quiet Harbour");

    static HomeActivity startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewFlipper flipper = home.findViewById(R.id.view_flipper);
        RecyclerView quotes = home.findViewById(R.id.recycler_view_quote);
        // Both conditions must hold before the quote tests can tap rows, not just the book list.
        waitUntil(() -> flipper.getDisplayedChild() == 2 && quotes.getAdapter().getItemCount() > 0);
        return home;
    }

    static List<String> bookNames(HomeActivity home) {
        // Keeps only the first cell of each row, which is the title.
        return rows(home.findViewById(R.id.recycler_view)).stream().map(row -> row.get(0)).toList();
    }

    /**
     * Opens the drawer as the menu button does, taps the view, and waits for the drawer to close.
     */
    static void tapInDrawer(HomeActivity home, View item) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        home.findViewById(R.id.imv_menu).performClick();
        // The item is tapped only once the drawer is fully open, and the helper returns only after
        // the drawer has closed, so drawer animation never overlaps the next step.
        waitForDrawer(drawer, true);
        item.performClick();
        waitForDrawer(drawer, false);
    }

    static void tapCategory(HomeActivity home, int listId, int position) {
        RecyclerView list = home.findViewById(listId);
        // The view holder must already be laid out. For a position that is not laid out,
        // findViewHolderForAdapterPosition returns null and this line fails.
        tapInDrawer(home, list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void listsEveryBookWithItsAuthor() {
        HomeActivity home = startHome();
        List<List<String>> rows = rows(home.findViewById(R.id.recycler_view));
        assertEquals(ALL_BOOKS, rows.stream().map(row -> row.get(0)).toList());
        // Each row holds the title, then the author. Index 1 is North Road and index 3 is The
        // Glass Garden.
        assertEquals("Tomas Reed", rows.get(1).get(1));
        assertEquals("Lena Ford", rows.get(3).get(1));

        RecyclerView list = home.findViewById(R.id.recycler_view);
        // In title order, position 1 is North Road, whose id is 4, as the extra below checks.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("book_id", 0));
        assertFalse(intent.getBooleanExtra("read_now", true));

        // A stale position past the list opens nothing, not the book tapped before.
        home.onItemBookSelected(ALL_BOOKS.size());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void searchListsMatchingBooksAndClosingShowsAllAgain() {
        HomeActivity home = startHome();
        ViewFlipper title = home.findViewById(R.id.view_flipper_title);
        ViewFlipper flipper = home.findViewById(R.id.view_flipper);
        EditText search = home.findViewById(R.id.edt_search);
        // The search button switches the title flipper to its search child.
        home.findViewById(R.id.imv_search).performClick();
        assertEquals(1, title.getDisplayedChild());

        // Matching ignores case, so the upper-case query finds The Quiet Harbour.
        search.setText("HARBOUR");
        waitUntil(() -> bookNames(home).equals(List.of("The Quiet Harbour")));
        assertEquals(2, flipper.getDisplayedChild());

        // A query with no match switches the book flipper to the empty child 1.
        search.setText("no such book");
        waitUntil(() -> flipper.getDisplayedChild() == 1);

        // Closing the search clears the text, brings back the title child and shows all five books
        // again.
        home.findViewById(R.id.imv_close_search).performClick();
        waitUntil(() -> flipper.getDisplayedChild() == 2 && bookNames(home).size() == 5);
        assertEquals(0, title.getDisplayedChild());
        assertEquals("", search.getText().toString());
    }

    @Test
    public void bookCategoryListsItsBooksAndAllBooksListsEveryBook() {
        HomeActivity home = startHome();
        List<String> categories = rows(home.findViewById(R.id.recycler_view_category)).stream()
                .map(row -> row.get(0)).toList();
        // Row 0 is an All books entry placed before the stored categories.
        assertEquals(List.of("All books", "Romance", "Classics", "Adventure"), categories);

        tapCategory(home, R.id.recycler_view_category, 1);
        // Category 1, Romance, narrows the list to its two books. Row 0 then brings back all five.
        waitUntil(() -> bookNames(home).equals(List.of("A Letter in Autumn", "Summer at Willow Farm")));

        tapCategory(home, R.id.recycler_view_category, 0);
        waitUntil(() -> bookNames(home).equals(ALL_BOOKS));
    }

    @Test
    public void quoteCategoriesOpenTheQuoteOfTheDayAQuoteListOrTheLikedQuotes() {
        HomeActivity home = startHome();
        RecyclerView quotes = home.findViewById(R.id.recycler_view_quote);
        assertEquals(List.of("Quote of the day", "Love", "Life", "My favorites"),
                rows(quotes).stream().map(row -> row.get(0)).toList());

        // Row 0 opens the quote-of-the-day dialog instead of a new screen. The dialog is dismissed
        // so the next taps start from a plain Home.
        tapCategory(home, R.id.recycler_view_quote, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        tapCategory(home, R.id.recycler_view_quote, 1);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ListQuotesActivity.class.getName(), intent.getComponent().getClassName());
        // The extras carry the category id, a liked flag of 0 and the row's name as the title. The
        // -1 defaults make a missing extra fail.
        assertEquals(1, intent.getIntExtra("quote_cate", -1));
        assertEquals(0, intent.getIntExtra("quote_liked", -1));
        assertEquals("Love", intent.getStringExtra("quote_title"));

        // The favourites row sends quote_liked 1 with its own title, which sets the list screen to
        // liked quotes.
        tapCategory(home, R.id.recycler_view_quote, 3);
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("quote_liked", -1));
        assertEquals("My favorites", intent.getStringExtra("quote_title"));
    }

    /**
     * Returns the dialog only after its background image is set, so the actions that draw the card
     * have an image to use.
     */
    private static Dialog openQuoteOfTheDay(HomeActivity home) {
        tapCategory(home, R.id.recycler_view_quote, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView background = dialog.findViewById(R.id.imv_background);
        waitUntil(() -> background.getDrawable() != null);
        return dialog;
    }

    /**
     * Finds the shown quote by its exact text among all stored quotes. get() fails if no quote
     * matches the text.
     */
    private static QuoteModel shownQuote(Dialog dialog) {
        String text = ((TextView) dialog.findViewById(R.id.txt_quote)).getText().toString();
        return db().getAllQuotes().stream().filter(q -> q.getQuote().equals(text)).findFirst().get();
    }

    @Test
    public void quoteOfTheDayShowsAQuoteInTheQuoteFontAndLikesCopiesAndCloses() {
        ItemSetting setting = db().getSetting();
        // Quote font 6 is stored before Home starts so the dialog uses it. assertSame checks that
        // the text view has the exact Typeface object that FontUtil returns for position 6.
        setting.setQuoteFont(6);
        db().updateSetting(setting);
        HomeActivity home = startHome();
        Dialog dialog = openQuoteOfTheDay(home);
        TextView quote = dialog.findViewById(R.id.txt_quote);
        QuoteModel shown = shownQuote(dialog);
        assertSame(FontUtil.getInst().getTyfaceByPosition(6), quote.getTypeface());

        // Like is a toggle. The first tap adds the quote to getQuotesLiked(1) and shows Liked. The
        // second tap removes it and shows Like again.
        dialog.findViewById(R.id.item_like).performClick();
        assertTrue(db().getQuotesLiked(1).stream().anyMatch(q -> q.getId() == shown.getId()));
        assertEquals("Liked", ((TextView) dialog.findViewById(R.id.txt_like)).getText().toString());
        dialog.findViewById(R.id.item_like).performClick();
        assertTrue(db().getQuotesLiked(1).isEmpty());
        assertEquals("Like", ((TextView) dialog.findViewById(R.id.txt_like)).getText().toString());

        // Copy puts the quote text on the system clipboard and shows a toast.
        dialog.findViewById(R.id.item_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown.getQuote(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Quote Copied to Clipboard!", ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.imv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void quoteOfTheDaySavesAndSharesTheCardImage() {
        HomeActivity home = startHome();
        Dialog dialog = openQuoteOfTheDay(home);
        // The card file is named img, then the quote id, then .jpg: for example, id 12 gives
        // img12.jpg.
        File card = FileUtil.getInst().getFileByName("img" + shownQuote(dialog).getId() + ".jpg");

        dialog.findViewById(R.id.item_save).performClick();
        // The save finishes after the click returns, so the test waits for the Saved! toast before
        // checking that the file has bytes.
        waitUntil(() -> "Saved!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(card.length() > 0);

        dialog.findViewById(R.id.item_share).performClick();
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("quadetix.storiesbook.englishnovelbooks1.provider", stream.getAuthority());
        // The shared URI path must end with the same file name that save wrote.
        assertTrue(stream.getPath().endsWith(card.getName()));
    }

    /**
     * Taps a drawer item and returns the class name of the activity it started. It fails if
     * nothing was started.
     */
    private static String startedFromDrawer(HomeActivity home, int itemId) {
        tapInDrawer(home, home.findViewById(itemId));
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        HomeActivity home = startHome();
        assertEquals(SettingActivity.class.getName(), startedFromDrawer(home, R.id.item_setting));
        assertEquals(BookFavoritesActivity.class.getName(), startedFromDrawer(home, R.id.item_book_favorites));
        assertEquals(HistoryOfReadingActivity.class.getName(), startedFromDrawer(home, R.id.item_history_of_reading));
        assertEquals(AboutUsActivity.class.getName(), startedFromDrawer(home, R.id.item_about_us));

        // My quotes uses category 0 with a title of its own.
        tapInDrawer(home, home.findViewById(R.id.item_my_quote_favorites));
        Intent myQuotes = shadowOf(home).getNextStartedActivity();
        assertEquals(0, myQuotes.getIntExtra("quote_cate", -1));
        assertEquals("My quotes", myQuotes.getStringExtra("quote_title"));

        // Rating starts an intent whose data is the app's store page.
        tapInDrawer(home, home.findViewById(R.id.item_rating));
        assertEquals("https://play.google.com/store/apps/details?id=quadetix.storiesbook.englishnovelbooks1",
                shadowOf(home).getNextStartedActivity().getDataString());

        // Privacy policy shows a dialog whose WebView loads a bundled asset page. The dialog's
        // close button dismisses it.
        tapInDrawer(home, home.findViewById(R.id.item_privacy_policy));
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertEquals("file:///android_asset/privacy_policy.html",
                shadowOf((android.webkit.WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
        privacy.findViewById(R.id.imv_close_privacy_policy).performClick();
        assertFalse(privacy.isShowing());
    }

    @Test
    public void feedbackOpensTheMailChooserOrSaysThereIsNoMailApp() {
        HomeActivity home = startHome();
        tapInDrawer(home, home.findViewById(R.id.item_feedback));
        // The started intent is a chooser, and the mail intent is read from its EXTRA_INTENT. The
        // mail intent uses the standard mail MIME type and one recipient.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("feedback@englishnovelbooks.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // checkActivities(true) makes the shadow application refuse any intent that no activity
        // resolves. The second tap therefore takes the no-mail-client path and shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapInDrawer(home, home.findViewById(R.id.item_feedback));
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }
}
