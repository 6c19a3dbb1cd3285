package quadetix.storiesbook.englishnovelbooks1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import quadetix.storiesbook.englishnovelbooks1.database.DBContext;

/**
 * Base of the app's tests: each test starts from the database asset, and the app's background
 * threads are waited for by idling the main looper until a condition holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void resetSingletons() throws Exception {
        Field field = DBContext.class.getDeclaredField("instance");
        field.setAccessible(true);
        DBContext dbContext = (DBContext) field.get(null);
        if (dbContext != null) {
            dbContext.close();
            field.set(null, null);
        }
        Glide.tearDown();
        // FileProvider keeps the roots of the first app it served, whose folders are gone now.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Runs the main looper, 10 ms of the clock at a time, so animations and timers move on too.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached");
    }

    /**
     * Waits until the drawer has slid fully open or shut. The host draws no frames, so the slide
     * is moved on as a draw pass would move it; the drawer reports a close from a posted runnable.
     */
    protected static void waitForDrawer(DrawerLayout drawer, boolean open) {
        waitUntil(() -> {
            drawer.computeScroll();
            return open ? drawer.isDrawerOpen(Gravity.LEFT) : !drawer.isDrawerVisible(Gravity.LEFT);
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The texts of every TextView under the view, in layout order.
     */
    protected static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        if (view instanceof TextView) {
            list.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return list;
    }

    /**
     * The texts of each row the adapter would show, bound through the adapter itself.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static List<List<String>> rows(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(texts(holder.itemView));
        }
        return rows;
    }

    /**
     * Stores settings as the splash stores the config it downloads.
     */
    protected static void store(String... keysAndValues) {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("englishnovelbooks", 0).edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        editor.commit();
    }

    /**
     * A screen's banner strip, opened by the given call: an image that downloads slowly arrives after
     * the screen is shown, a page that is not an image hides the banner, and an ad stays attached
     * once when it loads again, as a refresh does.
     */
    protected static void checkBanner(Supplier<? extends Activity> open, int bannerId) throws Exception {
        try (ImageServer server = new ImageServer()) {
            store("banner_img_url", server.url("slow-banner.png"));
            LinearLayout banner = open.get().findViewById(bannerId);
            assertEquals(0, banner.getChildCount());
            server.release.countDown();
            waitUntil(() -> banner.getChildCount() == 1);
            assertNotNull(((ImageView) banner.getChildAt(0)).getDrawable());

            // As on a device, a body that is not an image decodes to null.
            ShadowBitmapFactory.setAllowInvalidImageData(false);
            store("banner_img_url", server.url("banner.html"));
            LinearLayout noImage = open.get().findViewById(bannerId);
            waitUntil(() -> noImage.getVisibility() == View.GONE);
        }
        store("banner_img_url", "", "banner_admob", "local-banner-1");
        LinearLayout ad = open.get().findViewById(bannerId);
        waitUntil(() -> ad.getChildCount() == 1);
        ((AdView) ad.getChildAt(0)).loadAd(new AdRequest.Builder().build());
        waitUntil(() -> true);
        assertEquals(1, ad.getChildCount());
    }

    protected static DBContext db() {
        return DBContext.getInstance(RuntimeEnvironment.getApplication());
    }
}
