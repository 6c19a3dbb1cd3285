/*
 * Runs the app from launch to the home screen in a single test, then prints what Home shows
 * instead of asserting on it. The splash is built and the main looper is advanced in 100 ms steps
 * until the splash asks for permissions. The three media read permissions are then granted twice,
 * once on the shadow application and once through the activity's own result callback. The
 * HomeActivity intent that the splash starts is replayed into a new HomeActivity. Once the book
 * list and both category lists are filled, the test prints the stored interstitial value, the
 * books, the list and banner heights in dp, and both category lists.
 */
package quadetix.storiesbook.englishnovelbooks1;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import quadetix.storiesbook.englishnovelbooks1.home_screen.activity.HomeActivity;
import quadetix.storiesbook.englishnovelbooks1.splash_screen.SplashActivity;

/**
 * The README's start command: Robolectric plays the phone. It launches the launcher activity, lets
 * the splash run (config from the storage folder, interstitial, 2 s timer), answers the permission
 * request as a user tapping Allow, opens Home as the splash asks and prints what Home shows.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String[] permissions = {Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};
        // Each poll moves the main looper 100 ms forward in virtual time, so the splash's timers
        // and posted work can run. The loop ends at the first permission request, whatever
        // permission it names.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(splash).getLastRequestedPermission() != null;
        });
        // Granting on the shadow application means later permission checks also see the grant.
        // Calling the callback alone would only report the result to the splash.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // The results array must match the permissions array entry by entry, with one
        // PERMISSION_GRANTED for each permission.
        splash.onRequestPermissionsResult(404, permissions, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // getNextStartedActivity takes the recorded intent off the queue. If the splash started
        // nothing it returns null, and the next line then fails with a NullPointerException rather
        // than an assertion message.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName().equals(HomeActivity.class.getName()));

        // Building Home from the splash's own intent keeps any extras the splash put on it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ViewFlipper flipper = home.findViewById(R.id.view_flipper);
        RecyclerView categories = home.findViewById(R.id.recycler_view_category);
        RecyclerView quotes = home.findViewById(R.id.recycler_view_quote);
        // The other Home tests also wait for flipper child 2 before they read rows. The item
        // counts stop the test from printing category lists that are still empty.
        waitUntil(() -> flipper.getDisplayedChild() == 2 && categories.getAdapter().getItemCount() > 0
                && quotes.getAdapter().getItemCount() > 0);

        // The value is read straight from the preferences file with an empty default, so a missing
        // value prints nothing after the equals sign.
        System.out.println("Config read from the storage folder: interstitial_admob = "
                + home.getSharedPreferences("englishnovelbooks", 0).getString("interstitial_admob", ""));
        System.out.println("Home shows these books:");
        for (List<String> row : rows(home.findViewById(R.id.recycler_view))) {
            System.out.println("  " + row.get(0) + " by " + row.get(1));
        }
        // View heights are in pixels. Dividing by density and rounding gives dp: for example, 1080
        // px at density 3.0 prints 360 dp.
        float density = home.getResources().getDisplayMetrics().density;
        // getChildAt(0) is null when the banner strip has no child. In that case the message
        // leaves out the banner part.
        View banner = ((ViewGroup) home.findViewById(R.id.layout_main_banner)).getChildAt(0);
        System.out.println("The book list is " + Math.round(home.findViewById(R.id.recycler_view).getHeight() / density)
                + " dp high" + (banner == null ? "" : ", above a banner of " + Math.round(banner.getHeight() / density) + " dp"));
        System.out.println("Book categories:");
        for (List<String> row : rows(categories)) {
            System.out.println("  " + row.get(0));
        }
        System.out.println("Quote categories:");
        for (List<String> row : rows(quotes)) {
            System.out.println("  " + row.get(0));
        }
    }
}
