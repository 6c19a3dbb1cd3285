/*
 * Binds the views of ReadBookActivity's layout to its annotated fields and clears them again. The
 * one-argument constructor looks them up under the activity window's decor view, the two-argument
 * one under any given root. Each lookup is required, so a missing id or a view of the wrong type
 * fails at bind time, with the field named in the message.
 */
package quadetix.storiesbook.englishnovelbooks1.read_book_screen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import quadetix.storiesbook.englishnovelbooks1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * ButterKnife.bind(this) in ReadBookActivity.init creates this binder for the activity.
 */
public class ReadBookActivity_ViewBinding implements Unbinder {
  private ReadBookActivity target;

  public ReadBookActivity_ViewBinding(ReadBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReadBookActivity_ViewBinding(ReadBookActivity target, View source) {
    this.target = target;

    // Each id matches the field's @BindView annotation; the quoted string only labels the error
    // message.
    target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
    target.imvMenu = Utils.findRequiredViewAsType(source, R.id.imv_menu, "field 'imvMenu'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imvSetting = Utils.findRequiredViewAsType(source, R.id.imv_setting, "field 'imvSetting'", ImageView.class);
    target.imvCreateNewQuote = Utils.findRequiredViewAsType(source, R.id.imv_create_new_quote, "field 'imvCreateNewQuote'", ImageView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.imvBook = Utils.findRequiredViewAsType(source, R.id.imv_book, "field 'imvBook'", RoundedImageView.class);
    target.txtBookName = Utils.findRequiredViewAsType(source, R.id.txt_book_name, "field 'txtBookName'", TextView.class);
    target.recyclerViewChapter = Utils.findRequiredViewAsType(source, R.id.recycler_view_chapter, "field 'recyclerViewChapter'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'bannerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReadBookActivity target = this.target;
    // The target is cleared before the fields, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvClose = null;
    target.imvMenu = null;
    target.txtTitle = null;
    target.imvSetting = null;
    target.imvCreateNewQuote = null;
    target.drawerLayout = null;
    target.imvBook = null;
    target.txtBookName = null;
    target.recyclerViewChapter = null;
    target.viewPager = null;
    target.viewFlipper = null;
    target.bannerLayout = null;
  }
}
