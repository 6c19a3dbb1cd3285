/*
 * Fills the image and title fields of the same-author list's ViewHolder from an item view, and
 * clears them on unbind.
 */
package quadetix.storiesbook.englishnovelbooks1.book_info_screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import quadetix.storiesbook.englishnovelbooks1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListBookSameAuthorAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ListBookSameAuthorAdapter.ViewHolder target;

    public ListBookSameAuthorAdapter$ViewHolder_ViewBinding(ListBookSameAuthorAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws, naming the field, if the item layout lacks either id or holds a different view
        // type there.
        target.imvBook = Utils.findRequiredViewAsType(source, R.id.imv_book, "field 'imvBook'", ImageView.class);
        target.txtBookTitle = Utils.findRequiredViewAsType(source, R.id.txt_book_title, "field 'txtBookTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Only one unbind is allowed; a second call throws because target is already null.
        ListBookSameAuthorAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imvBook = null;
        target.txtBookTitle = null;
    }
}
