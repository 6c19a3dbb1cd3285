/*
 * Runs the app's home screen: a drawer with book categories, quote categories and menu entries, a
 * searchable book list, a random quote dialog, an exit overlay and ad slots configured from shared
 * preferences. onCreate binds views, builds three dialogs, wires listeners and three
 * RecyclerViews, then starts the banner, exit-overlay and interstitial loading, while onResume
 * fills any empty list from the database. Database reads and image downloads run on plain threads,
 * and each hands its result back through runOnUiThread. Drawer taps only record a pending action
 * in actionId and close the drawer; onDrawerClosed then performs it and resets actionId to 0.
 * Tapping a book shows a loaded interstitial first and opens the book info screen when the ad is
 * dismissed, or opens it directly when no ad is loaded.
 */
package quadetix.storiesbook.englishnovelbooks1.home_screen.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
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
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishnovelbooks1.DialogUpdate;
import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.about_us_screen.AboutUsActivity;
import quadetix.storiesbook.englishnovelbooks1.book_favorites_screen.BookFavoritesActivity;
import quadetix.storiesbook.englishnovelbooks1.book_info_screen.BookInfoActivity;
import quadetix.storiesbook.englishnovelbooks1.database.DBContext;
import quadetix.storiesbook.englishnovelbooks1.history_of_reading_screen.HistoryOfReadingActivity;
import quadetix.storiesbook.englishnovelbooks1.home_screen.adapter.ListBookAdapter;
import quadetix.storiesbook.englishnovelbooks1.home_screen.adapter.ListCategoryBookAdapter;
import quadetix.storiesbook.englishnovelbooks1.home_screen.adapter.ListCategoryQuoteAdapter;
import quadetix.storiesbook.englishnovelbooks1.home_screen.interf.OnItemBookSelected;
import quadetix.storiesbook.englishnovelbooks1.home_screen.interf.OnItemCategorySelected;
import quadetix.storiesbook.englishnovelbooks1.home_screen.model.ItemBook;
import quadetix.storiesbook.englishnovelbooks1.home_screen.model.ItemCategoryBook;
import quadetix.storiesbook.englishnovelbooks1.home_screen.model.ItemCategoryQuote;
import quadetix.storiesbook.englishnovelbooks1.list_quotes_screen.ListQuotesActivity;
import quadetix.storiesbook.englishnovelbooks1.list_quotes_screen.model.QuoteModel;
import quadetix.storiesbook.englishnovelbooks1.setting_screen.SettingActivity;
import quadetix.storiesbook.englishnovelbooks1.setting_screen.model.ItemSetting;
import quadetix.storiesbook.englishnovelbooks1.util.Constant;
import quadetix.storiesbook.englishnovelbooks1.util.FileUtil;
import quadetix.storiesbook.englishnovelbooks1.util.FontUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * Serves as the click listener for drawer entries, search controls and dialog buttons, and as the
 * selection callback for the category and book adapters, which pass a row position back into
 * onItemCategorySelected or onItemBookSelected.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener, OnItemCategorySelected, OnItemBookSelected {


    /**
     * Stored in actionId when a book category is picked, and also passed as the type argument of
     * onItemCategorySelected; any other type value there is treated as a quote category.
     */
    public static final int ITEM_CATEGORY_SELECTED = 111;
    /**
     * Stored in actionId when a quote category is picked, so onDrawerClosed can tell the two kinds
     * of pick apart.
     */
    public static final int ITEM_CATEGORY_QUOTE_SELECTED = 222;
    /**
     * Preference file holding ad unit ids and promo image and link settings; onCreate reads them
     * once into the str_ fields, so changes made later are not seen until the activity is created
     * again.
     */
    SharedPreferences sharedPref;
    private static final String TAG = HomeActivity.class.getSimpleName();

    /**
     * Child indexes of viewFlipperTitle: 0 shows the title bar and 1 shows the search field.
     */
    private static final int MODE_TITLE = 0;
    private static final int MODE_SEARCH = 1;


    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.imv_menu)
    ImageView imvMenu;
    @BindView(R.id.imv_search)
    ImageView imvSearch;
    @BindView(R.id.item_setting)
    LinearLayout itemSetting;
    @BindView(R.id.view_flipper_title)
    ViewFlipper viewFlipperTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_category)
    RecyclerView recyclerViewCategory;
    @BindView(R.id.recycler_view_quote)
    RecyclerView recyclerViewQuote;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.imv_close_search)
    ImageView imvCloseSearch;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.item_book_favorites)
    LinearLayout itemBookFavorites;
    @BindView(R.id.item_my_quote_favorites)
    LinearLayout itemMyQuoteFavorites;
    @BindView(R.id.item_history_of_reading)
    LinearLayout itemHistoryOfReading;
    @BindView(R.id.item_privacy_policy)
    LinearLayout itemPrivacyPolicy;
    @BindView(R.id.item_rating)
    LinearLayout itemRating;
    @BindView(R.id.item_feedback)
    LinearLayout itemFeedback;
    @BindView(R.id.item_about_us)
    LinearLayout itemAboutUs;
    /**
     * Dialogs built once in initBook and reused on every show rather than recreated.
     */
    private Dialog dialogQuote, dialogPrivacyPolicy;
    private ImageView imvClose, imvClosePrivacyPolicy;
    /**
     * Views inside dialogQuote, filled by prepareQuote and updated by the like handler in onClick.
     */
    private ImageView imvQuoteBackground, imvHeart;
    private TextView txtQuote, txtLike;
    /**
     * Container captured as a bitmap by the save and share handlers, so the saved image shows the
     * background and quote text together.
     */
    private RelativeLayout layoutQuoteContainer;
    private LinearLayout itemLike, itemSave, itemCopy, itemShare;

    /**
     * Gets the bundled privacy page only after the first book list load in prepareData, not when
     * the dialog is built.
     */
    private WebView webViewPrivacy;
    /**
     * Random quote shown in dialogQuote; written by the prepareQuote worker thread and read on the
     * UI thread by the like, save, copy and share handlers.
     */
    private QuoteModel quoteModel;
    private ItemSetting setting;
    /**
     * Last toast shown; showToast cancels it before showing the next, so quick repeated messages
     * replace each other instead of queueing.
     */
    private Toast toast;

    //////////////// dialog quit app////////////////////
    private Button btnNo, btnYes;
    /**
     * Quit prompt built in initBook; its yes and no buttons are handled in onClick.
     */
    private Dialog dialogConfirmQuit;
