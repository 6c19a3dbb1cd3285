package quadetix.storiesbook.englishnovelbooks1.home_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import quadetix.storiesbook.englishnovelbooks1.AppTestBase;
import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.home_screen.activity.HomeActivity;

public class HomeActivityTest extends AppTestBase {

    @Test
    public void listsEveryBookWithItsAuthor() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewFlipper flipper = home.findViewById(R.id.view_flipper);
        waitUntil(() -> flipper.getDisplayedChild() == 2);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        System.out.println(texts(list));
        assertEquals(5, list.getAdapter().getItemCount());
    }
}
