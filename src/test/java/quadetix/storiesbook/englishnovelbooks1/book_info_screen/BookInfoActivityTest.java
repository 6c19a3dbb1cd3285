/*
 * Tests the book detail screen, which is started with the book_id and read_now extras that
 * bookIntent builds. open waits until the name field has text, which shows the book has loaded.
 * The tests then check the shown fields, the list of the author's other books and how a tap on it
 * reloads the same screen, the favourite toggle stored in the database, the share dialog that ends
 * in a chooser with a provider URI, and the read button that records history before starting the
 * reader. Further tests cover an id that matches no book and an id that is zero or missing.
 */
package quadetix.storiesbook.englishnovelbooks1.book_info_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import quadetix.storiesbook.englishnovelbooks1.AppTestBase;
import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.read_book_screen.activity.ReadBookActivity;

public class BookInfoActivityTest extends AppTestBase {

    /**
     * read_now is always false here, so the screen shows the details and does not go straight to
     * the reader.
     */
    static Intent bookIntent(int bookId) {
        return new Intent().putExtra("book_id", bookId).putExtra("read_now", false);
    }

    private static BookInfoActivity open(int bookId) {
        BookInfoActivity info = Robolectric.buildActivity(BookInfoActivity.class, bookIntent(bookId)).setup().get();
        // An empty name means the book has not loaded. For an id with no book this wait would
        // never end, which is why that test builds the activity itself.
        waitUntil(() -> !text(info, R.id.txt_book_name).isEmpty());
        return info;
    }

    private static String text(BookInfoActivity info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBooksDetailsCoverAndTheAuthorsOtherBooks() {
        BookInfoActivity info = open(1);
        assertEquals("A Letter in Autumn", text(info, R.id.txt_book_name));
        assertEquals("Ada Merriweather", text(info, R.id.txt_author));
        assertEquals("3 chapters", text(info, R.id.txt_chapter));
        // The view count is shown with a thousands separator: 1204 is shown as 1,204 views.
        assertEquals("1,204 views", text(info, R.id.txt_view));
        assertEquals("Sample text, 2026", text(info, R.id.txt_reference));
        assertTrue(text(info, R.id.txt_description).startsWith("A young teacher"));
        // The cover is checked on its own because the image can arrive after the text fields are
        // set.
        waitUntil(() -> ((ImageView) info.findViewById(R.id.imv_book)).getDrawable() != null);

        RecyclerView sameAuthor = info.findViewById(R.id.recycler_view);
        List<List<String>> rows = rows(sameAuthor);
        // The list leaves out the book on screen and holds only titles.
        assertEquals(List.of(List.of("Summer at Willow Farm"), List.of("The Quiet Harbour")), rows);
        assertEquals("Author: Ada Merriweather", text(info, R.id.txt_author_title));

        // Position 1 is The Quiet Harbour. Tapping it changes the shown book without starting a
        // new activity, so the list then leaves out the new book and includes A Letter in Autumn.
        sameAuthor.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> text(info, R.id.txt_book_name).equals("The Quiet Harbour"));
        assertEquals(List.of(List.of("A Letter in Autumn"), List.of("Summer at Willow Farm")), rows(sameAuthor));
    }

    @Test
    public void authorWithNoOtherBookHidesTheList() {
        BookInfoActivity info = open(4);
        // Book 4's author has no other book, so the list, its title and the divider are all set to
        // GONE.
        waitUntil(() -> info.findViewById(R.id.recycler_view).getVisibility() == View.GONE);
        assertEquals(View.GONE, info.findViewById(R.id.txt_author_title).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.view_divider).getVisibility());
    }

    @Test
    public void favouriteToggleIsStored() {
        BookInfoActivity info = open(5);
        // Each tap flips the stored favourite flag, so two taps leave the database with no
        // favourites.
        info.findViewById(R.id.imv_favorite).performClick();
        assertEquals(5, db().getBookFavorites().get(0).getBookId());
        info.findViewById(R.id.imv_favorite).performClick();
        assertTrue(db().getBookFavorites().isEmpty());
    }

    @Test
    public void shareSavesTheContentAsAnImageAndOpensAChooser() {
        BookInfoActivity info = open(2);
        info.findViewById(R.id.btn_share).performClick();
        // An always-true condition is used here only to let queued UI work run before the dialog
        // is read.
        waitUntil(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.item_share_now).performClick();
        // The chooser starts only after the image has been written, so the test waits for it
        // instead of reading it at once.
        waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(info).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("The Quiet Harbour", share.getStringExtra(Intent.EXTRA_TEXT));
        // The stream authority is the package name plus .provider, so the image is shared as a
        // content URI, not a file path.
        assertEquals("quadetix.storiesbook.englishnovelbooks1.provider", stream.getAuthority());
    }

    @Test
    public void readRecordsTheTimeAndOpensTheReader() {
        BookInfoActivity info = open(3);
        info.findViewById(R.id.btn_read_book).performClick();
        Intent reader = shadowOf(info).getNextStartedActivity();
        assertEquals(ReadBookActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(3, reader.getIntExtra("book_id", 0));
        // Pressing read stores a non-zero last-read time on the book and puts the book first in
        // the reading history.
        assertNotEquals(0, db().getBookByBookId(3).getLastTime());
        assertEquals(3, db().getHistoryOfReading().get(0).getBookId());
    }

    @Test
    public void tapsBeforeTheBookIsLoadedOpenOnlyTheReader() {
        // No book has id 99, so the book is never loaded.
        BookInfoActivity info = Robolectric.buildActivity(BookInfoActivity.class, bookIntent(99)).setup().get();
        // Before the book has loaded, the favourite and share taps do nothing, so no dialog
        // exists. Read still starts the reader with the requested id.
        info.findViewById(R.id.imv_favorite).performClick();
        info.findViewById(R.id.btn_share).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        info.findViewById(R.id.btn_read_book).performClick();
        Intent reader = shadowOf(info).getNextStartedActivity();
        assertEquals(ReadBookActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(99, reader.getIntExtra("book_id", 0));
    }

    @Test
    public void noBookIdClosesTheScreen() {
        // An id of 0 and an intent with no extras both count as no book, and the screen finishes
        // during setup.
        assertTrue(Robolectric.buildActivity(BookInfoActivity.class, bookIntent(0)).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(BookInfoActivity.class).setup().get().isFinishing());
    }
}
