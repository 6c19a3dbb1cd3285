/*
 * Connects each annotated view field of BookInfoActivity to its view in the layout, and clears the
 * fields again. The constructor looks up every id inside a source view and stores the result on
 * the activity. unbind nulls the same fields and may run only once per instance.
 */
package quadetix.storiesbook.englishnovelbooks1.book_info_screen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishnovelbooks1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

public class BookInfoActivity_ViewBinding implements Unbinder {
    private BookInfoActivity target;

    public BookInfoActivity_ViewBinding(BookInfoActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public BookInfoActivity_ViewBinding(BookInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has a different
        // type. The layout and these field types must therefore stay in step.
        target.itemBack = Utils.findRequiredViewAsType(source, R.id.item_back, "field 'itemBack'", LinearLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.imvBook = Utils.findRequiredViewAsType(source, R.id.imv_book, "field 'imvBook'", RoundedImageView.class);
        target.txtBookName = Utils.findRequiredViewAsType(source, R.id.txt_book_name, "field 'txtBookName'", TextView.class);
        target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txt_author, "field 'txtAuthor'", TextView.class);
        target.txtChapter = Utils.findRequiredViewAsType(source, R.id.txt_chapter, "field 'txtChapter'", TextView.class);
        target.txtReference = Utils.findRequiredViewAsType(source, R.id.txt_reference, "field 'txtReference'", TextView.class);
        target.txtView = Utils.findRequiredViewAsType(source, R.id.txt_view, "field 'txtView'", TextView.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageView.class);
        target.btnReadBook = Utils.findRequiredViewAsType(source, R.id.btn_read_book, "field 'btnReadBook'", Button.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
        target.imvFavorite = Utils.findRequiredViewAsType(source, R.id.imv_favorite, "field 'imvFavorite'", ImageView.class);
        // viewDivider is declared as a plain View, so it is looked up without a type check.
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        target.txtAuthorTitle = Utils.findRequiredViewAsType(source, R.id.txt_author_title, "field 'txtAuthorTitle'", TextView.class);
        target.recyclerViewSameAuthor = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewSameAuthor'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A second call throws. Clearing target first marks the binding as used, and nulling the
        // fields releases the activity's references to its views.
        BookInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.itemBack = null;
        target.txtTitle = null;
        target.imvBook = null;
        target.txtBookName = null;
        target.txtAuthor = null;
        target.txtChapter = null;
        target.txtReference = null;
        target.txtView = null;
        target.btnShare = null;
        target.btnReadBook = null;
        target.txtDescription = null;
        target.imvFavorite = null;
        target.viewDivider = null;
        target.txtAuthorTitle = null;
        target.recyclerViewSameAuthor = null;
    }
}
