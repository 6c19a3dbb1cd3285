/*
 * Robolectric tests of the quote list screen. Each test seeds or changes rows through db(), then
 * opens the activity with `open`. It checks the shown rows through `quotes` and `row`, clicks row
 * controls, and reads back the stored state or the intents the screen started. Category 0 with
 * liked 0 lists the user's own quotes. Liked 1 with category 0 is expected to list liked quotes
 * from more than one category.
 */
package quadetix.storiesbook.englishnovelbooks1.list_quotes_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import quadetix.storiesbook.englishnovelbooks1.AppTestBase;
import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.list_quotes_screen.model.QuoteModel;
import quadetix.storiesbook.englishnovelbooks1.setting_screen.SettingActivity;
import quadetix.storiesbook.englishnovelbooks1.setting_screen.model.ItemSetting;
import quadetix.storiesbook.englishnovelbooks1.util.FontUtil;

public class ListQuotesActivityTest extends AppTestBase {

    /**
     * Opens the list for one category, liked flag and title, passed as the intent extras the
     * screen reads. `setup()` drives the activity through create, start and resume, and the method
     * returns only once the flipper has moved past child 0. The last delete test shows child 1 is
     * what an empty list displays.
     */
    private static ActivityController<ListQuotesActivity> open(int category, int liked, String title) {
        Intent intent = new Intent().putExtra("quote_cate", category).putExtra("quote_liked", liked)
                .putExtra("quote_title", title);
        ActivityController<ListQuotesActivity> controller =
                Robolectric.buildActivity(ListQuotesActivity.class, intent).setup();
        ViewFlipper flipper = controller.get().findViewById(R.id.view_flipper);
        // Until the flipper leaves child 0, the recycler may have no bound rows, so `quotes` and
        // `row` could see nothing.
        waitUntil(() -> flipper.getDisplayedChild() != 0);
        return controller;
    }

    private static List<String> quotes(ListQuotesActivity list) {
        // Reduces each row that `rows` reports to its first string, which the tests treat as the
        // quote text.
        return rows(list.findViewById(R.id.recycler_view)).stream().map(row -> row.get(0)).toList();
    }

