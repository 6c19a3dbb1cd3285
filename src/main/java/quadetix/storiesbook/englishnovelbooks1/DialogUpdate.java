package quadetix.storiesbook.englishnovelbooks1;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Update prompt started by HomeActivity for request 1212 with the extras playImg, playUrl and
 * playType. Update opens playUrl, in the playType app when it is installed, and returns RESULT_OK;
 * Later returns RESULT_CANCELED.
 */
public class DialogUpdate extends AppCompatActivity implements View.OnClickListener {
    private String playUrl, playType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_update);
        setFinishOnTouchOutside(false);
        playUrl = getIntent().getStringExtra("playUrl");
        playType = getIntent().getStringExtra("playType");

        Glide.with(this).load(getIntent().getStringExtra("playImg")).into((ImageView) findViewById(R.id.imv_update));
        findViewById(R.id.btn_update).setOnClickListener(this);
        findViewById(R.id.btn_later).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_update) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(playUrl));
            // The link opens in the named app only when that app is installed.
            if (playType != null && !playType.equals("")
                    && getPackageManager().getLaunchIntentForPackage(playType) != null) {
                intent.setPackage(playType);
            }
            startActivity(intent);
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
