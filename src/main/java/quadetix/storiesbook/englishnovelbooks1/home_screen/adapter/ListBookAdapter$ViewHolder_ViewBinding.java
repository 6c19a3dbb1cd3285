/*
 * Fills and clears the five view fields of a ListBookAdapter.ViewHolder. The constructor looks up
 * each view in the row by resource id and assigns it. unbind sets all five back to null and can
 * run once per instance, since a second call finds target already cleared and throws.
 */
package quadetix.storiesbook.englishnovelbooks1.home_screen.adapter;

import android.view.View;
import android.widget.TextView;

import quadetix.storiesbook.englishnovelbooks1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

public class ListBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListBookAdapter.ViewHolder target;

  /**
   * source must be the inflated row layout, because each lookup is required and typed: a missing
   * id or a view of another class stops construction.
   */
  public ListBookAdapter$ViewHolder_ViewBinding(ListBookAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imvBook = Utils.findRequiredViewAsType(source, R.id.imv_book, "field 'imvBook'", RoundedImageView.class);
    target.txtBookTitle = Utils.findRequiredViewAsType(source, R.id.txt_book_name, "field 'txtBookTitle'", TextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txt_author, "field 'txtAuthor'", TextView.class);
    target.txtViewCount = Utils.findRequiredViewAsType(source, R.id.txt_view, "field 'txtViewCount'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ListBookAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBook = null;
    target.txtBookTitle = null;
    target.txtAuthor = null;
    target.txtViewCount = null;
    target.txtStatus = null;
  }
}
