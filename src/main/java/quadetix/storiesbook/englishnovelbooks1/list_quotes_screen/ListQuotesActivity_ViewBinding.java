/*
 * Assigns and clears the seven view fields of a ListQuotesActivity. The one-argument constructor
 * searches from the window's decor view, so it needs the layout in place, which onCreate's
 * setContentView provides before init binds. Each lookup is required and typed, so a missing id or
 * a view of another class stops binding. unbind nulls every field and may run only once per
 * instance; a second call throws IllegalStateException because target has already been cleared.
 */
package quadetix.storiesbook.englishnovelbooks1.list_quotes_screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishnovelbooks1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListQuotesActivity_ViewBinding implements Unbinder {
  private ListQuotesActivity target;

  public ListQuotesActivity_ViewBinding(ListQuotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field, bannerLayout included, is assigned here. loadBanner then looks bannerLayout up
   * again by the same id, so both lookups point at one view.
   */
  public ListQuotesActivity_ViewBinding(ListQuotesActivity target, View source) {
    this.target = target;

    target.itemBack = Utils.findRequiredViewAsType(source, R.id.item_back, "field 'itemBack'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imvFormatText = Utils.findRequiredViewAsType(source, R.id.imv_format_text, "field 'imvFormatText'", ImageView.class);
    target.imvChangeBackground = Utils.findRequiredViewAsType(source, R.id.imv_change_background, "field 'imvChangeBackground'", ImageView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
	  target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'bannerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ListQuotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBack = null;
    target.txtTitle = null;
    target.imvFormatText = null;
    target.imvChangeBackground = null;
    target.viewFlipper = null;
    target.recyclerView = null;
	  target.bannerLayout = null;
  }
}
