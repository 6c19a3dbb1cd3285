/*
 * Lists the reading-history books from DBContext in a vertical RecyclerView and opens
 * BookInfoActivity for a tapped book, sometimes after an interstitial ad. onCreate binds views,
 * wires the back button, attaches an adapter to the shared bookList and starts loading an ad.
 * onStart then reloads the list on a background thread each time the screen becomes visible, and
 * hands the result to the UI thread. A tap stores the chosen book in itemBook. When an ad is
 * loaded, the tap only shows the ad, and the ad's dismissal callback performs the navigation using
 * that stored book.
 */
package quadetix.storiesbook.englishnovelbooks1.history_of_reading_screen;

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

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class HistoryOfReadingActivity extends AppCompatActivity implements View.OnClickListener, OnItemBookSelected {

    /**
     * Backing list shared with bookAdapter, which is given this same instance, so the list is
     * changed in place rather than replaced.
     */
    private List<ItemBook> bookList;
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
    /**
     * Book from the most recent tap; the ad dismissal callback reads it later, so it is set before
     * the ad is shown.
     */
    private ItemBook itemBook;
    private int randTypeNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_of_reading);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // init must run first, because ButterKnife.bind fills the view fields that addListener and
        // configRecyclerViewBook dereference.
        init();
        addListener();
        configRecyclerViewBook();
        initInterstitialRan();
    }

    private void initInterstitialRan() {
        initInterstitialAdmob();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the list is re-read from the database each time the screen comes
        // back into view.
        prepareData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows any ad that has finished loading by the time the screen resumes, not only after a
        // tap; a null field means no ad is loaded, or one was already shown or failed.
        if (interstitialAd != null) {
            interstitialAd.show(HistoryOfReadingActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void init() {
        ButterKnife.bind(this);
        txtTitle.setText(getString(R.string.str_history_of_reading));
        dbContext = DBContext.getInstance(this);
    }

    private void addListener() {
        itemBack.setOnClickListener(this);
    }

    private void configRecyclerViewBook() {
        bookList = new ArrayList<>();
        bookAdapter = new ListBookAdapter(bookList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(bookAdapter);
    }

    private void prepareData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The database read runs off the UI thread; a null result leaves bookList, the
                // adapter and the flipper untouched.
                final List<ItemBook> books = dbContext.getHistoryOfReading();
                if (books != null) {
                    for (ItemBook itemBook : books) {
                        // Author names are resolved with one query per book, still on the worker
                        // thread, before the list is published.
                        itemBook.setAuthorName(dbContext.getAuthorNameById(itemBook.getAuthorId()));
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Cleared first so each reload replaces the list rather than
                            // appending to it. Only the UI thread changes the adapter's list.
                            bookList.clear();
                            bookList.addAll(books);
                            bookAdapter.notifyDataSetChanged();
                            // ViewFlipper starts on MODE_LOADING, which stays visible until the
                            // first non-null load.
                            if (bookList.size() != 0) {
                                viewFlipper.setDisplayedChild(Constant.MODE_DISPLAY);
                            } else {
                                viewFlipper.setDisplayedChild(Constant.MODE_NO_DATA);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemBookSelected(int pos) {
        // Ignores a position at or past the end of bookList, for example pos 5 on a 5-item list.
        if (pos < bookList.size()) {
            itemBook = bookList.get(pos);
            if (itemBook != null) {
                // With an ad loaded the tap only shows it; navigation then happens in
                // onAdDismissedFullScreenContent using itemBook.
                if (interstitialAd != null) {
                    interstitialAd.show(HistoryOfReadingActivity.this);
                } else {
                    goToBookInfo(itemBook.getBookId());
                }
            }
        }
    }

    private void goToBookInfo(int bookId) {
        Intent intent = new Intent(HistoryOfReadingActivity.this, BookInfoActivity.class);
        // Extras are keyed "book_id" and "read_now", and the receiving screen has to look them up
        // by these exact strings.
        intent.putExtra("book_id", bookId);
        intent.putExtra("read_now", false);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private InterstitialAd interstitialAd;
    /**
     * Counts ad load attempts for the retry limit in onAdFailedToLoad; it starts at 1 for the
     * first request.
     */
    private int mInterstitialAdCount = 1;

    /**
     * Requests one interstitial; the result arrives asynchronously in the callbacks below, which
     * set or clear interstitialAd.
     */
    private void initInterstitialAdmob() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_id),
                adRequest, new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                        // Retries while the count is at most 3. Failures at counts 1, 2 and 3 each
                        // trigger a reload, and the failure at count 4 stops, giving four load
                        // attempts in all.
                        if (3 < mInterstitialAdCount) {
                            return;
                        }
                        mInterstitialAdCount++;
                        initInterstitialAdmob();
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Clearing the field stops onResume and later taps from reshowing
                                // this ad; no new ad is requested here, so later taps navigate
                                // directly.
                                interstitialAd = null;
                                mInterstitialAdCount++;
                                // Opens the book whose tap triggered the ad. If the ad was shown
                                // from onResume instead, itemBook holds the last tapped book, or
                                // is null and nothing opens.
                                if (itemBook != null) {
                                    goToBookInfo(itemBook.getBookId());
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Clearing the field here means the next tap goes straight to
                                // goToBookInfo.
                                interstitialAd = null;
                            }


                            @Override
                            public void onAdShowedFullScreenContent() {
                            }

                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.

                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                            }
                        });
                    }
                });
    }


}