    private static View row(ListQuotesActivity list, int position) {
        RecyclerView recyclerView = list.findViewById(R.id.recycler_view);
        // `findViewHolderForAdapterPosition` returns null for a position that is not laid out, so
        // callers only use positions near the top of the list.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Builds a quote with only its id and liked flag set. The tests rely on `updateQuote` marking
     * that id as liked.
     */
    private static void likeInDatabase(long id) {
        QuoteModel quote = new QuoteModel();
        quote.setId(id);
        quote.setLiked(true);
        db().updateQuote(quote);
    }

    @Test
    public void bannerImageComesAfterTheScreenOpensIsHiddenWhenNoImageAndTheAdOutlivesARefresh() throws Exception {
        // Opens the category-2 list for the shared banner check against the `layout_banner`
        // container.
        checkBanner(() -> open(2, 0, "Life").get(), R.id.layout_banner);
    }

    @Test
    public void categoryListsItsQuotesInTheQuoteFontWithoutDelete() {
        // The quote font is stored before the screen opens, so the value the screen reads on
        // create is 7.
        ItemSetting setting = db().getSetting();
        setting.setQuoteFont(7);
        db().updateSetting(setting);
        ListQuotesActivity list = open(2, 0, "Life").get();
        assertEquals("Life", ((TextView) list.findViewById(R.id.txt_title)).getText().toString());
        // The expected order is the order in which the category's quotes are seeded.
        assertEquals(List.of("Every road is old to someone and new to someone else.",
                "A garden is patience you can see.", "Begin where the map ends."), quotes(list));
        assertSame(FontUtil.getInst().getTyfaceByPosition(7),
                ((TextView) row(list, 0).findViewById(R.id.txt_quote)).getTypeface());
        // The delete icon is hidden for a seeded category and shown only for the user's own
        // quotes, as the own-quote test checks.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.imv_delete).getVisibility());
    }

    @Test
    public void likedListingTakesLikedQuotesOfEveryCategory() {
        // Quotes 3 and 6 are liked before opening, so the liked listing shows exactly those two,
        // in this order.
        likeInDatabase(3);
        likeInDatabase(6);
        assertEquals(List.of("Some doors open only from the inside.", "Begin where the map ends."),
                quotes(open(0, 1, "My favorites").get()));
        // Category 1 still lists all 3 quotes, so liking a quote does not take it out of its
        // category.
        assertEquals(3, quotes(open(1, 0, "Love").get()).size());
    }

    @Test
    public void likeIsStoredAndCopyFillsTheClipboard() {
        ListQuotesActivity list = open(1, 0, "Love").get();
        // The first click stores the like: quote 1 becomes the first liked entry for category 1,
        // and the row label turns to "Liked". The second click removes it again.
        row(list, 0).findViewById(R.id.item_like).performClick();
        assertEquals(1, db().getQuotesLiked(1).get(0).getId());
        assertEquals("Liked", ((TextView) row(list, 0).findViewById(R.id.txt_like)).getText().toString());
        row(list, 0).findViewById(R.id.item_like).performClick();
        assertTrue(db().getQuotesLiked(1).isEmpty());

        // Copy puts the row's quote text, not the author, into the clipboard's primary clip.
        row(list, 0).findViewById(R.id.item_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("A kind word is a letter that never gets lost.",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void saveWritesTheCardAndShareFindsTheSavedCard() {
        ListQuotesActivity list = open(1, 0, "Love").get();
        // The "Saved!" toast appears after the save work completes rather than during the click,
        // so the test waits for it.
        row(list, 0).findViewById(R.id.item_save).performClick();
        waitUntil(() -> "Saved!".equals(ShadowToast.getTextOfLatestToast()));

        // The started intent holds the actual share intent under `EXTRA_INTENT`, the way a chooser
        // intent does. Its stream uri must come from the app's own provider authority.
        row(list, 1).findViewById(R.id.item_share).performClick();
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent share = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("quadetix.storiesbook.englishnovelbooks1.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/img2.jpg"));
    }

    @Test
    public void usersOwnQuoteCanBeDeletedAndAnEmptyListShowsTheEmptyChild() {
        // The connection is opened before `addNewQuote`, and the test expects the new quote to be
        // filed under category 0, the user's own list.
        db().openConnection();
        QuoteModel own = new QuoteModel();
        own.setId(100);
        own.setQuote("My own words.");
        own.setAuthor("Unknown");
        db().addNewQuote(own);
        ListQuotesActivity list = open(0, 0, "My quotes").get();
        assertEquals(List.of("My own words."), quotes(list));
        // Unlike seeded categories, the user's own quote shows its delete icon.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.imv_delete).getVisibility());

        // Deleting updates the list and the database within the click, with no wait in between.
        row(list, 0).findViewById(R.id.imv_delete).performClick();
        assertTrue(quotes(list).isEmpty());
        assertTrue(db().getQuotesByCategoryId(0).isEmpty());

        // Reopening category 0 with no quotes left must land on child 1 of the flipper.
        assertEquals(1, ((ViewFlipper) open(0, 0, "My quotes").get().findViewById(R.id.view_flipper)).getDisplayedChild());
    }

    @Test
    public void formatOpensSettingsAndTheNewQuoteFontShowsOnReturn() {
        ActivityController<ListQuotesActivity> controller = open(1, 0, "Love");
        ListQuotesActivity list = controller.get();
        // The format button starts the settings screen.
        list.findViewById(R.id.imv_format_text).performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // Writing font 9 straight to the database stands in for a change made on the settings
        // screen. The restart-resume sequence then makes the list reapply it to its visible rows.
        ItemSetting setting = db().getSetting();
        setting.setQuoteFont(9);
        db().updateSetting(setting);
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> true);
        assertSame(FontUtil.getInst().getTyfaceByPosition(9),
                ((TextView) row(list, 0).findViewById(R.id.txt_quote)).getTypeface());
    }
}
