/*
 * Connects a quote row's view fields to the views inside an inflated row layout, and clears them
 * again on unbind. The constructor looks up each view by its id under the given root and stores it
 * in the matching holder field. unbind nulls every one of those fields and drops the holder
 * reference, so it may be called only once per binding.
 */
package quadetix.storiesbook.englishnovelbooks1.list_quotes_screen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import quadetix.storiesbook.englishnovelbooks1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListQuoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListQuoteAdapter.ViewHolder target;

  public ListQuoteAdapter$ViewHolder_ViewBinding(ListQuoteAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // the view has another type, so layout ids and field types must stay in step.
    target.imvBackground = Utils.findRequiredViewAsType(source, R.id.imv_background, "field 'imvBackground'", ImageView.class);
    target.txtQuote = Utils.findRequiredViewAsType(source, R.id.txt_quote, "field 'txtQuote'", TextView.class);
    target.txtLike = Utils.findRequiredViewAsType(source, R.id.txt_like, "field 'txtLike'", TextView.class);
    target.imvHeart = Utils.findRequiredViewAsType(source, R.id.imv_heart, "field 'imvHeart'", ImageView.class);
    target.itemLike = Utils.findRequiredViewAsType(source, R.id.item_like, "field 'itemLike'", LinearLayout.class);
    target.itemSave = Utils.findRequiredViewAsType(source, R.id.item_save, "field 'itemSave'", LinearLayout.class);
    target.itemCopy = Utils.findRequiredViewAsType(source, R.id.item_copy, "field 'itemCopy'", LinearLayout.class);
    target.itemShare = Utils.findRequiredViewAsType(source, R.id.item_share, "field 'itemShare'", LinearLayout.class);
    target.imvDelete = Utils.findRequiredViewAsType(source, R.id.imv_delete, "field 'imvDelete'", ImageView.class);
    target.layoutQuoteContainer = Utils.findRequiredViewAsType(source, R.id.layout_quote_container, "field 'layoutQuoteContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListQuoteAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBackground = null;
    target.txtQuote = null;
    target.txtLike = null;
    target.imvHeart = null;
    target.itemLike = null;
    target.itemSave = null;
    target.itemCopy = null;
    target.itemShare = null;
    target.imvDelete = null;
    target.layoutQuoteContainer = null;
  }
}
