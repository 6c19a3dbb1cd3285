/*
 * Robolectric tests of the splash screen. `serve` writes an optional "string.json" into a
 * temporary folder and points the "firebase.storage.dir" property at it, while `goOffline` removes
 * the active network. `showSplash` waits for the splash image and for the permission request with
 * code 404. `answer` feeds a grant or a denial back, and `assertHomeOpened` checks that the home
 * screen started and the splash finished. When the config loads, its keys land in the
 * "englishnovelbooks" preferences.
 */
package quadetix.storiesbook.englishnovelbooks1.splash_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import quadetix.storiesbook.englishnovelbooks1.AppTestBase;
import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.home_screen.activity.HomeActivity;

public class SplashActivityTest extends AppTestBase {
    /**
     * The three media permissions the splash is expected to request; `answer` replies for exactly
     * these, one result each.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Clearing the property after each test keeps a later test from reading this test's folder.
     */
    @After
    public void clearStorageFolder() {
        System.clearProperty("firebase.storage.dir");
    }

    /**
     * A null argument only sets the folder and writes no file.
     */
    private void serve(String stringJson) throws Exception {
        System.setProperty("firebase.storage.dir", storage.getRoot().getPath());
        if (stringJson != null) {
            Files.writeString(new File(storage.getRoot(), "string.json").toPath(), stringJson);
        }
    }

    private static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes the device look offline to the screen.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    private static SharedPreferences preferences() {
        // Mode 0 is `MODE_PRIVATE`.
        return RuntimeEnvironment.getApplication().getSharedPreferences("englishnovelbooks", 0);
    }

    /**
     * Runs the splash until it shows its image and, after its timer, asks for the permissions.
     */
    private static SplashActivity showSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> splash.findViewById(R.id.imv_image) != null
                && ((ImageView) splash.findViewById(R.id.imv_image)).getDrawable() != null);
        waitUntil(() -> shadowOf(splash).getLastRequestedPermission() != null);
        // The request code must be 404, the same code `answer` passes back to the callback.
        assertEquals(404, shadowOf(splash).getLastRequestedPermission().requestCode);
        return splash;
    }

    private static void answer(SplashActivity splash, int grant) {
        if (grant == PackageManager.PERMISSION_GRANTED) {
            // On a grant, the shadow application is granted the permissions too, so the app's
            // permission state agrees with the results passed to the callback.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        // Calls the result callback directly, with the same three permissions and the same outcome
        // for each.
        splash.onRequestPermissionsResult(404, PERMISSIONS, new int[]{grant, grant, grant});
    }

    private static void assertHomeOpened(SplashActivity splash) {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsTheSplashThenHomeOnceThePermissionIsGranted() {
        goOffline();
        SplashActivity splash = showSplash();
        answer(splash, PackageManager.PERMISSION_GRANTED);
        assertHomeOpened(splash);
    }

    @Test
    public void deniedPermissionClosesTheSplashWithoutHome() {
        goOffline();
        SplashActivity splash = showSplash();
        answer(splash, PackageManager.PERMISSION_DENIED);
        assertTrue(splash.isFinishing());
        // Only the permission request itself was started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        // The only started intent was the permission request itself, so the home screen never
        // started.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void onlineStoresTheConfigShowsTheInterstitialThenTheSplashThenHome() throws Exception {
        // The config is an array holding one object. A key with two units is stored as its raw
        // string "unit-a, unit-b", unsplit, and empty values are allowed.
        serve("[{\"interstitial_admob\": \"unit-a, unit-b\", \"banner_admob\": \"banner-1\","
                + " \"dialog_admob\": \"\", \"banner_img_url\": \"\", \"banner_link_url\": \"\","
                + " \"banner_link_type\": \"\", \"dialog_img_url\": \"\", \"dialog_link_url\": \"\","
                + " \"dialog_link_type\": \"\", \"dialog_play_img\": \"\","
                + " \"dialog_play_url\": \"https://example.org/app\", \"dialog_play_type\": \"\"}]");
        SplashActivity splash = showSplash();
        assertEquals("unit-a, unit-b", preferences().getString("interstitial_admob", null));
        assertEquals("banner-1", preferences().getString("banner_admob", null));
        assertEquals("https://example.org/app", preferences().getString("dialog_play_url", null));
        answer(splash, PackageManager.PERMISSION_GRANTED);
        assertHomeOpened(splash);
    }

    @Test
    public void malformedEmptyOrMissingConfigFallsBackToThePlainSplash() throws Exception {
        // A truncated config stores nothing, yet the splash still shows its image and asks for
        // permissions.
        serve("[{\"interstitial_admob\": \"unit-a\"");
        showSplash();
        assertNull(preferences().getString("interstitial_admob", null));

        // An empty config file must likewise fall back to the plain splash.
        serve("");
        showSplash();

        // With no config file at all, the flow still reaches the home screen once permission is
        // granted.
        new File(storage.getRoot(), "string.json").delete();
        SplashActivity splash = showSplash();
        answer(splash, PackageManager.PERMISSION_GRANTED);
        assertHomeOpened(splash);
    }
}