/////////////////////////////////////////////////////////////

    private DBContext dbContext;
    private FileUtil fileUtil;
    private FontUtil fontUtil;


    /**
     * Each list below is created once in the configRecycler methods and handed to its adapter, so
     * every later load must change that same object in place; replacing the reference would leave
     * the adapter showing the old list.
     */
    private ListBookAdapter bookAdapter;
    private ListCategoryBookAdapter categoryBookAdapter;
    private ListCategoryQuoteAdapter categoryQuoteAdapter;

    private List<ItemBook> bookList;
    private List<ItemCategoryBook> categoryBookList;
    private List<ItemCategoryQuote> categoryQuoteList;

    /**
     * Last picked items: the categories are read in onDrawerClosed, and itemBook is read again
     * when an interstitial is dismissed, so it must still hold the tapped book at that point.
     */
    private ItemCategoryBook categoryBook;
    private ItemCategoryQuote categoryQuote;
    private ItemBook itemBook;
    /**
     * actionId holds the pending drawer action: 0 for none, one of the ITEM_ constants, or the
     * view id of a drawer entry. cateQuotePosition is the picked quote row, where 0 is the
     * quote-of-the-day entry.
     */
    private int actionId, cateQuotePosition;
    /**
     * Search thread started by the latest keystroke, kept so the next keystroke can interrupt it
     * if it is still alive.
     */
    private Thread threadSearch;
    /**
     * Non-null only from a successful load until the ad is dismissed or fails to show;
     * onItemBookSelected shows it when present.
     */
    private InterstitialAd interstitialAd;


    /**
     * Comma-separated lists of ad unit ids for the interstitial, banner and exit overlay slots; an
     * empty string means the slot has no ad id configured.
     */
    private String str_IAdmob = "", str_BAdmob = "", str_DAdmob = "";
    /**
     * Promo banner image url, its link url and link type, where the type decides which app opens
     * the link.
     */
    private String str_BimgUrl = "", str_BlinkUrl = "", str_BlinkType = "";
    /**
     * Same three settings for the promo image shown in the exit overlay.
     */
    private String str_DimgUrl = "", str_DlinkUrl = "", str_DlinkType = "";
    /**
     * Settings passed to DialogUpdate; a non-empty play url makes onCreate start that screen.
     */
    private String str_playImg = "", str_playUrl = "", str_playType = "";

    @BindView(R.id.layout_main_banner)
    LinearLayout bannerLayout;
    /**
     * Ad views created on demand, paused and resumed with the activity and destroyed in onDestroy;
     * dialogAdmob is also reset to null when the overlay is cancelled or its ad fails to load.
     */
    private AdView bannerAdmob = null, dialogAdmob = null;
    @BindView(R.id.dialog_cancel)
    Button dialog_cancel;
    @BindView(R.id.dialog_confirm)
    Button dialog_confirm;
    /**
     * True while the exit overlay is up, so later back presses do nothing until the cancel button
     * resets it.
     */
    private boolean backPressBtn = false;
    /**
     * Downloaded promo images, set on worker threads and read on the UI thread; dialogBitmap stays
     * null until its download ends or if it fails.
     */
    private Bitmap dialogBitmap, bannerBitmap;
    @BindView(R.id.dialog_image)
    ImageView dialogImageView;
    private ImageView bannerImageView = null;
    /**
     * Spinner shown for a fixed delay by onBackPressed when the promo image has not arrived yet.
     */
    ProgressDialog progressDialog;
    private Handler mHandler;
    /**
     * Full-screen exit overlay holding the promo image or rectangle ad with cancel and confirm
     * buttons; onCreate raises it above the other views.
     */
    @BindView(R.id.full)
    RelativeLayout dialogLayout;
    private long finishTick = 0;
    @BindView(R.id.dialog_ads)
    LinearLayout dialogMediumLayout;



    /**
     * Reads ad settings, wires the exit overlay buttons, sets up views, lists and dialogs, then
     * starts the consent, update, banner, overlay and interstitial steps in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_drawer);

        progressDialog = new ProgressDialog(HomeActivity.this);

        sharedPref = getSharedPreferences("englishnovelbooks", MODE_PRIVATE);

        // Each read defaults to the empty string, so a missing key leaves that slot unconfigured.
        str_IAdmob = sharedPref.getString("interstitial_admob", "");
        str_BAdmob = sharedPref.getString("banner_admob", "");
        str_DAdmob = sharedPref.getString("dialog_admob", "");
        str_BimgUrl = sharedPref.getString("banner_img_url", "");
        str_BlinkUrl = sharedPref.getString("banner_link_url", "");
        str_BlinkType = sharedPref.getString("banner_link_type", "");
        str_DimgUrl = sharedPref.getString("dialog_img_url", "");
        str_DlinkUrl = sharedPref.getString("dialog_link_url", "");
        str_DlinkType = sharedPref.getString("dialog_link_type", "");

        str_playImg = sharedPref.getString("dialog_play_img", "");
        str_playUrl = sharedPref.getString("dialog_play_url", "");
        str_playType = sharedPref.getString("dialog_play_type", "");

        // These views are also bound by ButterKnife, but only later in initBook; looking them up
        // here lets the listeners below be set before that bind runs.
        dialogLayout = findViewById(R.id.full);
        // Raised above its siblings so the overlay covers the home content whenever it is made
        // visible.
        dialogLayout.bringToFront();
        dialogMediumLayout = findViewById(R.id.dialog_ads);
        dialogImageView = findViewById(R.id.dialog_image);

        dialog_cancel = findViewById(R.id.dialog_cancel);
        dialog_confirm = findViewById(R.id.dialog_confirm);

        // Cancel hides the overlay; when a rectangle ad was in it, that view is removed and
        // destroyed and closeDialogAdmob requests a new one, so the next back press shows a fresh
        // ad. Clearing backPressBtn lets back work again.
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   dialogLayout.setVisibility(View.GONE);
                if(dialogAdmob != null){
                    dialogMediumLayout.removeAllViews();
                    dialogAdmob.destroy();
                    dialogAdmob = null;

                    closeDialogAdmob();
                }
                backPressBtn = false;
            }
        });

        // Confirm leaves the app: this activity finishes and the task moves to the background.
        dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPressBtn = false;
                finish();
                moveTaskToBack(true);
            }
        });


        // initBook must run first because it binds the views and finds the dialog views that
        // addListener registers; the recycler setup then creates the lists that prepareData fills
        // in onResume.
        initBook();
        addListener();
        configRecyclerViewBook();
        configRecyclerViewCategoryBook();
        configRecycleViewCategoryQuote();

        requestConsentPrivacy();

        // A non-empty play url opens DialogUpdate, whose OK result finishes this activity in
        // onActivityResult.
        if (!str_playUrl.equals("")) {
            verChk();
        }

        loadBanner();

        // Must run before any back press can reveal the overlay, since it prepares the promo image
        // or rectangle ad that onBackPressed shows.
        loadDialog();

        // Starts loading an interstitial so one may be ready by the time a book is tapped.
        loadInterstialAdmob();

    }


    /**
     * Loads an interstitial with the unit id from string resources instead of the preference list.
     */
    private void initInterstitialRan() {

        initInterstitialAdmob();


    }

    /**
     * Fetches a new random quote each time the screen becomes visible, so the quote dialog changes
     * between visits.
     */
    @Override
    protected void onStart() {
        super.onStart();
        prepareQuote();
    }

    /**
     * Resumes the ad views to match the pause in onPause. prepareData reloads only lists that are
     * empty, so coming back from another screen keeps the current book list and filter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(bannerAdmob != null){
            bannerAdmob.resume();
        }

        if(dialogAdmob != null){
            dialogAdmob.resume();
        }
        prepareData();
    }

    /**
     * Ads are paused before super.onPause, the reverse of the order used in onResume.
     */
    @Override
    protected void onPause() {

        if(bannerAdmob != null){
            bannerAdmob.pause();
        }

        if(dialogAdmob != null){
            dialogAdmob.pause();
        }

        super.onPause();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    /**
     * Destroys both ad views and clears all three ad references before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        if(bannerAdmob != null){
            bannerAdmob.destroy();
            bannerAdmob = null;

        }


        if(dialogAdmob!=null){
            dialogAdmob.destroy();
            dialogAdmob=null;
        }

        if(interstitialAd!=null){

            interstitialAd=null;
        }


        super.onDestroy();
    }

    /**
     * Binds views with ButterKnife, builds the quote, privacy and quit dialogs at full screen
     * width, gets the database and utility instances, and opens a book straight away in read-now
     * mode when the stored setting holds a book id other than 0.
     */
    private void initBook() {
        ButterKnife.bind(this);
        dialogQuote = new Dialog(this);
        // requestFeature must come before setContentView; the window throws if content has already
        // been added.
        dialogQuote.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        dialogQuote.setContentView(R.layout.custom_dialog_quote);
        dialogQuote.setCanceledOnTouchOutside(false);
        Window window = dialogQuote.getWindow();
        // Copies the current window attributes and changes only width and height, so the dialog
        // spans the screen width and wraps its content height while keeping its other attributes.
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(window.getAttributes());
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(wlp);

        imvClose = dialogQuote.findViewById(R.id.imv_close);
        imvQuoteBackground = dialogQuote.findViewById(R.id.imv_background);
        txtQuote = dialogQuote.findViewById(R.id.txt_quote);
        itemLike = dialogQuote.findViewById(R.id.item_like);
        itemSave = dialogQuote.findViewById(R.id.item_save);
        itemCopy = dialogQuote.findViewById(R.id.item_copy);
        itemShare = dialogQuote.findViewById(R.id.item_share);
        imvHeart = dialogQuote.findViewById(R.id.imv_heart);
        txtLike = dialogQuote.findViewById(R.id.txt_like);
        layoutQuoteContainer = dialogQuote.findViewById(R.id.layout_quote_container);


        dialogPrivacyPolicy = new Dialog(this);
        dialogPrivacyPolicy.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogPrivacyPolicy.setContentView(R.layout.custom_dialog_privacy_policy);
        dialogPrivacyPolicy.setCanceledOnTouchOutside(false);
        Window window2 = dialogPrivacyPolicy.getWindow();
        WindowManager.LayoutParams wlp2 = new WindowManager.LayoutParams();
        wlp2.copyFrom(window2.getAttributes());
        wlp2.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp2.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window2.setAttributes(wlp2);

        imvClosePrivacyPolicy = dialogPrivacyPolicy.findViewById(R.id.imv_close_privacy_policy);
        webViewPrivacy = dialogPrivacyPolicy.findViewById(R.id.web_view);

        dialogConfirmQuit = new Dialog(this);
        dialogConfirmQuit.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogConfirmQuit.setContentView(R.layout.custom_dialog_confirm_quit_app);
        dialogConfirmQuit.setCanceledOnTouchOutside(false);
        Window window3 = dialogConfirmQuit.getWindow();
        WindowManager.LayoutParams wlp3 = new WindowManager.LayoutParams();
        wlp3.copyFrom(window3.getAttributes());
        wlp3.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp3.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window3.setAttributes(wlp3);
        btnNo = dialogConfirmQuit.findViewById(R.id.btn_no);
        btnYes = dialogConfirmQuit.findViewById(R.id.btn_yes);


        // Must be set before the setting read below and before any later database calls in
        // prepareData and prepareQuote.
        dbContext = DBContext.getInstance(this);
        fileUtil = FileUtil.getInst();
        fontUtil = FontUtil.getInst(this);

        // Starts with no pending drawer action, so an early drawer close does nothing.
        actionId = 0;

        ItemSetting setting = dbContext.getSetting();
        // A book id of 0 means no book to resume; any other id opens BookInfoActivity at once with
        // readNow true, before the home lists have loaded.
        if (setting.getBookId() != 0) {
            goToBookInfo(setting.getBookId(), true);
        }

    }


    /**
     * Builds a consent form offering personalized, non-personalized and ad-free options and loads
     * it; all four listener callbacks take no action.
     */
    private void requestConsentPrivacy() {
        URL privacyUrl = null;
        try {
            // A malformed privacy url is only logged and leaves privacyUrl null for the builder.
            privacyUrl = new URL(getText(R.string.privacy_url).toString());

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        ConsentForm form = new ConsentForm.Builder(this, privacyUrl).withListener(new ConsentFormListener() {
            @Override
            public void onConsentFormLoaded() {
            }

            @Override
            public void onConsentFormOpened() {

            }

            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
            }

            @Override
            public void onConsentFormError(String errorDescription) {
            }

        })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .build();

        form.load();
    }

    /**
     * The dismissal callback opens the last tapped book, and any load or show failure clears the
     * stored ad so onItemBookSelected opens books directly.
     */
    private void initInterstitialAdmob() {


        AdRequest adRequest = new AdRequest.Builder().build();


        InterstitialAd.load(this, getString(R.string.interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                HomeActivity.this.interstitialAd = interstitialAd;


                HomeActivity.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        HomeActivity.this.interstitialAd = null;

                        if (itemBook != null) {
                            goToBookInfo(itemBook.getBookId(), false);
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        HomeActivity.this.interstitialAd = null;

                    }

                    @Override
                    public void onAdImpression() {

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                HomeActivity.this.interstitialAd = null;

            }
        });
    }

    /**
     * Reads a random quote and the setting on a worker thread, then fills the quote dialog on the
     * UI thread; if either result is null the dialog keeps whatever it showed before.
     */
    private void prepareQuote() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                quoteModel = dbContext.getRandomQuote();
                setting = dbContext.getSetting();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (quoteModel == null || setting == null) {
                            return;
                        }

                        txtQuote.setText(String.valueOf(quoteModel.getQuote()));
                        // The background is one of fifty bundled images, because nextInt(50)
                        // returns 0 to 49; for example, 7 loads img/quote/img7.jpg.
                        Glide.with(HomeActivity.this).load(Uri.parse("file:///android_asset/img/quote/img" + new Random().nextInt(50) + ".jpg")).into(imvQuoteBackground);
                        // The heart icon and label follow the stored liked flag, the same pair the
                        // like handler in onClick toggles.
                        if (quoteModel.isLiked()) {
                            txtLike.setText(R.string.str_liked);
                            Glide.with(HomeActivity.this).load(R.drawable.ic_heart_selected).into(imvHeart);
                        } else {
                            txtLike.setText(R.string.str_like);
                            Glide.with(HomeActivity.this).load(R.drawable.ic_heart_normal).into(imvHeart);
                        }
                        // The quote font comes from the index stored in the setting, resolved by
                        // FontUtil.
                        txtQuote.setTypeface(fontUtil.getTyfaceByPosition(setting.getQuoteFont()));
                    }
                });
            }
        }).start();


    }

    /**
     * Registers this activity as the click handler for every drawer entry, search control and
     * dialog button, then adds the search text, editor action and drawer listeners.
     */
    private void addListener() {
        imvMenu.setOnClickListener(this);
        imvSearch.setOnClickListener(this);
        itemSetting.setOnClickListener(this);
        itemFeedback.setOnClickListener(this);
        itemRating.setOnClickListener(this);
        itemAboutUs.setOnClickListener(this);
        imvCloseSearch.setOnClickListener(this);
        itemPrivacyPolicy.setOnClickListener(this);
        imvClosePrivacyPolicy.setOnClickListener(this);
        itemHistoryOfReading.setOnClickListener(this);
        itemBookFavorites.setOnClickListener(this);
        itemMyQuoteFavorites.setOnClickListener(this);
        imvClose.setOnClickListener(this);

        itemLike.setOnClickListener(this);
        itemSave.setOnClickListener(this);
        itemCopy.setOnClickListener(this);
        itemShare.setOnClickListener(this);

        btnYes.setOnClickListener(this);
        btnNo.setOnClickListener(this);

        // Every text change starts a search with the lowercased text, so results follow typing;
        // clearing the field also runs a search.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                searchBook(s.toString().toLowerCase());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The keyboard search key only hides the keyboard and consumes the action, since results
        // already follow the text as it is typed; other actions are passed on.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    hideSoftKeyboard();

                    return true;
                }

                return false;
            }
        });
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            // Drawer picks run here, once the drawer has fully closed, so new screens and dialogs
            // never open over a sliding drawer. actionId is reset afterwards, so a close without a
            // pick does nothing.
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                switch (actionId) {
                    case ITEM_CATEGORY_SELECTED:


                        // Category id 3 reloads the full book list: clearing bookList first lets
                        // prepareData's empty-list check pass and reload every book. Any other id
                        // shows only that category's books.
                        if (categoryBook.getCateId() == 3) {
                            bookList.clear();
                            prepareData();
                        } else {
                            filterBookByCategoryId(categoryBook.getCateId());
                        }


                        break;
                    case ITEM_CATEGORY_QUOTE_SELECTED:
                        // Position 0 is the quote-of-the-day entry, which opens the quote dialog
                        // once a quote has loaded; any other position opens that category's quote
                        // list.
                        if (cateQuotePosition != 0) {
                            Intent intent = new Intent(HomeActivity.this, ListQuotesActivity.class);
                            intent.putExtra("quote_cate", categoryQuote.getId());
                            // The entries added in prepareData carry id 0; since position 0 is
                            // handled above, an id of 0 here marks the favorites entry and sends
                            // quote_liked 1.
                            intent.putExtra("quote_liked", categoryQuote.getId() == 0 ? 1 : 0);
                            intent.putExtra("quote_title", categoryQuote.getName());
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        } else {
                            if (quoteModel != null) {
                                dialogQuote.show();
                            }
                        }


                        break;
                    case R.id.item_setting:
                        Intent intent = new Intent(HomeActivity.this, SettingActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case R.id.item_book_favorites:
                        Intent intent1 = new Intent(HomeActivity.this, BookFavoritesActivity.class);
                        startActivity(intent1);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case R.id.item_my_quote_favorites:
                        Intent intent2 = new Intent(HomeActivity.this, ListQuotesActivity.class);
                        // Uses category 0 with the favorites title, matching the favorites entry
                        // in the quote category list.
                        intent2.putExtra("quote_cate", 0);
                        intent2.putExtra("quote_title", getString(R.string.str_my_quote_favorites));
                        startActivity(intent2);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case R.id.item_privacy_policy:
                        dialogPrivacyPolicy.show();
                        break;
                    case R.id.item_history_of_reading:
                        Intent intent4 = new Intent(HomeActivity.this, HistoryOfReadingActivity.class);
                        startActivity(intent4);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case R.id.item_rating:
                        redirectToStore();
                        break;
                    case R.id.item_feedback:
                        sendFeedbackAction();
                        break;
                    case R.id.item_about_us:
                        Intent intent3 = new Intent(HomeActivity.this, AboutUsActivity.class);
                        startActivity(intent3);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                }
                // Cleared after every close so a later plain close of the drawer repeats nothing.
                actionId = 0;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }


    /**
     * Cancelling the previous toast first makes rapid messages replace each other on screen.
     */
    private void showToast(String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * The list created here is the one object the adapter reads; prepareData,
     * filterBookByCategoryId and searchBook change it in place.
     */
    private void configRecyclerViewBook() {
        bookList = new ArrayList<>();
        bookAdapter = new ListBookAdapter(bookList, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(bookAdapter);
    }

    private void configRecyclerViewCategoryBook() {
        categoryBookList = new ArrayList<>();
        categoryBookAdapter = new ListCategoryBookAdapter(categoryBookList, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // setHasFixedSize tells the RecyclerView that content changes never alter its own size, so
        // adapter updates skip a full relayout.
        recyclerViewCategory.setHasFixedSize(true);
        recyclerViewCategory.setLayoutManager(manager);
        recyclerViewCategory.setAdapter(categoryBookAdapter);
    }

    private void configRecycleViewCategoryQuote() {
        categoryQuoteList = new ArrayList<>();
        categoryQuoteAdapter = new ListCategoryQuoteAdapter(categoryQuoteList, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewQuote.setHasFixedSize(true);
        recyclerViewQuote.setLayoutManager(manager);
        recyclerViewQuote.setAdapter(categoryQuoteAdapter);
    }

    /**
     * Fills each of the three lists only when it is empty, so calling it from every onResume loads
     * each list once. Book categories are sorted by their order field; quote categories get a
     * quote-of-the-day entry first and a favorites entry last, both with id 0.
     */
    private void prepareData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (categoryBookList.size() == 0) {
                    List<ItemCategoryBook> categoryList = dbContext.getAllCategoriesBook();
                    if (categoryList != null) {
                        categoryBookList.addAll(categoryList);
                        Collections.sort(categoryBookList, new Comparator<ItemCategoryBook>() {
                            @Override
                            public int compare(ItemCategoryBook o1, ItemCategoryBook o2) {
                                // Ascending by order through subtraction: orders 2 and 5 give -3,
                                // so the category with order 2 comes first.
                                return o1.getOrder() - o2.getOrder();
                            }
                        });
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                categoryBookAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }

                if (categoryQuoteList.size() == 0) {
                    // This first entry is position 0, which onDrawerClosed treats as the
                    // quote-of-the-day dialog rather than a category.
                    categoryQuoteList.add(new ItemCategoryQuote(0, getString(R.string.str_my_quote_of_the_day)));
                    categoryQuoteList.addAll(dbContext.getAllCategoryQuotes());
                    categoryQuoteList.add(new ItemCategoryQuote(0, getString(R.string.str_my_favorites)));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            categoryQuoteAdapter.notifyDataSetChanged();
                        }
                    });
                }

                // An empty bookList is also the signal used after category id 3 is picked, which
                // clears the list to force this reload.
                if (bookList.size() == 0) {

                    final List<ItemBook> itemBookList = dbContext.getAllBooks();
                    if (itemBookList != null) {


                        // Author names are looked up one book at a time on this worker thread, so
                        // the list reaches the UI already complete.
                        for (ItemBook itemBook : itemBookList) {
                            itemBook.setAuthorName(dbContext.getAuthorNameById(itemBook.getAuthorId()));
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the UI thread changes the list that the adapter reads.
                                bookList.addAll(itemBookList);
                                bookAdapter.notifyDataSetChanged();


                                // The flipper shows the list when books exist and the no-data
                                // child otherwise.
                                if (bookList.size() != 0) {
                                    viewFlipper.setDisplayedChild(Constant.MODE_DISPLAY);
                                } else {
                                    viewFlipper.setDisplayedChild(Constant.MODE_NO_DATA);
                                }

                                // The privacy page loads here, on the UI thread, once the first
                                // book list has been delivered.
                                webViewPrivacy.loadUrl("file:///android_asset/privacy_policy.html");
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Shows the loading child at once, then loads the category's books with author names off the
     * UI thread; a null result leaves an empty list and shows the no-data child.
     */
    private void filterBookByCategoryId(int cateId) {
        viewFlipper.setDisplayedChild(Constant.MODE_LOADING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ItemBook> itemBookList = dbContext.getBooksByCategoryId(cateId);
                if (itemBookList != null) {
                    for (ItemBook itemBook : itemBookList) {
                        itemBook.setAuthorName(dbContext.getAuthorNameById(itemBook.getAuthorId()));
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the UI thread changes the list that the adapter reads.
                        bookList.clear();
                        if (itemBookList != null) {
                            bookList.addAll(itemBookList);
                        }
                        bookAdapter.notifyDataSetChanged();


                        if (bookList.size() != 0) {
                            viewFlipper.setDisplayedChild(Constant.MODE_DISPLAY);
                        } else {
                            viewFlipper.setDisplayedChild(Constant.MODE_NO_DATA);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Each call starts a new lookup thread; a thread still alive from the previous keystroke is
     * first sent an interrupt.
     */
    private void searchBook(final String bookName) {
        if (threadSearch != null && threadSearch.isAlive()) {
            threadSearch.interrupt();
        }
        threadSearch = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs the name lookup and fills author names off the UI thread; a null result
                // becomes an empty list on the UI side.
                final List<ItemBook> itemBookList = dbContext.getBookBySearchName(bookName);
                if (itemBookList != null) {

                    for (ItemBook itemBook : itemBookList) {
                        itemBook.setAuthorName(dbContext.getAuthorNameById(itemBook.getAuthorId()));
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the UI thread changes the list that the adapter reads, so
                        // overlapping searches replace it one after another.
                        bookList.clear();
                        if (itemBookList != null) {
                            bookList.addAll(itemBookList);
                        }

                        if (bookList.size() != 0) {

                            bookAdapter.notifyDataSetChanged();
                            viewFlipper.setDisplayedChild(Constant.MODE_DISPLAY);
                        } else {
                            viewFlipper.setDisplayedChild(Constant.MODE_NO_DATA);
                        }

                    }
                });
                // Sets this thread's interrupt flag after its results are posted; the thread then
                // ends.
                Thread.currentThread().interrupt();
            }
        });
        threadSearch.start();

    }

    /**
     * Opens this app's store page by package id in whichever app handles the view intent.
     */
    private void redirectToStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=quadetix.storiesbook.englishnovelbooks1"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * message/rfc822 narrows the chooser to mail apps, with the address and subject from
     * resources; if starting it throws ActivityNotFoundException, a toast says no email client is
     * installed.
     */
    private void sendFeedbackAction() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email_feedback)});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_from));
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.send_email_feedback)));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(HomeActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the keyboard only when the input method is accepting text and a view has focus, since
     * the focused view's window token is needed to hide it.
     */
    private void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            if (inputMethodManager.isAcceptingText() && getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Drawer entries only record their view id in actionId and close the drawer; the real work
     * happens in onDrawerClosed once the drawer is shut.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_menu:
                drawerLayout.openDrawer(Gravity.LEFT);
                return;
            case R.id.item_setting:
            case R.id.item_about_us:
            case R.id.item_my_quote_favorites:
            case R.id.item_history_of_reading:
            case R.id.item_rating:
            case R.id.item_feedback:
            case R.id.item_book_favorites:
            case R.id.item_privacy_policy:
                actionId = v.getId();
                drawerLayout.closeDrawer(Gravity.LEFT);
                return;
            case R.id.imv_search:
                // Switches the title bar to the search field; typing there drives searchBook
                // through the TextWatcher.
                viewFlipperTitle.setDisplayedChild(MODE_SEARCH);
                return;
            case R.id.imv_close_search:
                hideSoftKeyboard();
                // Clearing the text also fires the TextWatcher, which searches with the empty text
                // before the title bar returns.
                edtSearch.setText("");
                viewFlipperTitle.setDisplayedChild(MODE_TITLE);
                return;
            case R.id.imv_close:
                dialogQuote.dismiss();
                // Closing the quote dialog fetches a new random quote, so the next opening shows a
                // different one.
                prepareQuote();
                return;
            case R.id.item_like:
                // Flips the liked flag, stores it through updateQuote, then redraws the heart and
                // label to match.
                quoteModel.setLiked(!quoteModel.isLiked());
                dbContext.updateQuote(quoteModel);


                if (quoteModel.isLiked()) {
                    txtLike.setText(R.string.str_liked);
                    Glide.with(this).load(R.drawable.ic_heart_selected).into(imvHeart);
                } else {
                    txtLike.setText(R.string.str_like);
                    Glide.with(this).load(R.drawable.ic_heart_normal).into(imvHeart);
                }
                return;
            case R.id.item_save:
                if (quoteModel == null) {
                    return;
                }
                // Save is disabled until the background write ends, so repeated taps do not start
                // overlapping writes; saveImageThread enables it again on the UI thread.
                itemSave.setEnabled(false);
                // The file name comes from the quote id: quote 12 is saved as img12.jpg, so saving
                // the same quote again reuses that name.
                saveImageThread(fileUtil.screenShot(layoutQuoteContainer), "img" + quoteModel.getId() + ".jpg", false);
                return;
            case R.id.item_copy:
                if (quoteModel == null) {
                    return;
                }
                copyToClipboard(quoteModel.getQuote());
                showToast("Quote Copied to Clipboard!");
                return;
            case R.id.item_share:
                if (quoteModel == null) {
                    return;
                }
                // Sharing writes the same screenshot file as saving and then opens a share chooser
                // for it.
                saveImageThread(fileUtil.screenShot(layoutQuoteContainer), "img" + quoteModel.getId() + ".jpg", true);
                return;
            case R.id.imv_close_privacy_policy:
                dialogPrivacyPolicy.dismiss();
                return;
            case R.id.btn_no:
                dialogConfirmQuit.dismiss();
                return;
            case R.id.btn_yes:
                dialogConfirmQuit.dismiss();
                // Yes closes the quit prompt and finishes the activity.
                finish();
                return;
            default:
                return;
        }
    }

    /**
     * Writes the bitmap on a worker thread, then on the UI thread re-enables save and either opens
     * a share chooser for the written file or shows a saved message. A null bitmap returns at
     * once.
     */
    private void saveImageThread(Bitmap bitmap, String fileName, boolean shared) {
        if (bitmap == null) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = fileUtil.saveBitmap(bitmap, fileName);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        itemSave.setEnabled(true); // active
                        if (shared) {
                            // Sharing needs the file on disk; when it is missing, a toast reports
                            // it instead of sending an empty share.
                            if (file.exists()) {
                                startActivity(Intent.createChooser(getSharingIntent(file), getResources().getText(R.string.send_to)));
                            } else {
                                showToast("File not found!");
                            }
                        } else {
                            showToast("Saved!");
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * From API 24 a FileProvider content URI with authority package name plus .provider is used,
     * since passing file URIs to other apps throws FileUriExposedException there; older versions
     * use a plain file URI. The read grant lets the receiving app open it.
     */
    private Intent getSharingIntent(File file) {
        Uri myImageFileUri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            myImageFileUri = FileProvider.getUriForFile(HomeActivity.this, getPackageName() + ".provider", file);
        } else {
            myImageFileUri = Uri.fromFile(file);
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_TEXT, "English Story Book");
        intent.putExtra(Intent.EXTRA_STREAM, myImageFileUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Puts the text on the clipboard as plain text with a fixed label, replacing the current
     * primary clip.
     */
    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("English Story Book", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Back first closes an open drawer. Otherwise it shows the exit overlay instead of leaving:
     * with no promo image url, the rectangle ad is shown if one exists, else the activity closes
     * normally; with a promo url, the image is shown. backPressBtn then blocks further presses
     * until cancel.
     */
    @Override
    public void onBackPressed() {


        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {


            // While the overlay is up, back does nothing; only the overlay's own buttons close it.
            if (backPressBtn) {
                return;
            }

            if(str_DimgUrl.equals("")) {
                // A null dialogAdmob means no rectangle ad is configured or its load failed, so
                // back leaves the screen as usual.
                if (dialogAdmob == null) {
                    super.onBackPressed();

                } else {

                  // Only the ad container is revealed in this branch, since no promo image is
                  // configured.
                  dialogMediumLayout.setVisibility(View.VISIBLE);
                    dialogLayout.setVisibility(View.VISIBLE);
                }
            }  else {

                // dialogBitmap is filled by the download that loadDialog starts. If it is null
                // here, the download failed or has not ended, and the overlay is still revealed
                // after a 1500 ms progress spinner.
                if (dialogBitmap != null) {

                    dialogImageView.setVisibility(View.VISIBLE);
                    dialogLayout.setVisibility(View.VISIBLE);
                } else {
                    // The spinner shows for 1500 ms; the overlay is revealed only if the spinner
                    // is still up when the delay ends, so cancelling the spinner early keeps the
                    // overlay hidden.
                    mHandler = new Handler();
                    // onBackPressed already runs on the UI thread, so runOnUiThread executes this
                    // block at once.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.show();
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                            if (dialogImageView != null) {

                                                dialogImageView.setVisibility(View.VISIBLE);

                                            }
                                            dialogLayout.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 1500);
                        }
                    });
                }
            }  backPressBtn = true;



        }
    }

    /**
     * Ignores positions past the list end, then stores the picked category, sets the pending
     * action and closes the drawer; onDrawerClosed acts on it once the drawer is shut. For quote
     * categories the position is kept too.
     */
    @Override
    public void onItemCategorySelected(int position, int type) {
        if (type == ITEM_CATEGORY_SELECTED) {
            if (position >= categoryBookList.size()) {
                return;
            }
            categoryBook = categoryBookList.get(position);
            if (categoryBook != null) {
                actionId = ITEM_CATEGORY_SELECTED;
                drawerLayout.closeDrawer(Gravity.LEFT);

            }
        } else {
            if (position >= categoryQuoteList.size()) {
                return;
            }
            categoryQuote = categoryQuoteList.get(position);
            if (categoryQuote != null) {
                actionId = ITEM_CATEGORY_QUOTE_SELECTED;
                drawerLayout.closeDrawer(Gravity.LEFT);
                cateQuotePosition = position;
            }
        }
    }

    /**
     * Keeps the tapped book in itemBook before any ad, since the interstitial's dismissal callback
     * reads it to open the book later.
     */
    @Override
    public void onItemBookSelected(int position) {
        // A stale position past the list, or an empty row, opens nothing.
        if (position >= bookList.size() || bookList.get(position) == null) {
            return;
        }
        if (position < bookList.size()) {
            itemBook = bookList.get(position);
            if (itemBook != null) {
                //show ads//
                if (interstitialAd != null) {
                    interstitialAd.show(HomeActivity.this);
                    return;
                }
                goToBookInfo(itemBook.getBookId(), false);
                return;
            }
        }

        goToBookInfo(itemBook.getBookId(), false);

    }

    /**
     * Opens the book info screen for bookId; readNow is true only for the book resumed from the
     * stored setting in initBook.
     */
    private void goToBookInfo(int bookId, boolean readNow) {
        Intent intent = new Intent(this, BookInfoActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("read_now", readNow);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Starts DialogUpdate with the play image, url and type, and waits for its result under
     * request code 1212.
     */
    public void verChk() {

        Intent i = new Intent(this, DialogUpdate.class);
        i.putExtra("playImg", str_playImg);
        i.putExtra("playUrl", str_playUrl);
        i.putExtra("playType", str_playType);
        startActivityForResult(i, 1212);
    }

    /**
     * Request 1212 is the DialogUpdate screen; RESULT_OK from it finishes this activity, and any
     * other result keeps the home screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1212) {
            if (resultCode != RESULT_OK) {
            } else {
                finish();
            }
        }
    }

    /**
     * Picks one interstitial unit id at random from the comma-separated preference list and loads
     * an ad with it; the dismissal callback then opens the last tapped book.
     */
    private void loadInterstialAdmob() {

        // Splits and trims the list, for example "a, b" becomes [a, b]; after the shuffle its
        // first element is the id used, so each load may pick a different unit.
        String[] stringArray = str_IAdmob.split(",");
        final List<String> ad_url = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            ad_url.add(stringArray[i].trim());
        }

        Collections.shuffle(ad_url);

        String url = "";
        if (ad_url.size() > 0) {
            url = ad_url.get(0);
        }

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, url, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // Stored so onItemBookSelected can show it; every end path below clears it again,
                // so each loaded ad is shown at most once.
                HomeActivity.this.interstitialAd = interstitialAd;


                HomeActivity.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        HomeActivity.this.interstitialAd = null;

                        if (itemBook != null) {
                            goToBookInfo(itemBook.getBookId(), false);
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        HomeActivity.this.interstitialAd = null;

                    }

                    @Override
                    public void onAdImpression() {

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                HomeActivity.this.interstitialAd = null;

            }
        });

        // ----- 인터스티셜 어드맵 불러오기. ----- //


    }

    /**
     * Chooses the bottom strip's content: no promo image and no banner id hides the strip; no
     * image but an id loads an ad banner; an image url downloads that image on a worker thread and
     * wires a click that opens its link.
     */
    private void loadBanner() {
        PackageManager packageManager = getPackageManager();
        final Intent intent;
        Intent intent2 = null;
        final String opneNaver;
        bannerLayout = findViewById(R.id.layout_main_banner);
        bannerLayout.setBackgroundColor(Color.WHITE);
        // Padding is in raw pixels, 24 above and below the banner.
        bannerLayout.setPadding(0, 24, 0, 24);


        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        if (str_BimgUrl.equals("")) {
            if (str_BAdmob.equals("")) {
                bannerLayout.setVisibility(View.GONE);
            } else {
                loadBannerAdmob();

            }
        } else {
            // Created here so the click handler below can be set before the download ends; the
            // view is added to the strip on the UI thread later.
            bannerImageView = new ImageView(this);
            Thread mThread = new Thread() {
                @Override
                public void run() {
                    try {
                        URL url = new URL(str_BimgUrl);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setDoInput(true);
                        conn.connect();

                        InputStream is = conn.getInputStream();
                        bannerBitmap = BitmapFactory.decodeStream(is);
                        is.close();
                        conn.disconnect();

                        // Bitmap pixel sizes are treated as dp and converted to pixels. For
                        // example, a 320 x 50 image at density 2.0 is scaled to 640 x 100. A body
                        // that is not an image decodes to null and is left so.
                        if (bannerBitmap != null) {
                            int dimensionInDpWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bannerBitmap.getWidth(), getResources().getDisplayMetrics());
                            int dimensionInDpHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bannerBitmap.getHeight(), getResources().getDisplayMetrics());
                            bannerBitmap = Bitmap.createScaledBitmap(bannerBitmap, dimensionInDpWidth, dimensionInDpHeight, true);
                        }

                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The image is attached on the UI thread once the download has ended, so the
                    // screen never waits for it. Without an image the strip is hidden, as it is
                    // when a banner ad fails. The same pattern is used in loadDialog.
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
            mThread.start();
            // getLaunchIntentForPackage returns null for a package that is not installed or has no
            // launcher entry, so intent2 being null here means the named app cannot be opened.
            if (!str_BlinkType.equals("")) {
                intent2 = packageManager.getLaunchIntentForPackage(str_BlinkType);
            }



            try {

                String appPackageName = "";
                intent = new Intent(Intent.ACTION_VIEW);
                // An empty link type, the value default, or an app with no launch intent opens the
                // link with any app that handles the view intent. One of the four package names in
                // the switch sends the link to that app, one of them through its own scheme. Any
                // other installed package gets no click handler.
                if (!(str_BlinkType == null || str_BlinkType.equals(""))) {
                    if (str_BlinkType.equals("default") || intent2 == null) {
                        bannerImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intent.setData(Uri.parse(str_BlinkUrl));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Starting an activity from the application context requires
                                // FLAG_ACTIVITY_NEW_TASK, since that context has no task of its
                                // own.
                                getApplicationContext().startActivity(intent);

                            }
                        });
                    } else {
                        // The switch maps each of the four known package names to itself; any
                        // other name leaves appPackageName empty, so none of the branches below
                        // sets a handler.
                        switch (str_BlinkType) {
                            case "net.daum.android.daum":
                                appPackageName = "net.daum.android.daum";
                                break;
                            case "com.nhn.android.search":
                                appPackageName = "com.nhn.android.search";
                                break;
                            case "com.sec.android.app.sbrowser":
                                appPackageName = "com.sec.android.app.sbrowser";
                                break;
                            case "com.android.chrome":
                                appPackageName = "com.android.chrome";
                                break;
                        }


                        if (appPackageName.equals("com.nhn.android.search")) {
                            // URLEncoder.encode escapes the link so it can travel as one query
                            // parameter: a & inside the link becomes %26 and a space becomes +.
                            // Any encoding exception falls to the catch below.
                            opneNaver = "naversearchapp://inappbrowser?url=" + URLEncoder.encode(str_BlinkUrl, "UTF-8") + "&target=new&version=6";
                            bannerImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    intent.setData(Uri.parse(opneNaver));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    getApplicationContext().startActivity(intent);
                                }
                            });
                        } else if (appPackageName.equals("net.daum.android.daum")) {
                            bannerImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    intent.setData(Uri.parse(str_BlinkUrl));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setPackage("net.daum.android.daum");
                                    getApplicationContext().startActivity(intent);
                                }
                            });
                        } else if (appPackageName.equals("com.sec.android.app.sbrowser")) {
                            bannerImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    intent.setData(Uri.parse(str_BlinkUrl));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setPackage("com.sec.android.app.sbrowser");
                                    getApplicationContext().startActivity(intent);
                                }
                            });
                        } else if (appPackageName.equals("com.android.chrome")) {
                            bannerImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    intent.setData(Uri.parse(str_BlinkUrl));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setPackage("com.android.chrome");
                                    getApplicationContext().startActivity(intent);
                                }
                            });
                        }
                    }
                } else {
                    bannerImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            intent.setData(Uri.parse(str_BlinkUrl));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getApplicationContext().startActivity(intent);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Requests a smart banner, sized to the screen width, with a random unit id from the
     * comma-separated preference list; the view joins the strip only once an ad loads, and a
     * failed load hides the strip.
     */
    private void loadBannerAdmob() {
        // Same random pick as the interstitial: the list is split, trimmed and shuffled, and its
        // first element is used.
        String[] stringArray = str_BAdmob.split(",");
        final List<String> ad_url = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            ad_url.add(stringArray[i].trim());
        }

        Collections.shuffle(ad_url);

        String url = "";
        if (ad_url.size() > 0) {
            url = ad_url.get(0);
        }

        bannerAdmob = new AdView(this);
        bannerAdmob.setAdSize(AdSize.SMART_BANNER);
        bannerAdmob.setAdUnitId(url);
        bannerAdmob.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // A refresh loads again into the view that is already attached.
                if (bannerAdmob.getParent() == null) {
                    bannerLayout.addView(bannerAdmob);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load hides the whole strip, so an empty white bar with padding never
                // shows.
                bannerLayout.setVisibility(View.GONE);
            }

        });

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdmob.loadAd(adRequest);
    }

    /**
     * With no promo image url, the overlay image view is dropped and, if a rectangle ad id is set,
     * that ad is requested. Otherwise the image is downloaded and scaled as in loadBanner, and a
     * click handler opens its link.
     */
    private void loadDialog() {
        if (str_DimgUrl.equals("")) {
            if (str_DAdmob.equals("")) {

            } else {
                closeDialogAdmob();
            }
            // onBackPressed checks this view against null before revealing it, and no image is
            // expected in this branch.
            dialogImageView = null;
        } else {
            Thread mThread = new Thread() {
                @Override
                public void run() {
                    try {
                        URL url = new URL(str_DimgUrl);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setDoInput(true);
                        conn.connect();

                        InputStream is = conn.getInputStream();
                        dialogBitmap = BitmapFactory.decodeStream(is);
                        is.close();
                        conn.disconnect();

                        // Same dp scaling as the banner: a 300 x 250 image at density 2.0 becomes
                        // 600 x 500 pixels.
                        if (dialogBitmap != null) {
                            int dimensionInDpWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dialogBitmap.getWidth(), getResources().getDisplayMetrics());
                            int dimensionInDpHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dialogBitmap.getHeight(), getResources().getDisplayMetrics());
                            dialogBitmap = Bitmap.createScaledBitmap(dialogBitmap, dimensionInDpWidth, dimensionInDpHeight, true);
                        }

                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Set on the UI thread once the download has ended, so the screen never waits
                    // for it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialogImageView.setImageBitmap(dialogBitmap);
                        }
                    });
                }
            };
            mThread.start();

            // The same link-type rules as the banner apply to the image click handler.

            PackageManager packageManager = getPackageManager();
            Intent intent2 = null;
            final Intent intent;
            final String opneNaver;
            if (!str_DlinkType.equals("")) {
                intent2 = packageManager.getLaunchIntentForPackage(str_DlinkType);
            }


            try {
                String appPackageName = "";
                intent = new Intent(Intent.ACTION_VIEW);
                if (!(str_DlinkType == null || str_DlinkType.equals(""))) {

                    if (str_DlinkType.equals("default") || intent2 == null) {
                        dialogImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intent.setData(Uri.parse(str_DlinkUrl));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getApplicationContext().startActivity(intent);
                            }
                        });
                    } else {
                        switch (str_DlinkType) {
                            case "net.daum.android.daum":
                                appPackageName = "net.daum.android.daum";
                                break;
                            case "com.nhn.android.search":
                                appPackageName = "com.nhn.android.search";
                                break;
                            case "com.sec.android.app.sbrowser":
                                appPackageName = "com.sec.android.app.sbrowser";
                                break;
                            case "com.android.chrome":
                                appPackageName = "com.android.chrome";
                                break;
                        }


                        if (appPackageName.equals("com.nhn.android.search")) {
                            opneNaver = "naversearchapp://inappbrowser?url=" + URLEncoder.encode(str_DlinkUrl, "UTF-8") + "&target=new&version=6";
                            dialogImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    intent.setData(Uri.parse(opneNaver));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    getApplicationContext().startActivity(intent);
                                }
                            });
                        } else if (appPackageName.equals("net.daum.android.daum")) {
                            dialogImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    intent.setData(Uri.parse(str_DlinkUrl));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setPackage("net.daum.android.daum");
                                    getApplicationContext().startActivity(intent);
                                }
                            });
                        } else if (appPackageName.equals("com.sec.android.app.sbrowser")) {
                            dialogImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    intent.setData(Uri.parse(str_DlinkUrl));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setPackage("com.sec.android.app.sbrowser");
                                    getApplicationContext().startActivity(intent);
                                }
                            });
                        } else if (appPackageName.equals("com.android.chrome")) {
                            dialogImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    intent.setData(Uri.parse(str_DlinkUrl));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setPackage("com.android.chrome");
                                    getApplicationContext().startActivity(intent);
                                }
                            });
                        }
                    }
                } else {
                    dialogImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            intent.setData(Uri.parse(str_DlinkUrl));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getApplicationContext().startActivity(intent);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Requests a medium rectangle ad, 300 x 250 dp, into the overlay container with a random unit
     * id from the comma-separated list; it runs at start and again after each cancel of the
     * overlay.
     */
    private void closeDialogAdmob() {
        // Same random pick as the other ad slots: the list is split, trimmed and shuffled, and its
        // first element is used.
        String[] stringArray = str_DAdmob.split(",");
        final List<String> ad_url = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            ad_url.add(stringArray[i].trim());
        }

        Collections.shuffle(ad_url);

        String url = "";
        if (ad_url.size() > 0) {
            url = ad_url.get(0);
        }


        dialogAdmob = new AdView(this);
        dialogAdmob.setAdSize(AdSize.MEDIUM_RECTANGLE);
        dialogAdmob.setAdUnitId(url);
        dialogAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The view is attached only once an ad has loaded, so an unfilled slot never shows
                // an empty AdView. A refresh loads again into the view that is already attached.
                if (dialogAdmob.getParent() == null) {
                    dialogMediumLayout.addView(dialogAdmob);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure the container keeps a 300 x 250 dp minimum size, 600 x 500 pixels at
                // density 2.0, so the overlay layout holds its shape. Clearing dialogAdmob makes
                // back close the app without the overlay when no promo image is set.
                int dimensionInDpWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,300,getResources().getDisplayMetrics());
                int dimensionInDpHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,250,getResources().getDisplayMetrics());
                dialogMediumLayout.setMinimumWidth(dimensionInDpWidth);
                dialogMediumLayout.setMinimumHeight(dimensionInDpHeight);
                dialogAdmob = null;
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        dialogAdmob.loadAd(adRequest);
    }
}
