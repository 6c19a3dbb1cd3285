/*
 * Shows one book from the local database as a swipeable pager with one page per chapter, next to a
 * drawer that lists the chapters, a dialog for saving quotes and a bottom banner. onCreate reads
 * the banner settings from shared preferences, then binds the views, wires the listeners, sets up
 * the chapter list and starts a background load. That load fills chapterList and fragmentList,
 * then on the UI thread attaches the pager, jumps to the saved bookmark and flips to the content
 * view. The pager, the drawer, the chapter callback and onPause all share one index,
 * currentChapterSelected, and onPause writes the book, with its bookmark, and the reader settings
 * back to the database.
 */
package quadetix.storiesbook.englishnovelbooks1.read_book_screen.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.database.DBContext;
import quadetix.storiesbook.englishnovelbooks1.home_screen.model.ItemBook;
import quadetix.storiesbook.englishnovelbooks1.list_quotes_screen.model.QuoteModel;
import quadetix.storiesbook.englishnovelbooks1.read_book_screen.adapter.ListChapterAdapter;
import quadetix.storiesbook.englishnovelbooks1.read_book_screen.adapter.ListFragmentChapterAdapter;
import quadetix.storiesbook.englishnovelbooks1.read_book_screen.fragment.ReadBookFragment;
import quadetix.storiesbook.englishnovelbooks1.read_book_screen.interf.OnItemChapterSelected;
import quadetix.storiesbook.englishnovelbooks1.read_book_screen.model.ItemChapter;
import quadetix.storiesbook.englishnovelbooks1.setting_screen.SettingActivity;
import quadetix.storiesbook.englishnovelbooks1.setting_screen.model.ItemSetting;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Serves as the click listener for every button wired in addListener and as the selection callback
 * that ListChapterAdapter receives in configRecyclerView.
 */
