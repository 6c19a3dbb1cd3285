/*
 * Shows the quote favourites screen. It sets the layout, binds its views, sets the header title
 * and gets the shared DBContext. It goes back to the previous screen with a slide animation when
 * back is pressed or the back item is tapped.
 */
package quadetix.storiesbook.englishnovelbooks1.my_quote_favorite_screen;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.database.DBContext;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MyQuoteFavoriteActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.item_back)
    LinearLayout itemBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private DBContext dbContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_quote_favorite);
        // init must run after setContentView, because binding looks up views in the content just
        // set and would fail before it exists.
        init();
        addListener();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is overridden after the default back handling, so the screen slides out
        // to the right instead of using the default animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void init(){
        ButterKnife.bind(this);
        txtTitle.setText(getString(R.string.str_my_quote_favorites));
        dbContext = DBContext.getInstance(this);
    }

    private void addListener(){
        itemBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.item_back:
                // The back item goes through onBackPressed so it gets the same slide animation as
                // the system back button.
                onBackPressed();
                break;
        }
    }
}
