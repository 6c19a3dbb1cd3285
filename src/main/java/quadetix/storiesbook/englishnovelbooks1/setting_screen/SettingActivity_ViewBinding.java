/*
 * Finds every view that SettingActivity declares with @BindView and assigns it to the matching
 * field. unbind sets all of them to null and marks the binding as cleared, so a second call throws
 * IllegalStateException.
 */
package quadetix.storiesbook.englishnovelbooks1.setting_screen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import quadetix.storiesbook.englishnovelbooks1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Starts the search from the window's decor view, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // string only names the field in that error.
    target.itemBack = Utils.findRequiredViewAsType(source, R.id.item_back, "field 'itemBack'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTextSample = Utils.findRequiredViewAsType(source, R.id.txt_text_sample, "field 'txtTextSample'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.spinnerFont = Utils.findRequiredViewAsType(source, R.id.spinner_font, "field 'spinnerFont'", Spinner.class);
    // The seek bar field is filled from the layout id seekbar_font_size, so the field name and id
    // name differ here.
    target.indicatorSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_font_size, "field 'indicatorSeekBar'", IndicatorSeekBar.class);
    target.txtQuote = Utils.findRequiredViewAsType(source, R.id.txt_quote, "field 'txtQuote'", TextView.class);
    target.spinnerFontQuote = Utils.findRequiredViewAsType(source, R.id.spinner_font_quote, "field 'spinnerFontQuote'", Spinner.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at once instead of setting the fields to
    // null a second time.
    this.target = null;

    target.itemBack = null;
    target.txtTitle = null;
    target.txtTextSample = null;
    target.switchButton = null;
    target.spinnerFont = null;
    target.indicatorSeekBar = null;
    target.txtQuote = null;
    target.spinnerFontQuote = null;
  }
}
