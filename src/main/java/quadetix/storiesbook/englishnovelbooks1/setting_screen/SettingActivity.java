/*
 * Lets the reader choose body text size, body font, quote font and night mode, and previews each
 * choice on sample text. init loads the stored ItemSetting from DBContext, adjusts out-of-range
 * values and sets the controls. addListener then wires each control to update both the preview and
 * the in-memory setting, and onResume styles the previews from that setting. onPause writes the
 * setting back, so changes are saved only when the screen pauses.
 */
package quadetix.storiesbook.englishnovelbooks1.setting_screen;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.database.DBContext;
import quadetix.storiesbook.englishnovelbooks1.setting_screen.model.ItemSetting;
import quadetix.storiesbook.englishnovelbooks1.util.FontUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suke.widget.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.item_back)
    LinearLayout itemBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_text_sample)
    TextView txtTextSample;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.spinner_font)
    Spinner spinnerFont;
    @BindView(R.id.seekbar_font_size)
    IndicatorSeekBar indicatorSeekBar;
    @BindView(R.id.txt_quote)
    TextView txtQuote;
    @BindView(R.id.spinner_font_quote)
    Spinner spinnerFontQuote;

    private DBContext dbContext;
    /**
     * This single ItemSetting is changed by every listener and written to the database in onPause.
     * It is loaded in init, which onCreate runs before onResume can read it.
     */
    private ItemSetting itemSetting;
    private FontUtil fontUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        init();
        addListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The colors here match the ones ReadBookFragment uses, so the sample previews the reading
        // screen's look.
        txtTextSample.setTypeface(fontUtil.getTyfaceByPosition(itemSetting.getTextFont()));
        txtTextSample.setTextSize(itemSetting.getTextSize());

        txtQuote.setTypeface(fontUtil.getTyfaceByPosition(itemSetting.getQuoteFont()));
        if (itemSetting.isNightShiftMode()) {
            txtTextSample.setTextColor(getResources().getColor(R.color.grey_400));
            txtTextSample.setBackgroundColor(getResources().getColor(R.color.bg_title_night));
        } else {
            txtTextSample.setTextColor(getResources().getColor(R.color.grey_900));
            txtTextSample.setBackgroundColor(getResources().getColor(R.color.grey_100));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on pause writes every edit made since the screen opened in one call, including
        // the values adjusted in init.
        dbContext.updateSetting(itemSetting);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so that this slide animation replaces the default closing transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void init() {
        ButterKnife.bind(this);

        txtTitle.setText(getString(R.string.str_setting));

        // The position in this array is what gets stored and passed to FontUtil, and the names
        // only label positions. Reordering the array changes which label a stored index shows.
        // Positions 1 and 2 both read Roboto.
        String[] listSubject = new String[]{"Default", "Roboto", "Roboto", "Georgia", "Didot",
                "Cookie Regular", "Courgette Regular", "DancingScript Regular", "F20 Mijas",
                "F27 Merge", "F28 Servetica", "Iciel Alina", "Icielbambola", "JosefinSans Bold",
                "Niconne Regular", "Playball Regular", "Rancho Regular", "StardosStencil Regular",
                "Tangerine Regular", "VastShadow Regular"};
        CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(this, R.layout.item_spinner, listSubject);
        spinnerFont.setAdapter(customSpinnerAdapter);

        // Each spinner gets its own adapter instance over the same array.
        CustomSpinnerAdapter customSpinnerAdapter1 = new CustomSpinnerAdapter(this, R.layout.item_spinner, listSubject);
        spinnerFontQuote.setAdapter(customSpinnerAdapter1);

        dbContext = DBContext.getInstance(this);
        fontUtil = FontUtil.getInst(this);
        itemSetting = dbContext.getSetting();
        // A stored size above 20 is shown and later saved as 14; a stored font index past the
        // offered fonts falls back to 0.
        if (itemSetting.getTextSize() > 20) {
            itemSetting.setTextSize(14);
        }
        if (itemSetting.getTextFont() >= listSubject.length) {
            itemSetting.setTextFont(0);
        }
        spinnerFont.setSelection(itemSetting.getTextFont());
        spinnerFontQuote.setSelection(itemSetting.getQuoteFont());
        // The seek bar and switch are set before addListener attaches their listeners, so these
        // starting values trigger no change handlers.
        indicatorSeekBar.setProgress(itemSetting.getTextSize());
        switchButton.setChecked(itemSetting.isNightShiftMode());
    }

    private void addListener() {
        itemBack.setOnClickListener(this);
        indicatorSeekBar.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosition) {

            }

            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // progressFloat is used as both the preview size and the stored size, and TextView
                // treats it as sp.
                txtTextSample.setTextSize(progressFloat);
                itemSetting.setTextSize(progressFloat);
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String tickBelowText, boolean fromUserTouch) {

            }
        });
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // These are the same colors as in onResume, so toggling previews right away
                // without waiting for a resume.
                if (isChecked) {
                    txtTextSample.setTextColor(getResources().getColor(R.color.grey_400));
                    txtTextSample.setBackgroundColor(getResources().getColor(R.color.bg_title_night));
                } else {
                    txtTextSample.setTextColor(getResources().getColor(R.color.grey_900));
                    txtTextSample.setBackgroundColor(getResources().getColor(R.color.grey_100));
                }
                itemSetting.setNightShiftMode(isChecked);
            }
        });
        spinnerFont.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position is stored directly as the font index.
                itemSetting.setTextFont(position);
                txtTextSample.setTypeface(fontUtil.getTyfaceByPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerFontQuote.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The quote font is stored separately from the body font and previewed on
                // txtQuote.
                itemSetting.setQuoteFont(position);
                txtQuote.setTypeface(fontUtil.getTyfaceByPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back item is registered with this listener, so item_back is the only id
        // handled.
        switch (v.getId()) {
            case R.id.item_back:
                onBackPressed();
                break;
        }
    }

}
