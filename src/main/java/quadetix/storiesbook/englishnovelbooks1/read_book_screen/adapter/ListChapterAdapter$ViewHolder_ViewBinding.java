/*
 * Copies the chapter row's text view from a row's inflated view into the holder's txtContent
 * field, and unbind clears that field once. A second call to unbind throws IllegalStateException.
 */
package quadetix.storiesbook.englishnovelbooks1.read_book_screen.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import quadetix.storiesbook.englishnovelbooks1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListChapterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListChapterAdapter.ViewHolder target;

  @UiThread
  public ListChapterAdapter$ViewHolder_ViewBinding(ListChapterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when txt_content is missing or is
    // not a TextView.
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ListChapterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
  }
}
