/*
 * Finds the fragment's content text view and scroll view in its inflated layout and stores them in
 * the fragment's fields. unbind sets both fields to null once and throws IllegalStateException if
 * called again.
 */
package quadetix.storiesbook.englishnovelbooks1.read_book_screen.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import quadetix.storiesbook.englishnovelbooks1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReadBookFragment_ViewBinding implements Unbinder {
  private ReadBookFragment target;

  @UiThread
  public ReadBookFragment_ViewBinding(ReadBookFragment target, View source) {
    this.target = target;

    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    // Each lookup throws if its id is missing from the layout or the view there has a different
    // type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ReadBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
    target.scrollView = null;
  }
}
