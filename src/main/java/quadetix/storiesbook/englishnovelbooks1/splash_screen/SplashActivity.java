/*
 * Launch screen that decides, before any content appears, whether to fetch remote ad settings and
 * whether to show an interstitial ad. When online it downloads string.json from Firebase Storage,
 * saves its values into the "englishnovelbooks" preferences, and then either loads an interstitial
 * or goes straight on; when offline, or on any download or parse failure, it goes straight on.
 * Every path ends in startActivity, which shows the splash image, waits two seconds, then checks
 * storage or media permissions. HomeActivity opens only once those permissions are held or
 * granted; a denial finishes the activity.
 */
package quadetix.storiesbook.englishnovelbooks1.splash_screen;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.home_screen.activity.HomeActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.imv_image)
    ImageView imvImageSplash;
    SharedPreferences sharedPref;
    private String[] permissions;
    /**
     * Start as empty strings, so an empty JSON array leaves str_IAdmob equal to "" and the ad step
     * is skipped.
     */
    private String str_IAdmob="",str_BAdmob="",str_DAdmob="",str_BimgUrl="",str_BlinkUrl="",str_BlinkType="";
    private String str_DimgUrl="",str_DlinkUrl="",str_DlinkType="",str_playImg="",str_playUrl="",str_playType="";
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty listener ignores completion; the code below runs at once without waiting for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Offline launches skip the download, so previously saved preference values stay as they
        // were.
        if (!isOnline(SplashActivity.this)) {
            startActivity();
        } else {
            loadStorage(SplashActivity.this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void init() {
        ButterKnife.bind(this);
        // API 33 and above use the per-media read permissions; older versions use external storage
        // read and write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
    }

    private void goToHomeScreen() {
        startActivity(new Intent(this, HomeActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Finishing removes the splash from the back stack, so pressing back in HomeActivity does
        // not return here.
        finish();
    }

    /**
     * Returns true when context or permissions is null, or when every entry is granted; the first
     * denied entry returns false at once.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private void ensurePermission() {
        if (!hasPermissions(SplashActivity.this, permissions)) {
            // Request code 404 must match the check in onRequestPermissionsResult, or the result
            // would be ignored.
            ActivityCompat.requestPermissions(this, permissions, 404);
        } else {
            goToHomeScreen();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are passed to super only, with no navigation.
        if (requestCode == 404) {
            // An interrupted request delivers no results
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goToHomeScreen();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void startActivity() {
        setContentView(R.layout.activity_splash);
        // Must run before the timer and Glide: it binds imvImageSplash and fills permissions,
        // which ensurePermission reads after two seconds.
        init();

        // Runs for 2000 ms in total; the 1000 ms ticks do nothing and only onFinish matters.
        new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                ensurePermission();
            }

        }.start();

        // Loads the bundled splash drawable into the view bound by init.
        Glide.with(this).load(R.drawable.img_splash_screen).into(imvImageSplash);
    }

    private void loadStorage (Context context) {
        final FirebaseStorage storage = FirebaseStorage.getInstance();

        StorageReference reference = storage.getReference().child("string.json");
        // 1024 * 1024 = 1,048,576 bytes; getBytes fails for a larger file, which takes the failure
        // path and shows the splash.
        final long oneMB = 1024 * 1024;

        reference.getBytes(oneMB).addOnSuccessListener(new OnSuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                // Decodes with the platform default charset.
                String strings = new String(bytes);
                if (!strings.isEmpty()) {
                    try {
                        JSONArray jsonArray = new JSONArray(strings);
                        Log.i("mixer", "jsonArray : " + jsonArray);
                        // Each element overwrites every field, so with two objects only the second
                        // one's values are saved; getString throws on a missing key, which lands
                        // in the catch below.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            str_IAdmob = jsonObject.getString("interstitial_admob");
                            str_BAdmob = jsonObject.getString("banner_admob");
                            str_DAdmob = jsonObject.getString("dialog_admob");
                            str_BimgUrl = jsonObject.getString("banner_img_url");
                            str_BlinkUrl = jsonObject.getString("banner_link_url");
                            str_BlinkType = jsonObject.getString("banner_link_type");
                            str_DimgUrl = jsonObject.getString("dialog_img_url");
                            str_DlinkUrl = jsonObject.getString("dialog_link_url");
                            str_DlinkType = jsonObject.getString("dialog_link_type");
                            str_playImg = jsonObject.getString("dialog_play_img");
                            str_playUrl = jsonObject.getString("dialog_play_url");
                            str_playType = jsonObject.getString("dialog_play_type");
                        }

                        // Preference keys are the same as the JSON key names.
                        sharedPref = context.getSharedPreferences("englishnovelbooks", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        if (str_IAdmob != null) editor.putString("interstitial_admob", str_IAdmob);
                        if (str_BAdmob != null) editor.putString("banner_admob", str_BAdmob);
                        if (str_DAdmob != null) editor.putString("dialog_admob", str_DAdmob);
                        if (str_BimgUrl != null) editor.putString("banner_img_url", str_BimgUrl);
                        if (str_BlinkUrl != null) editor.putString("banner_link_url", str_BlinkUrl);
                        if (str_BlinkType != null) editor.putString("banner_link_type", str_BlinkType);
                        if (str_DimgUrl != null) editor.putString("dialog_img_url", str_DimgUrl);
                        if (str_DlinkUrl != null) editor.putString("dialog_link_url", str_DlinkUrl);
                        if (str_DlinkType != null) editor.putString("dialog_link_type", str_DlinkType);
                        if (str_playImg != null) editor.putString("dialog_play_img", str_playImg);
                        if (str_playUrl != null) editor.putString("dialog_play_url", str_playUrl);
                        if (str_playType != null) editor.putString("dialog_play_type", str_playType);
                        // commit writes synchronously, so the values are stored before the ad or
                        // splash step starts.
                        editor.commit();

                        // An empty interstitial value in the config, or an empty array, skips the
                        // ad and shows the splash.
                        if (str_IAdmob.equals("")) {
                            startActivity();
                        } else {
                            loadInterstialAdmob();
                        }
                    } catch (Exception e) {
                        // Malformed config: continue without it
                        startActivity();
                    }
                } else {
                    // An empty config file: continue without it, too.
                    startActivity();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                startActivity();
            }
        });
    }

    @SuppressWarnings("deprecation")
    private boolean isOnline(Context context) {
        ConnectivityManager conManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conManager.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    private void loadInterstialAdmob () {
        // Treats the value as a comma-separated list of ad unit ids: "a, b" becomes ["a", "b"]
        // after trimming, and shuffling picks one of them at random.
        String[] strings = str_IAdmob.split(",");

        List<String> list = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            list.add(strings[i].trim());
        }
        Collections.shuffle(list);
        // The size check matters: an input of "," splits into zero elements, so an empty id is
        // passed instead of calling get(0).
        InterstitialAd.load(SplashActivity.this, list.size()>0 ? list.get(0) : "", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                mInterstitialAd.show(SplashActivity.this);
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        mInterstitialAd = null;
                        // The splash and permission flow starts only after the ad closes.
                        startActivity();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        mInterstitialAd = null;
                        startActivity();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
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

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd = null;
                // A failed load still continues to the splash, so the user is never left on a
                // blank screen.
                startActivity();
            }
        });
    }
}
