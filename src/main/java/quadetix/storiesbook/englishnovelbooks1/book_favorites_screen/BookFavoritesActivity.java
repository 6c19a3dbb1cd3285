/*
 * Lists the favourite books in a RecyclerView inside a ViewFlipper, which shows either the list or
 * a no-data view. The list and the adapter are created once in onCreate and share bookList. Each
 * onStart reloads the favourites from DBContext on a new background thread and fills in every
 * book's author name there. The result is then handed to the UI thread, which replaces the
 * contents of bookList and notifies the adapter. Taps on rows come back through onItemBookSelected
 * and open BookInfoActivity for that book.
 */
package quadetix.storiesbook.englishnovelbooks1.book_favorites_screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.book_info_screen.BookInfoActivity;
import quadetix.storiesbook.englishnovelbooks1.database.DBContext;
import quadetix.storiesbook.englishnovelbooks1.home_screen.adapter.ListBookAdapter;
import quadetix.storiesbook.englishnovelbooks1.home_screen.interf.OnItemBookSelected;
import quadetix.storiesbook.englishnovelbooks1.home_screen.model.ItemBook;
import quadetix.storiesbook.englishnovelbooks1.util.Constant;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen listing the books marked as favourite. Picking one opens its book info.
 */
public class BookFavoritesActivity extends AppCompatActivity implements View.OnClickListener, OnItemBookSelected {

    private List<ItemBook> bookList;
    /**
     * Given bookList in onCreate. Later loads refill that same list and call notifyDataSetChanged;
     * they never assign a new list to the field.
     */
    private ListBookAdapter bookAdapter;
    private DBContext dbContext;

    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.item_back)
    LinearLayout itemBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_of_reading);
        ButterKnife.bind(this);
        txtTitle.setText(getString(R.string.str_book_favorites));
        dbContext = DBContext.getInstance(this);
        itemBack.setOnClickListener(this);

        bookList = new ArrayList<>();
        bookAdapter = new ListBookAdapter(bookList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(bookAdapter);
    }

    /**
     * Reloads on every start, so a book unmarked in book info leaves the list on return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        prepareData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void prepareData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread so the database reads don't block the UI.
                // getAuthorNameById is called once for each favourite, so three favourites make
                // three extra calls.
                List<ItemBook> books = dbContext.getBookFavorites();
                for (ItemBook itemBook : books) {
                    itemBook.setAuthorName(dbContext.getAuthorNameById(itemBook.getAuthorId()));
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // bookList is only changed here on the UI thread, where the adapter reads
                        // it. Clearing first stops repeated onStart calls from adding the same
                        // rows twice.
                        bookList.clear();
                        bookList.addAll(books);
                        bookAdapter.notifyDataSetChanged();
                        // An empty result shows the MODE_NO_DATA child. For example, removing the
                        // last favourite and coming back shows the no-data view instead of an
                        // empty list.
                        viewFlipper.setDisplayedChild(bookList.size() != 0 ? Constant.MODE_DISPLAY : Constant.MODE_NO_DATA);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.item_back) {
            onBackPressed();
        }
    }

    @Override
    public void onItemBookSelected(int pos) {
        // Ignores a position outside the current list, such as -1 or an index left over from
        // before a reload.
        if (pos >= 0 && pos < bookList.size()) {
            Intent intent = new Intent(this, BookInfoActivity.class);
            intent.putExtra("book_id", bookList.get(pos).getBookId());
            intent.putExtra("read_now", false);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
}
