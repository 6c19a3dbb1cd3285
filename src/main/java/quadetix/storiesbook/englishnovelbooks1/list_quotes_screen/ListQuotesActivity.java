/*
 * Lists the quotes of one category, or the liked quotes, shares a quote's saved image, and shows a
 * banner. onCreate reads the banner settings, binds views and reads the intent extras, wires the
 * header clicks and attaches an empty list to the adapter, then starts the banner. quoteAdapter
 * must exist before onStart uses it. onStart loads quotes from DBContext on a worker thread and
 * hands them to the UI thread. The banner is a downloaded image that opens a link, or an AdMob ad
 * drawn from a list of unit ids, or hidden when neither is set.
 */
package quadetix.storiesbook.englishnovelbooks1.list_quotes_screen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.database.DBContext;
import quadetix.storiesbook.englishnovelbooks1.list_quotes_screen.adapter.ListQuoteAdapter;
import quadetix.storiesbook.englishnovelbooks1.list_quotes_screen.interf.OnItemShareQuote;
import quadetix.storiesbook.englishnovelbooks1.list_quotes_screen.model.QuoteModel;
import quadetix.storiesbook.englishnovelbooks1.setting_screen.SettingActivity;
import quadetix.storiesbook.englishnovelbooks1.util.Constant;
import quadetix.storiesbook.englishnovelbooks1.util.FileUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListQuotesActivity extends AppCompatActivity
    implements View.OnClickListener, OnItemShareQuote {
  /**
   * Intent extra keys read in init: the category id, the value passed to getQuotesLiked, and the
   * screen title.
   */
  public static final String QUOTE_CATE = "quote_cate";
  public static final String QUOTE_LIKED = "quote_liked";
  public static final String QUOTE_TITLE = "quote_title";

  @BindView(R.id.item_back)
  LinearLayout itemBack;
  @BindView(R.id.txt_title)
  TextView txtTitle;
  @BindView(R.id.imv_format_text)
  ImageView imvFormatText;
  @BindView(R.id.imv_change_background)
  ImageView imvChangeBackground;
  @BindView(R.id.view_flipper)
  ViewFlipper viewFlipper;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  private List<QuoteModel> quoteModelList;
  private ListQuoteAdapter quoteAdapter;
  /**
   * quoteCateId and liked stay 0 when their extras are missing; liked == 0 selects the category
   * query.
   */
  private int quoteCateId;
  private int liked;
  private String title;
  private FileUtil fileUtil;
  private DBContext dbContext;
  private Toast toast;
	private AdView bannerAdmob = null;
	private ImageView bannerImageView = null;
	/**
	 * Banner settings from preferences, where an empty string means the setting is absent.
	 * str_BlinkType is treated as a package name.
	 */
	private String str_BAdmob = "";
	private String str_BimgUrl = "";
	private String str_BlinkUrl = "";
	private String str_BlinkType = "";
	/**
	 * Written by the download thread and read on the UI thread after the download posts back.
	 */
	private Bitmap bannerBitmap;
	@BindView(R.id.layout_banner) LinearLayout bannerLayout;
	SharedPreferences sharedPref;


	@Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_list_quotes);
	sharedPref = getSharedPreferences("englishnovelbooks",MODE_PRIVATE);
	str_BAdmob = sharedPref.getString("banner_admob","");
	str_BimgUrl = sharedPref.getString("banner_img_url","");
	str_BlinkUrl = sharedPref.getString("banner_link_url","");
	str_BlinkType = sharedPref.getString("banner_link_type","");
    init();
    addListener();
    configRecyclerViewQuotes();
	loadBanner();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // onStart runs again on every return to this screen, for example from SettingActivity.
    // refreshFont and the full rebind run each time, even when no data changed.
    prepareData();
    quoteAdapter.refreshFont();
    quoteAdapter.notifyDataSetChanged();
  }

	@Override
	protected void onResume() {
		super.onResume();
		// bannerAdmob exists only when the AdMob path was taken, so resume, pause and destroy all
		// check it for null.
		if (bannerAdmob != null)
			bannerAdmob.resume();
	}

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }
	@Override
	protected void onPause() {
		super.onPause();
		if (bannerAdmob != null)
			bannerAdmob.pause();
	}

	@Override
	public void onDestroy() {
		if (bannerAdmob != null) {
			// Setting the field to null after destroy makes any later lifecycle call skip the ad
			// view.
			bannerAdmob.destroy();
			bannerAdmob = null;
		}
		super.onDestroy();
	}


  private void init() {
    ButterKnife.bind(this);
    dbContext = DBContext.getInstance(this);
    fileUtil = FileUtil.getInst();
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // A missing category id or liked value falls back to 0, and a missing title falls back to
      // "Unknown".
      quoteCateId = bundle.getInt(QUOTE_CATE, 0);
      liked = bundle.getInt(QUOTE_LIKED, 0);
      title = bundle.getString(QUOTE_TITLE, "Unknown");
    } else {
      onBackPressed();
    }
    txtTitle.setText(title);
  }

  private void addListener() {
    itemBack.setOnClickListener(this);
    imvFormatText.setOnClickListener(this);
    imvChangeBackground.setOnClickListener(this);
  }

  private void configRecyclerViewQuotes() {
    quoteModelList = new ArrayList<>();
    quoteAdapter = new ListQuoteAdapter(this, quoteModelList, dbContext, this);
    LinearLayoutManager linearLayoutManager =
        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(quoteAdapter);
  }

  private void prepareData() {
    new Thread(
            new Runnable() {
              @Override
              public void run() {
                // The list is filled only while it is empty, so quotes load once per activity
                // instance. A query that returned no rows is run again on each start.
                if (quoteModelList.size() == 0) {
                  List<QuoteModel> quoteModels;
                  // Any nonzero liked value is passed to getQuotesLiked as it stands.
                  if (liked == 0) {
                    quoteModels = dbContext.getQuotesByCategoryId(quoteCateId);
                  } else {
                    quoteModels = dbContext.getQuotesLiked(liked);
                  }
                  if (quoteModels != null) {
                    // The adapter, its list and the flipper are only touched on the UI thread.
                    runOnUiThread(
                        new Runnable() {
                          @Override
                          public void run() {
                            quoteModelList.addAll(quoteModels);
                            quoteAdapter.notifyDataSetChanged();
                            if (quoteModelList.size() != 0) {
                              // A null result leaves the flipper as it is.
                              viewFlipper.setDisplayedChild(Constant.MODE_DISPLAY);
                            } else {
                              viewFlipper.setDisplayedChild(Constant.MODE_NO_DATA);
                            }
                          }
                        });
                  }
                }
              }
            })
        .start();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.item_back:
        onBackPressed();
        break;
      case R.id.imv_format_text:
        // On return from settings, onStart runs and the list is redrawn.
        startActivity(new Intent(ListQuotesActivity.this, SettingActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        break;
      case R.id.imv_change_background:
        // The only action for this button is a rebind of every row.
        quoteAdapter.notifyDataSetChanged();
        break;
    }
  }

  private void showToast(String msg) {
    // Cancelling the previous toast stops quick repeated messages from queuing one after another.
    if (toast != null) {
      toast.cancel();
    }
    this.toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
    this.toast.show();
  }

  private Intent getSharingIntent(File file) {
    Uri imgUri;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      imgUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
    } else {
      imgUri = Uri.fromFile(file);
    }
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("image/jpeg");
    intent.putExtra(Intent.EXTRA_TEXT, "English Story Book");
    intent.putExtra(Intent.EXTRA_STREAM, imgUri);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    return intent;
  }

  @Override
  public void onItemShareQuote(int position) {
    // An out-of-range position or a null model does nothing.
    if (position < quoteModelList.size()) {
      QuoteModel model = quoteModelList.get(position);
      if (model != null) {
        // The image is looked up by the name the card was saved under, so quote 42 maps to
        // "img42.jpg".
        File file = fileUtil.getFileByName("img" + model.getId() + ".jpg");
        // Only cards already saved under that name can be shared; otherwise the user sees a toast.
        if (file.exists()) {
          Intent shareIntent = getSharingIntent(file);
          startActivity(
              Intent.createChooser(shareIntent, getResources().getText(R.string.send_to)));
        } else {
          showToast("File not found!");
        }
      }
    }
  }

	private void loadBanner() {
		bannerLayout = findViewById(R.id.layout_banner);
		// Both banner kinds get a white background with 24 pixels of padding above and below.
		bannerLayout.setBackgroundColor(Color.WHITE);
		bannerLayout.setPadding(0, 24, 0, 24);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The image URL takes priority. AdMob is used only when no image URL is set, and with
		// neither setting the banner area is hidden.
		if (str_BimgUrl.equals("")){
			if(str_BAdmob.equals("")){
				bannerLayout.setVisibility(View.GONE);
			}else{
				loadBannerAdmob();
			}
		}else{
			// The image view is created before the thread starts and before the click listener is
			// set below. That lets the listener attach while the download is still running.
			bannerImageView = new ImageView(this);
			Thread imgThread = new Thread() {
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
						// Each bitmap pixel is treated as one dp, so on a screen with density 3.0
						// a 320x50 image is scaled to 960x150 pixels. A body that is not an image
						// decodes to null and is left so.
						if (bannerBitmap != null) {
							int dpWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bannerBitmap.getWidth(),getResources().getDisplayMetrics());
							int dpheight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bannerBitmap.getHeight(),getResources().getDisplayMetrics());
							bannerBitmap = Bitmap.createScaledBitmap(bannerBitmap, dpWidth, dpheight, true);
						}
					} catch (MalformedURLException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					// The bitmap is set on the UI thread once the download has ended, so the
					// screen never waits for it. Without an image the banner area is hidden, as
					// it is when a banner ad fails.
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
			imgThread.start();

			//LINK
			PackageManager pm = getPackageManager();
			Intent launchIntent = null;

            // getLaunchIntentForPackage returns null when the package is not installed. That case,
            // like an empty or "default" link type, falls back to the plain link below.
            if(!str_BlinkType.equals(""))
                launchIntent = pm.getLaunchIntentForPackage(str_BlinkType);
			try {
				// One intent is shared by whichever listener is set, and each tap sets its data
				// again before starting it.
				final Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
				// The fallback opens the link with a plain ACTION_VIEW intent and lets the system
				// pick the handler. NEW_TASK is required because the activity is started from the
				// application context.
				if (str_BlinkType == null || str_BlinkType.equals("") || str_BlinkType.equals("default") || launchIntent == null) {
					bannerImageView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							intent.setData(Uri.parse(str_BlinkUrl));
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							getApplicationContext().startActivity(intent);
						}
					});
				} else {
					String pkgName = "";
					// Only four package names are recognised. Any other installed package leaves
					// pkgName empty and sets no listener, so tapping the image does nothing.
					switch(str_BlinkType) {
						case "com.android.chrome":
							pkgName = "com.android.chrome";
							break;
						case "net.daum.android.daum":
							pkgName = "net.daum.android.daum";
							break;
						case "com.nhn.android.search":
							pkgName = "com.nhn.android.search";
							break;
						case "com.sec.android.app.sbrowser":
							pkgName = "com.sec.android.app.sbrowser";
							break;
					}
					// This package gets the link URL-encoded inside a custom-scheme URI instead of
					// a package-restricted intent. URLEncoder.encode with a charset name declares
					// an exception, which the catch below absorbs.
					if (pkgName.equals("com.nhn.android.search")) {
						String opneNaver = "naversearchapp://inappbrowser?url=" + URLEncoder.encode(str_BlinkUrl, "UTF-8") + "&target=new&version=6";
						bannerImageView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								intent.setData(Uri.parse(opneNaver));
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								getApplicationContext().startActivity(intent);
							}
						});
					} else if (pkgName.equals("net.daum.android.daum")) {
						// Each of the other recognised packages receives the link URL as is,
						// restricted to that package through setPackage.
						bannerImageView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								intent.setData(Uri.parse(str_BlinkUrl));
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.setPackage("net.daum.android.daum");
								getApplicationContext().startActivity(intent);
							}
						});
					} else if (pkgName.equals("com.sec.android.app.sbrowser")) {
						bannerImageView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								intent.setData(Uri.parse(str_BlinkUrl));
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.setPackage("com.sec.android.app.sbrowser");
								getApplicationContext().startActivity(intent);
							}
						});
					}
					else if (pkgName.equals("com.android.chrome")) {
						bannerImageView.setOnClickListener(new View.OnClickListener() {
							@Override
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
				// Exceptions are only printed; the image still shows, but it may have no click
				// listener.
				e.printStackTrace();
			}
		}
	}
	private void loadBannerAdmob() {
		String str_AdUintId = "";
		// str_BAdmob holds comma-separated ad unit ids, and trimming allows spaces after the
		// commas: "a, b" gives "a" and "b".
		String [] ids = str_BAdmob.split(",");
		List<String> list = new ArrayList<String>() ;
		for (int i=0; i < ids.length; i++) {
			list.add(ids[i].trim());
		}
		// shuffle
		Collections.shuffle(list);
		if(list.size()>0)
			str_AdUintId = list.get(0);
		bannerAdmob = new AdView(this);
		// SMART_BANNER sizes the ad to the width of the screen.
		bannerAdmob.setAdSize(AdSize.SMART_BANNER);
		bannerAdmob.setAdUnitId(str_AdUintId);
		bannerAdmob.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// The ad view is added only after a successful load, so the layout stays empty
				// until then. A refresh loads again into the view that is already attached.
				if (bannerAdmob.getParent() == null) {
					bannerLayout.addView(bannerAdmob);
				}
			}
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				// A failed load hides the whole area. onAdLoaded never changes visibility, so the
				// area stays hidden even if a later load succeeds.
				bannerLayout.setVisibility(View.GONE);
			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();
		bannerAdmob.loadAd(adRequest);
	}
}