public class ReadBookActivity extends AppCompatActivity implements View.OnClickListener, OnItemChapterSelected {

    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.imv_menu)
    ImageView imvMenu;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.imv_setting)
    ImageView imvSetting;
    @BindView(R.id.imv_create_new_quote)
    ImageView imvCreateNewQuote;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.imv_book)
    RoundedImageView imvBook;
    @BindView(R.id.txt_book_name)
    TextView txtBookName;
    @BindView(R.id.recycler_view_chapter)
    RecyclerView recyclerViewChapter;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    /**
     * One ReadBookFragment per chapter, built on the loader thread in the same order as
     * chapterList, so list index and pager position match.
     */
    private List<Fragment> fragmentList;
    private ListFragmentChapterAdapter fragmentChapterAdapter;
    /**
     * Holds the same list object as chapterList, so the list is filled in place and the adapter
     * notified rather than replaced.
     */
    private ListChapterAdapter chapterAdapter;
    private DBContext dbContext;

    private ItemBook book;
    private List<ItemChapter> chapterList;

    /**
     * Index of the chapter the pager shows and of the drawer row to highlight; starts at 0 and
     * follows onPageSelected and onItemChapterSelected.
     */
    private int currentChapterSelected;
    /**
     * Taken from the launching intent's book_id extra, where 0 means no book was given.
     */
    private int bookId;

    /**
     * Read fresh from the database on each resume and written back on each pause; fragments can
     * reach it through getItemSetting.
     */
    private ItemSetting itemSetting;

    /**
     * Built once in init and reused; the quote button shows it and the save and close buttons
     * dismiss it.
     */
    private Dialog dialogCreateQuote;
    private ImageView imvCloseQuote, imvBackgroundQuote;
    private EditText edtQuote;
    private Button btnSaveQuote;

    /**
     * Last toast shown, kept so showToast can cancel it before the next one appears.
     */
    private Toast toast;

    /***** Admob banner */
    private AdView bannerAdmob = null;
    @BindView(R.id.layout_banner)
    LinearLayout bannerLayout;
    private ImageView bannerImageView = null;

    /**
     * Banner settings from shared preferences, where an empty string means not set. str_BAdmob may
     * hold several comma-separated ad unit ids and str_BlinkType a package name or "default".
     */
    private String str_BAdmob = "";
    private String str_BimgUrl = "";
    private String str_BlinkUrl = "";
    private String str_BlinkType = "";
    /**
     * Written by the download thread in loadBanner and read on the UI thread after that thread
     * posts back.
     */
    private Bitmap bannerBitmap;
    SharedPreferences sharedPref;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_book_drawer);

        /* read shareref and bind data */
        sharedPref = getSharedPreferences("englishnovelbooks", Context.MODE_PRIVATE);

        str_BAdmob = sharedPref.getString("banner_admob", "");
        str_BimgUrl = sharedPref.getString("banner_img_url", "");
        str_BlinkUrl = sharedPref.getString("banner_link_url", "");
        str_BlinkType = sharedPref.getString("banner_link_type", "");

        // The order matters: init binds the views, creates the lists and reads bookId;
        // configRecyclerView needs chapterList, prepareData needs bookId, and loadBanner needs the
        // banner settings read just above.
        init();
        addListener();
        configRecyclerView();
        prepareData();
        loadBanner();
    }



    @Override
    protected void onResume() {
        super.onResume();
        if (bannerAdmob != null) {
            bannerAdmob.resume();
        }
        // Settings are reloaded here so changes made in SettingActivity apply on return. A stored
        // text size above 20 is reset to 14 in memory, and onPause then saves that value.
        itemSetting = dbContext.getSetting();
        if (itemSetting.getTextSize() > 20) {
            itemSetting.setTextSize(14);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerAdmob != null) {
            bannerAdmob.pause();
        }
        // book stays null until the loader thread has read it, and stays null if no row matches
        // bookId.
        if (book != null) {
            dbContext.updateBook(book);
        }

        // The open book's id is stored with the settings each time the screen pauses.
        itemSetting.setBookId(bookId);
        dbContext.updateSetting(itemSetting);
    }

    @Override
    public void onDestroy() {
        // A null field means no ad view was created or it was already destroyed; clearing it keeps
        // onResume and onPause from touching a destroyed view.
        if (bannerAdmob != null) {
            bannerAdmob.destroy();
            bannerAdmob = null;
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open chapter drawer; only with the drawer closed does it leave the
        // screen, with a slide-out transition.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    private void init() {
        ButterKnife.bind(this);
        dialogCreateQuote = new Dialog(this);
        // The no-title feature is requested before setContentView, which is the order the window
        // requires.
        dialogCreateQuote.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogCreateQuote.setContentView(R.layout.custom_dialog_create_quote);
        dialogCreateQuote.setCanceledOnTouchOutside(false);

        // The window attributes are copied, then widened so the dialog spans the screen width and
        // wraps its content height.
        Window window = dialogCreateQuote.getWindow();
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(window.getAttributes());

        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(wlp);

        imvCloseQuote = dialogCreateQuote.findViewById(R.id.imv_close_quote);
        imvBackgroundQuote = dialogCreateQuote.findViewById(R.id.imv_background);
        edtQuote = dialogCreateQuote.findViewById(R.id.edt_quote);
        btnSaveQuote = dialogCreateQuote.findViewById(R.id.btn_save);

        fragmentList = new ArrayList<>();
        chapterList = new ArrayList<>();
        dbContext = DBContext.getInstance(this);

        // With no extras, or with a book_id of 0, the screen asks to close through onBackPressed.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            bookId = b.getInt("book_id", 0);
            if (bookId == 0) {
                onBackPressed();
            }
        } else {
            onBackPressed();
        }
        currentChapterSelected = 0;
    }

    /**
     * Every button routes to onClick, which switches on the view id.
     */
    private void addListener() {
        imvClose.setOnClickListener(this);
        imvMenu.setOnClickListener(this);
        imvSetting.setOnClickListener(this);

        btnSaveQuote.setOnClickListener(this);
        imvCloseQuote.setOnClickListener(this);

        imvCreateNewQuote.setOnClickListener(this);

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Only a row that is laid out can be highlighted directly. The ItemChapter flag is
                // updated alongside it, once the chapters are loaded.
                changeItemChapterSelected(currentChapterSelected, true);
                if (currentChapterSelected < chapterList.size()) {
                    chapterList.get(currentChapterSelected).setSelected(true);
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                changeItemChapterSelected(currentChapterSelected, false);
                if (currentChapterSelected < chapterList.size()) {
                    chapterList.get(currentChapterSelected).setSelected(false);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Each page change moves currentChapterSelected and the book's bookmark to that page, so
        // onPause saves the last page read.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentChapterSelected = position;
                book.setBookmark(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showToast(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Returns the settings loaded in onResume.
     */
    public ItemSetting getItemSetting() {
        return itemSetting;
    }

    /**
     * findViewByPosition only finds rows that are laid out, so an off-screen row is left alone;
     * callers also set the ItemChapter flag so the adapter can show the state when it binds that
     * row.
     */
    private void changeItemChapterSelected(int position, boolean isSelected) {
        View view = recyclerViewChapter.getLayoutManager().findViewByPosition(position);
        if (view != null) {
            view.setSelected(isSelected);
        }
    }

    /**
     * setHasFixedSize tells the RecyclerView that changes to its items do not change its own size.
     */
    private void configRecyclerView() {
        chapterAdapter = new ListChapterAdapter(chapterList, ReadBookActivity.this);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(ReadBookActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerViewChapter.setHasFixedSize(true);
        recyclerViewChapter.setLayoutManager(layoutManager);
        recyclerViewChapter.setAdapter(chapterAdapter);
    }

    /**
     * Database reads and HTML parsing run on a new thread, and only the final posted step touches
     * views. If no book matches, nothing is posted and the flipper stays on its first child.
     */
    private void prepareData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                book = dbContext.getBookByBookId(bookId);
                if (book != null) {
                    final List<ItemChapter> listChapters = dbContext.getChaptersByBookId(bookId);

                    for (ItemChapter chapter : listChapters) {
                        // Each chapter's HTML is parsed with Jsoup and the text of its first title
                        // element is emptied, so that text does not show in the page; the content
                        // is then replaced with the reserialised document.
                        Document doc = Jsoup.parse(chapter.getContent());

                        Element elementTitle = doc.select("title").first();
                        if (elementTitle != null) {
                            elementTitle.text("");
                        }

                        chapter.setContent(doc.html());

                        // One fragment is created per chapter, in the same order as chapterList
                        // gets them, so a pager position equals a chapter index.
                        ReadBookFragment fragment = new ReadBookFragment();
                        fragment.setChapter(chapter);
                        fragmentList.add(fragment);
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The adapter's list is filled here, on the UI thread that reads it.
                            chapterList.addAll(listChapters);
                            txtBookName.setText(String.valueOf(book.getBookName()));
                            txtTitle.setText(String.valueOf(book.getBookName()));

                            fragmentChapterAdapter
                                    = new ListFragmentChapterAdapter(getSupportFragmentManager(), fragmentList);
                            viewPager.setAdapter(fragmentChapterAdapter);

                            chapterAdapter.notifyDataSetChanged();
                            // The bookmark is a pager position, which is also a chapter index; a
                            // bookmark of 3 opens the fourth chapter.
                            viewPager.setCurrentItem(book.getBookmark());
                            // The cover URL is the root_image_url string resource with the book's
                            // icon name appended.
                            Glide.with(ReadBookActivity.this).load(ReadBookActivity.this.getText(R.string.root_image_url) + book.getIconName())
                                    .into(imvBook);
                            // Child 1 of the flipper is the loaded content, shown only once the
                            // adapters hold data.
                            viewFlipper.setDisplayedChild(1);
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_close:
                onBackPressed();
                break;
            case R.id.imv_menu:
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.imv_setting:
                Intent intent = new Intent(ReadBookActivity.this, SettingActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.imv_create_new_quote:
                // The quote field is prefilled from the text of the last item of the primary clip,
                // or left empty when there is no clip or the item holds no text.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (clipboardManager.hasPrimaryClip()
                        && clipboardManager.getPrimaryClip().getItemCount() != 0) {
                    CharSequence clip = clipboardManager.getPrimaryClip().getItemAt(
                                    clipboardManager.getPrimaryClip().getItemCount() - 1)
                            .getText();
                    edtQuote.setText(clip);
                } else {
                    edtQuote.setText("");
                }

                dialogCreateQuote.show();
                break;
            case R.id.btn_save:
                // Empty input shows a prompt and keeps the dialog open. Otherwise the quote gets
                // the current time in milliseconds as its id, the trimmed text, the author
                // "Unknown" and liked set to false.
                if (!TextUtils.isEmpty(edtQuote.getText().toString())) {
                    QuoteModel quote = new QuoteModel();
                    quote.setId(System.currentTimeMillis());
                    quote.setQuote(edtQuote.getText().toString().trim());
                    quote.setAuthor("Unknown");
                    quote.setLiked(false);

                    dbContext.addNewQuote(quote);
                    dialogCreateQuote.dismiss();
                    showToast("Your quote is saved!");
                } else {
                    showToast("Please enter your quote!");
                }
                break;
            case R.id.imv_close_quote:
                dialogCreateQuote.dismiss();
                break;
        }
    }

    /**
     * Clears the highlight and flag of the previous chapter unless it is the one tapped, marks the
     * tapped one, then moves the pager; onPageSelected then updates currentChapterSelected and the
     * bookmark. Example: reading chapter 2 and tapping 5 unmarks 2, marks 5 and shows page 5.
     */
    @Override
    public void onItemChapterSelected(int position) {
        if (currentChapterSelected != position) {
            changeItemChapterSelected(currentChapterSelected, false);
            chapterList.get(currentChapterSelected).setSelected(false);
        }

        chapterList.get(position).setSelected(true);

        changeItemChapterSelected(position, true);
        viewPager.setCurrentItem(position);
        drawerLayout.closeDrawer(Gravity.LEFT);
    }



    /***** Admob code  */
    private void loadBanner() {
        // The banner area gets a white background and 24-pixel padding above and below.
        bannerLayout = findViewById(R.id.layout_banner);
        bannerLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        bannerLayout.setPadding(0, 24, 0, 24);

        RelativeLayout.LayoutParams rl_ad = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl_ad.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // An image URL takes priority; without one a configured Admob id loads an ad, and with
        // neither the banner layout is hidden.
        if (str_BimgUrl.equals("")) {
            if (str_BAdmob.equals("")) {
                bannerLayout.setVisibility(View.GONE);
            } else {
                loadBannerAdmob();
            }
        } else {
            // The image view is created here, before the thread starts, so the click listeners
            // below can be set on it right away.
            bannerImageView = new ImageView(this);
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        // The download runs off the UI thread, and any IO failure leaves
                        // bannerBitmap null.
                        URL url = new URL(str_BimgUrl);
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        connection.setDoInput(true);
                        connection.connect();
                        InputStream input = connection.getInputStream();
                        bannerBitmap = BitmapFactory.decodeStream(input);
                        input.close();
                        connection.disconnect();
                        // The bitmap's pixel size is treated as dp and converted. At density 2.0,
                        // a 320x50 image becomes 640x100. A body that is not an image decodes to
                        // null and is left so.
                        if (bannerBitmap != null) {
                            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bannerBitmap.getWidth(), getResources().getDisplayMetrics());
                            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bannerBitmap.getHeight(), getResources().getDisplayMetrics());
                            bannerBitmap = Bitmap.createScaledBitmap(bannerBitmap, width, height, true);
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The image is set and added on the UI thread once the download has ended,
                    // so the screen never waits for it. Without an image the banner layout is
                    // hidden, as it is when a banner ad fails.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bannerBitmap == null) {
                                bannerLayout.setVisibility(View.GONE);
                            }
                            bannerImageView.setImageBitmap(bannerBitmap);
                            bannerLayout.addView(bannerImageView);
                        }
                    });
                }
            };
            thread.start();

            // For OpenWith Browser
            PackageManager pm = getPackageManager();
            Intent intentChrome = null;

            if (!str_BlinkType.equals("")) {
                intentChrome = pm.getLaunchIntentForPackage(str_BlinkType);
            }

            try {
                // One intent is shared by whichever listener is set; FLAG_ACTIVITY_NEW_TASK is
                // added because it is started from the application context.
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                // An empty type, "default" or a package that cannot be launched opens the link
                // with a plain ACTION_VIEW intent, letting the system choose the app.
                if (str_BlinkType == null || str_BlinkType.equals("") || str_BlinkType.equals("default") || intentChrome == null) {
                    bannerImageView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            intent.setData(Uri.parse(str_BlinkUrl));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getApplicationContext().startActivity(intent);
                        }
                    });
                } else {
                    String browserPackage = "";
                    // Only the four listed package names map to a handler.
                    switch (str_BlinkType) {
                        case "com.nhn.android.search":
                            browserPackage = "com.nhn.android.search";
                            break;
                        case "net.daum.android.daum":
                            browserPackage = "net.daum.android.daum";
                            break;
                        case "com.sec.android.app.sbrowser":
                            browserPackage = "com.sec.android.app.sbrowser";
                            break;
                        case "com.android.chrome":
                            browserPackage = "com.android.chrome";
                            break;
                    }

                    // The first package is sent its own URI scheme, with the link URL-encoded as
                    // UTF-8 into a query parameter. The other three get the plain link with
                    // setPackage, so that app opens it.
                    if (browserPackage.equals("com.nhn.android.search")) {
                        String opneNaver = "naversearchapp://inappbrowser?url=" + URLEncoder.encode(str_BlinkUrl, "UTF-8") + "&target=new&version=6";
                        bannerImageView.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                intent.setData(Uri.parse(opneNaver));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getApplicationContext().startActivity(intent);
                            }
                        });

                    } else if (browserPackage.equals("net.daum.android.daum")) {
                        bannerImageView.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                intent.setData(Uri.parse(str_BlinkUrl));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setPackage("net.daum.android.daum");
                                getApplicationContext().startActivity(intent);
                            }
                        });

                    } else if (browserPackage.equals("com.sec.android.app.sbrowser")) {
                        bannerImageView.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                intent.setData(Uri.parse(str_BlinkUrl));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setPackage("com.sec.android.app.sbrowser");
                                getApplicationContext().startActivity(intent);
                            }
                        });

                    } else if (browserPackage.equals("com.android.chrome")) {
                        bannerImageView.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                intent.setData(Uri.parse(str_BlinkUrl));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setPackage("com.android.chrome");
                                getApplicationContext().startActivity(intent);
                            }
                        });

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void loadBannerAdmob() {
        // Several ids may be listed, and one is picked at random for each screen. Example: "a, b"
        // becomes ["a", "b"] after trimming, and the shuffle puts either first.
        final String[] adCodes = str_BAdmob.split(",");
        List<String> adbanList = new ArrayList<String>();
        for (int i = 0; i < adCodes.length; i++) {
            adbanList.add(adCodes[i].trim());
        }
        Collections.shuffle(adbanList);
        String adb_banner = ((adbanList.size() > 0) ? adbanList.get(0) : "");

        bannerAdmob = new AdView(this);
        // SMART_BANNER fits the ad to the screen width and picks its height from the screen size.
        bannerAdmob.setAdSize(AdSize.SMART_BANNER);
        bannerAdmob.setAdUnitId(adb_banner);
        bannerAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad view is added only after a successful load. A failure hides the whole
                // banner layout instead. A refresh loads again into the view that is already
                // attached.
                if (bannerAdmob.getParent() == null) {
                    bannerLayout.addView(bannerAdmob);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                bannerLayout.setVisibility(View.GONE);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdmob.loadAd(adRequest);
    }

}
