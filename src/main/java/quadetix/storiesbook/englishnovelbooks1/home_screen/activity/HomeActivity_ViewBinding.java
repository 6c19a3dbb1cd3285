/*
 * Binds HomeActivity's view fields to their layout ids and clears them again on unbind. The fields
 * cover the drawer, the search bar, the title flipper, the book, category and quote lists, the
 * menu items, the banner and an ad dialog's views. The single-argument constructor searches the
 * activity window's decor view, so it only works after the activity's content view is set. Every
 * lookup is required, so the layout must contain all these ids with matching view types. unbind
 * nulls every field it set and marks the binding as cleared by dropping target.
 */
package quadetix.storiesbook.englishnovelbooks1.home_screen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishnovelbooks1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        // Delegates to the two-argument form with the whole window hierarchy as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        // Kept so unbind can reach the same activity; it also serves as the flag for whether
        // bindings are already cleared.
        this.target = target;

        // A missing id or wrong type throws at that line, leaving the fields after it unset.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
        target.imvCloseSearch = Utils.findRequiredViewAsType(source, R.id.imv_close_search, "field 'imvCloseSearch'", ImageView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.imvMenu = Utils.findRequiredViewAsType(source, R.id.imv_menu, "field 'imvMenu'", ImageView.class);
        target.imvSearch = Utils.findRequiredViewAsType(source, R.id.imv_search, "field 'imvSearch'", ImageView.class);
        target.viewFlipperTitle = Utils.findRequiredViewAsType(source, R.id.view_flipper_title, "field 'viewFlipperTitle'", ViewFlipper.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_category, "field 'recyclerViewCategory'", RecyclerView.class);
        target.itemSetting = Utils.findRequiredViewAsType(source, R.id.item_setting, "field 'itemSetting'", LinearLayout.class);
        target.itemFeedback = Utils.findRequiredViewAsType(source, R.id.item_feedback, "field 'itemFeedback'", LinearLayout.class);
        target.itemRating = Utils.findRequiredViewAsType(source, R.id.item_rating, "field 'itemRating'", LinearLayout.class);
        target.itemAboutUs = Utils.findRequiredViewAsType(source, R.id.item_about_us, "field 'itemAboutUs'", LinearLayout.class);
        target.itemPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.item_privacy_policy, "field 'itemPrivacyPolicy'", LinearLayout.class);
        target.itemHistoryOfReading = Utils.findRequiredViewAsType(source, R.id.item_history_of_reading, "field 'itemHistoryOfReading'", LinearLayout.class);
        target.itemBookFavorites = Utils.findRequiredViewAsType(source, R.id.item_book_favorites, "field 'itemBookFavorites'", LinearLayout.class);
        target.itemMyQuoteFavorites = Utils.findRequiredViewAsType(source, R.id.item_my_quote_favorites, "field 'itemMyQuoteFavorites'", LinearLayout.class);
        target.recyclerViewQuote = Utils.findRequiredViewAsType(source, R.id.recycler_view_quote, "field 'recyclerViewQuote'", RecyclerView.class);
        target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.layout_main_banner, "field 'bannerLayout'", LinearLayout.class);
        // The dialog fields use ids that differ from their field names, such as R.id.full for
        // dialogLayout, and the message string names the field so a failure points at the Java
        // side.
        target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.full, "field 'dialogLayout'", RelativeLayout.class);
        target.dialogMediumLayout = Utils.findRequiredViewAsType(source, R.id.dialog_ads, "field 'dialogMediumLayout'", LinearLayout.class);
        target.dialogImageView = Utils.findRequiredViewAsType(source, R.id.dialog_image, "field 'dialogImageView'", ImageView.class);
        // dialog_cancel and dialog_confirm are bound as Button, so those ids must be Buttons or a
        // Button subclass in the layout.
        target.dialog_cancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialog_cancel'", Button.class);
        target.dialog_confirm = Utils.findRequiredViewAsType(source, R.id.dialog_confirm, "field 'dialog_confirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind throws IllegalStateException, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views, and any use of them
        // after unbind finds null.
        target.drawerLayout = null;
        target.viewFlipper = null;
        target.imvCloseSearch = null;
        target.edtSearch = null;
        target.imvMenu = null;
        target.imvSearch = null;
        target.viewFlipperTitle = null;
        target.recyclerView = null;
        target.recyclerViewCategory = null;
        target.itemSetting = null;
        target.itemFeedback = null;
        target.itemRating = null;
        target.itemAboutUs = null;
        target.itemPrivacyPolicy = null;
        target.itemHistoryOfReading = null;
        target.itemBookFavorites = null;
        target.itemMyQuoteFavorites = null;
        target.recyclerViewQuote = null;
        target.bannerLayout = null;
        target.dialogLayout = null;
        target.dialogMediumLayout = null;
        target.dialogImageView = null;
        target.dialog_cancel = null;
        target.dialog_confirm = null;
    }
}
