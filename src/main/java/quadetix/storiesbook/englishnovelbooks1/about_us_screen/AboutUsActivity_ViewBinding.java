/*
 * Fills the about screen's three view fields from a root view, which is the window's decor view by
 * default, and sets them back to null in unbind. Utils.findRequiredViewAsType fails when an id is
 * missing or the view has another type, and the quoted field name appears in that error.
 */
package quadetix.storiesbook.englishnovelbooks1.about_us_screen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import quadetix.storiesbook.englishnovelbooks1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the about screen's view fields from its layout and clears them on unbind.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target) {
        // Searches the whole window, so it only works once the activity's content view has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        target.itemBack = Utils.findRequiredViewAsType(source, R.id.item_back, "field 'itemBack'", LinearLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second unbind throws instead of clearing the fields again. The target is set to null
        // before the fields are cleared, so this check catches any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemBack = null;
        target.txtTitle = null;
        target.txtContent = null;
    }
}
