/*
 * Covers the favourites screen. One book is marked as a favourite directly in the database before
 * the screen is built, and its single row is compared cell by cell. A tap on that row must start
 * BookInfoActivity with the book's id and read_now set to false. With no favourites, the flipper
 * shows its empty child.
 */
package quadetix.storiesbook.englishnovelbooks1.book_favorites_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import quadetix.storiesbook.englishnovelbooks1.AppTestBase;
import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.book_info_screen.BookInfoActivity;
import quadetix.storiesbook.englishnovelbooks1.home_screen.model.ItemBook;

public class BookFavoritesActivityTest extends AppTestBase {

    /**
     * Waits only until the flipper leaves child 0, so the caller gets whichever child the load
     * picked: the empty child 1 or the list.
     */
    private static BookFavoritesActivity open() {
        BookFavoritesActivity favorites = Robolectric.buildActivity(BookFavoritesActivity.class).setup().get();
        waitUntil(() -> ((ViewFlipper) favorites.findViewById(R.id.view_flipper)).getDisplayedChild() != 0);
        return favorites;
    }

    @Test
    public void listsTheFavouriteBooksAndATapOpensBookInfo() {
        // The flag has to be stored before open(), because the screen reads the favourites when it
        // is built.
        ItemBook book = db().getBookByBookId(4);
        book.setAddedToFavorite(true);
        db().updateBook(book);
        BookFavoritesActivity favorites = open();
        assertEquals("Book favorites", ((TextView) favorites.findViewById(R.id.txt_title)).getText().toString());
        RecyclerView list = favorites.findViewById(R.id.recycler_view);
        // The row's cells are title, author, view count and an empty fourth cell.
        assertEquals(List.of(List.of("North Road", "Tomas Reed", "512 views", "")), rows(list));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(favorites).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("book_id", 0));
        // A default of true makes a missing extra fail, so this proves read_now was actually sent
        // as false.
        assertFalse(intent.getBooleanExtra("read_now", true));
    }

    @Test
    public void noFavouritesShowsTheEmptyChild() {
        assertEquals(1, ((ViewFlipper) open().findViewById(R.id.view_flipper)).getDisplayedChild());
    }
}
