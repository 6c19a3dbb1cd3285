/*
 * Connects the favourites screen's fields to views by id and clears them on unbind. The
 * one-argument constructor searches the activity window's whole decor view, while the two-argument
 * one accepts any root view. unbind nulls the four fields and may run only once.
 */
package quadetix.storiesbook.englishnovelbooks1.my_quote_favorite_screen;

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

public class MyQuoteFavoriteActivity_ViewBinding implements Unbinder {
  private MyQuoteFavoriteActivity target;

  @UiThread
  public MyQuoteFavoriteActivity_ViewBinding(MyQuoteFavoriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuoteFavoriteActivity_ViewBinding(MyQuoteFavoriteActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, with the field's name in the message.
    target.itemBack = Utils.findRequiredViewAsType(source, R.id.item_back, "field 'itemBack'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuoteFavoriteActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBack = null;
    target.txtTitle = null;
    target.viewFlipper = null;
    target.recyclerView = null;
  }
}
