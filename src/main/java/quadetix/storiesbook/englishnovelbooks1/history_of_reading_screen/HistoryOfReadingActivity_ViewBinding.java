/*
 * Connects HistoryOfReadingActivity's four view fields to the views in its layout and releases
 * them through ButterKnife's Unbinder. The one-argument constructor looks views up from the
 * activity window's decor view, so setContentView must already have run, as it does before
 * ButterKnife.bind in init.
 */
package quadetix.storiesbook.englishnovelbooks1.history_of_reading_screen;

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

public class HistoryOfReadingActivity_ViewBinding implements Unbinder {
    private HistoryOfReadingActivity target;

    @UiThread
    public HistoryOfReadingActivity_ViewBinding(HistoryOfReadingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryOfReadingActivity_ViewBinding(HistoryOfReadingActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent or the view has
        // another type.
        target.itemBack = Utils.findRequiredViewAsType(source, R.id.item_back, "field 'itemBack'", LinearLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryOfReadingActivity target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemBack = null;
        target.txtTitle = null;
        target.viewFlipper = null;
        target.recyclerView = null;
    }
}
