/*
 * Shows the about screen: a fixed title, then the about text, a blank line and the book names from
 * DBContext as one body. The back row and the system back key leave the same way, because onClick
 * routes the back row through onBackPressed.
 */
package quadetix.storiesbook.englishnovelbooks1.about_us_screen;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.database.DBContext;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * About screen: a short text about the app followed by the names of all its books.
 */
public class AboutUsActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.item_back)
    LinearLayout itemBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_content)
    TextView txtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must come after setContentView, because the bindings find the three views in the
        // layout that was just set.
        ButterKnife.bind(this);
        txtTitle.setText(getString(R.string.str_about_us));
        txtContent.setText(getString(R.string.str_about_content) + "\n\n" + DBContext.getInstance(this).getAllBooksName());
        itemBack.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set right after the finish that super.onBackPressed starts, so this slide replaces the
        // default exit animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.item_back) {
            onBackPressed();
        }
    }
}
