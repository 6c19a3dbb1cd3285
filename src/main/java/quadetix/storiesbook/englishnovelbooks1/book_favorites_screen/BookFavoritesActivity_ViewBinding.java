/*
 * Looks up the favourites screen's four views by id under a root view, which is the window's decor
 * view by default. It stores them into the activity's package-visible fields and clears those
 * fields again in unbind. The activity may use the fields only between binding and unbind, so code
 * that runs after unbind would find them null.
 */
package quadetix.storiesbook.englishnovelbooks1.book_favorites_screen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishnovelbooks1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the favourites screen's view fields from its layout and clears them on unbind.
 */
public class BookFavoritesActivity_ViewBinding implements Unbinder {
    private BookFavoritesActivity target;

    @UiThread
    public BookFavoritesActivity_ViewBinding(BookFavoritesActivity target) {
        // Passes the decor view to the two-argument form, so setContentView must already have run
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookFavoritesActivity_ViewBinding(BookFavoritesActivity target, View source) {
        this.target = target;

        target.itemBack = Utils.findRequiredViewAsType(source, R.id.item_back, "field 'itemBack'", LinearLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookFavoritesActivity target = this.target;
        // Unbinding twice throws. The target is set to null before the fields are cleared, so any
        // later call sees null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemBack = null;
        target.txtTitle = null;
        target.viewFlipper = null;
        target.recyclerView = null;
    }
}
