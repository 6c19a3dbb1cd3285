package quadetix.storiesbook.englishnovelbooks1.history_of_reading_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import quadetix.storiesbook.englishnovelbooks1.AppTestBase;
import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.book_info_screen.BookInfoActivity;
import quadetix.storiesbook.englishnovelbooks1.home_screen.model.ItemBook;

public class HistoryOfReadingActivityTest extends AppTestBase {

    private static void read(int bookId, long time) {
        ItemBook book = db().getBookByBookId(bookId);
        book.setLastTime(time);
        db().updateBook(book);
    }

    @Test
    public void listsTheBooksReadNewestFirstAndATapShowsTheInterstitialThenBookInfo() {
        // The times 1000, 3000 and 2000 give the order book 2, book 4, book 5, which the titles
        // below check. Books with no last time set do not appear in the list.
        read(5, 1000);
        read(2, 3000);
        read(4, 2000);
        HistoryOfReadingActivity history = Robolectric.buildActivity(HistoryOfReadingActivity.class).setup().get();
        waitUntil(() -> ((ViewFlipper) history.findViewById(R.id.view_flipper)).getDisplayedChild() == 2);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        assertEquals(List.of("The Quiet Harbour", "North Road", "The Glass Garden"),
                rows(list).stream().map(row -> row.get(0)).toList());

        // Position 1 is book 4. Nothing has started right after the tap, which shows the start
        // waits for the ad step; the next wait then catches the started activity.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadowOf(history).peekNextStartedActivity());
        waitUntil(() -> shadowOf(history).peekNextStartedActivity() != null);
        Intent intent = shadowOf(history).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("book_id", 0));
    }
}
