/*
 * Shows the details of one book, chosen by the "book_id" extra, with a strip of other books by the
 * same author, and lets the user read, favorite or share it. onCreate binds the views, builds the
 * share dialog and wires the listeners. onStart then loads the book and the author's list on a
 * worker thread and fills the views back on the UI thread. The click handlers share the loaded
 * book field and skip share and favorite until it is set. Tapping a same-author book changes
 * bookId and reloads this same screen with that book.
 */
package quadetix.storiesbook.englishnovelbooks1.book_info_screen;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.database.DBContext;
import quadetix.storiesbook.englishnovelbooks1.home_screen.interf.OnItemBookSelected;
import quadetix.storiesbook.englishnovelbooks1.home_screen.model.ItemBook;
import quadetix.storiesbook.englishnovelbooks1.read_book_screen.activity.ReadBookActivity;
import quadetix.storiesbook.englishnovelbooks1.util.FileUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BookInfoActivity extends AppCompatActivity implements View.OnClickListener,OnItemBookSelected {

    @BindView(R.id.item_back)
    LinearLayout itemBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.imv_book)
    RoundedImageView imvBook;
    @BindView(R.id.txt_book_name)
    TextView txtBookName;
    @BindView(R.id.txt_author)
    TextView txtAuthor;
    @BindView(R.id.txt_chapter)
    TextView txtChapter;
    @BindView(R.id.txt_reference)
    TextView txtReference;
    @BindView(R.id.txt_view)
    TextView txtView;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    @BindView(R.id.btn_read_book)
    Button btnReadBook;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    @BindView(R.id.imv_favorite)
    ImageView imvFavorite;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.txt_author_title)
    TextView txtAuthorTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerViewSameAuthor;

    private DBContext dbContext;
    /**
     * Id of the book on screen. It comes from the intent and is replaced when a same-author book
     * is tapped; prepareData and goToReadBook both read it.
     */
    private int bookId;
    private FileUtil fileUtil;
    private Dialog dialogShareBook;
    private RoundedImageView imvBookShare;
    private TextView txtDescriptionShare;
    private LinearLayout itemShareNow;
    private RelativeLayout layoutContentShare;
    /**
     * Image file written by shareBookThread and read by getSharingIntent. It holds the latest
     * saved screenshot.
     */
    private File shareFile;
    private Animation animationFavorite;
    /**
     * Null until prepareData's worker thread loads it. It stays null if no book has the id, so the
     * handlers check it before use.
     */
    private ItemBook book;

    /**
     * Same instance the adapter holds. It is only cleared and refilled, never reassigned, so the
     * adapter always reads the current contents.
     */
    private List<ItemBook> listBookSameAuthor;
    private ListBookSameAuthorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_info);
        init();
        configListBookSameAuthor();
        addListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so coming back from the reader reloads
        // current values such as the favorite state.
        prepareData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Slides the screen out to the right, the reverse of the transition used when the reader
        // opens.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void init() {
        ButterKnife.bind(this);
        dbContext = DBContext.getInstance(this);
        fileUtil = FileUtil.getInst();
        txtTitle.setText("Book information");

        // A missing bundle or a book_id of 0 closes the screen. With read_now set, the reader
        // opens at once and this screen stays underneath. In every case the rest of init still
        // runs, so the dialog and the animation exist when addListener uses them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bookId = bundle.getInt("book_id", 0);
            boolean isReadNow = bundle.getBoolean("read_now", false);
            if (bookId == 0) {
                onBackPressed();
            } else if (isReadNow) {
                // book is still null at this point, so goToReadBook only starts the reader and
                // does not stamp the last-read time.
                goToReadBook(bookId);
            }
        } else {
            onBackPressed();
        }

        dialogShareBook = new Dialog(this);
        // The no-title feature must be requested before setContentView, or the window throws.
        dialogShareBook.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogShareBook.setContentView(R.layout.custom_dialog_share);
        // Copies the dialog window's current attributes, then sets full screen width and a height
        // that fits the content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialogShareBook.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        // These views belong to the dialog, not the activity layout, so they are looked up on the
        // dialog instead of bound by ButterKnife.
        imvBookShare = dialogShareBook.findViewById(R.id.imv_book_share);
        txtDescriptionShare = dialogShareBook.findViewById(R.id.txt_description_share);
        itemShareNow = dialogShareBook.findViewById(R.id.item_share_now);
        layoutContentShare = dialogShareBook.findViewById(R.id.layout_content);

        animationFavorite = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
    }

    private void addListener(){
        itemBack.setOnClickListener(this);
        btnReadBook.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        itemShareNow.setOnClickListener(this);
        imvFavorite.setOnClickListener(this);

        // The favorite flag is toggled before this animation starts, so at its start the icon
        // switches to match the new state.
        animationFavorite.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (book.isAddedToFavorite()) {
                    Glide.with(BookInfoActivity.this).load(R.drawable.ic_heart_selected).into(imvFavorite);
                } else {
                    Glide.with(BookInfoActivity.this).load(R.drawable.ic_heart_normal).into(imvFavorite);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void configListBookSameAuthor(){
        listBookSameAuthor = new ArrayList<>();
        adapter = new ListBookSameAuthorAdapter(this, listBookSameAuthor, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerViewSameAuthor.setLayoutManager(layoutManager);
        recyclerViewSameAuthor.setAdapter(adapter);
    }

    private void checkVisibleListBookSameAuthor(){
        // Shows the author heading, the list and the divider only when at least one other book was
        // found. For example, three books give "Author: <name>" and a visible strip, while an
        // empty list hides all three views.
        if (listBookSameAuthor.size() != 0){
            adapter.notifyDataSetChanged();
            txtAuthorTitle.setText(String.format("Author: %s", book.getAuthorName()));
            txtAuthorTitle.setVisibility(View.VISIBLE);
            recyclerViewSameAuthor.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
        } else {
            txtAuthorTitle.setVisibility(View.GONE);
            recyclerViewSameAuthor.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }
    }

    // Loads the book and the author's other books off the UI thread, then fills the views
    private void prepareData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread. If no book is found, the load ends here and the views
                // keep their previous contents.
                book = dbContext.getBookByBookId(bookId);
                final List<ItemBook> sameAuthor;
                if (book != null) {
                    book.setAuthorName(dbContext.getAuthorNameById(book.getAuthorId()));
                    // The adapter's list is refilled with these on the UI thread below.
                    sameAuthor = dbContext.getBookByAuthorId(book.getAuthorId(), bookId);
                } else {
                    return;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This is the list instance the adapter holds, so it is cleared and
                        // refilled here on the UI thread rather than replaced. The adapter is
                        // notified in checkVisibleListBookSameAuthor().
                        listBookSameAuthor.clear();
                        listBookSameAuthor.addAll(sameAuthor);
                        txtBookName.setText(String.valueOf(book.getBookName()));
                        txtAuthor.setText(String.valueOf(book.getAuthorName()));
                        // For example, a total of 12 gives "12 chapters".
                        txtChapter.setText(String.format("%d chapters", book.getTotalChapers()));
                        txtView.setText(String.valueOf(book.getViewDisplay()));
                        txtReference.setText(String.valueOf(book.getReference()));
                        txtDescription.setText(String.valueOf(book.getDescription()));
                        txtDescriptionShare.setText(String.valueOf(book.getDescription()));
                        // The cover URL is the root_image_url string followed by the book's icon
                        // name. The same cover also goes into the share dialog, so it appears in
                        // the screenshot.
                        Glide.with(BookInfoActivity.this).load(getText(R.string.root_image_url) + book.getIconName()).into(imvBook);
                        Glide.with(BookInfoActivity.this).load(getText(R.string.root_image_url) + book.getIconName()).into(imvBookShare);

                        if (book.isAddedToFavorite()) {
                            Glide.with(BookInfoActivity.this).load(R.drawable.ic_heart_selected).into(imvFavorite);
                        } else {
                            Glide.with(BookInfoActivity.this).load(R.drawable.ic_heart_normal).into(imvFavorite);
                        }
                        checkVisibleListBookSameAuthor();
                    }
                });
            }
        }).start();
    }

    /**
     * Does nothing when the screenshot gave no bitmap. The bitmap is saved off the UI thread under
     * a name made from the current millisecond count plus ".jpg". The chooser opens on the UI
     * thread only when that file exists.
     */
    private void shareBookThread(final Bitmap bitmap) {
        if (bitmap == null) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                shareFile = fileUtil.saveBitmap(bitmap, System.currentTimeMillis() + ".jpg");
                if (shareFile != null && shareFile.exists()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(Intent.createChooser(getSharingIntent(), getResources().getText(R.string.send_to)));
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * From Android N on, file URIs can't be passed to other apps, so a FileProvider content URI
     * with the authority packageName + ".provider" is used. Older versions get a plain file URI.
     * The read-grant flag lets the receiving app open the image, and the book name goes along as
     * text.
     */
    private Intent getSharingIntent() {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider
                    .getUriForFile(BookInfoActivity.this, getPackageName() + ".provider", shareFile);
        } else {
            uri = Uri.fromFile(shareFile);
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_TEXT, book.getBookName());
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return shareIntent;
    }

    private void goToReadBook(int bookId) {
        // When the book is loaded, its last-read time is set to now and saved before the reader
        // opens with the same id.
        if (book != null) {
            book.setLastTime(System.currentTimeMillis());
            dbContext.updateBook(book);
        }

        Intent intent = new Intent(this, ReadBookActivity.class);
        intent.putExtra("book_id", bookId);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_back:
                onBackPressed();
                break;
            case R.id.btn_read_book:
                goToReadBook(bookId);
                break;
            case R.id.btn_share:
                // Until the book is loaded there is nothing to share.
                if (book == null) break;
                dialogShareBook.show();
                break;
            case R.id.item_share_now:
                // Captures the dialog's content area while the dialog is still showing, then
                // dismisses it. Saving and sharing continue in the background.
                shareBookThread(fileUtil.screenShot(layoutContentShare));
                dialogShareBook.dismiss();
                break;
            case R.id.imv_favorite:
                if (book == null) break;
                // Flips the favorite flag and saves it. The icon is not changed here; the
                // animation listener swaps it when the zoom starts.
                book.setAddedToFavorite(!book.isAddedToFavorite());
                dbContext.updateBook(book);
                imvFavorite.startAnimation(animationFavorite);
                break;
        }
    }

    @Override
    public void onItemBookSelected(int position) {
        // The position is the holder's value from bind time, and the bounds check skips any
        // position past the end. The chosen book replaces the current one on this screen by
        // reloading with its id, without starting a new activity.
        if (position < listBookSameAuthor.size()) {
            ItemBook itemBook = listBookSameAuthor.get(position);
            if (itemBook != null) {
                bookId = itemBook.getBookId();
                prepareData();
            }
        }
    }
}
