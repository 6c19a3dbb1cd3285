/*
 * Feeds a list of quotes into a RecyclerView as cards and handles the actions on each card. Each
 * row gets a random background image, the quote text in the font from the stored settings, and a
 * like state. Taps on like, save, copy, share and delete go to the row's holder, which updates the
 * database through DBContext and changes the list it was given. Save and share capture the card
 * container as a bitmap, write it on a worker thread, then report back on the UI thread; share
 * does this by passing the row position to the OnItemShareQuote callback.
 */
package quadetix.storiesbook.englishnovelbooks1.list_quotes_screen.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.database.DBContext;
import quadetix.storiesbook.englishnovelbooks1.list_quotes_screen.ListQuotesActivity;
import quadetix.storiesbook.englishnovelbooks1.list_quotes_screen.interf.OnItemShareQuote;
import quadetix.storiesbook.englishnovelbooks1.list_quotes_screen.model.QuoteModel;
import quadetix.storiesbook.englishnovelbooks1.setting_screen.model.ItemSetting;
import quadetix.storiesbook.englishnovelbooks1.util.FileUtil;
import quadetix.storiesbook.englishnovelbooks1.util.FontUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Random;

public class ListQuoteAdapter extends RecyclerView.Adapter<ListQuoteAdapter.ViewHolder> {
    private FontUtil fontUtil;
    private Context context;
    private List<QuoteModel> list;
    private RequestOptions requestOptions;
    private DBContext dbContext;
    private Random random;
    private FileUtil fileUtil;
    /**
     * Settings are read once here and again only in refreshFont, so a font change made elsewhere
     * shows only after that call and a rebind.
     */
    private ItemSetting setting;
    private OnItemShareQuote onItemShareQuote;

    public ListQuoteAdapter(Context context, List<QuoteModel> list, DBContext dbContext, OnItemShareQuote onItemShareQuote) {
        this.context = context;
        this.list = list;
        this.dbContext = dbContext;
        this.onItemShareQuote = onItemShareQuote;
        fileUtil = FileUtil.getInst();
        requestOptions = new RequestOptions();
        // When the chosen asset image cannot be loaded, Glide shows default_background instead.
        requestOptions.error(R.drawable.default_background);
        random = new Random();
        setting = dbContext.getSetting();
        fontUtil = FontUtil.getInst(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_on_list_quote, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions at or past the end of the list are ignored, and a null entry returns early, so
        // the holder keeps whatever it showed last.
        if (position < list.size()) {
            QuoteModel item = list.get(position);
            if (item == null)
                return;
            holder.bindView(item);
            // The position is stored so the share callback can later report which row was tapped.
            holder.position = holder.getAdapterPosition();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_background)
        ImageView imvBackground;
        @BindView(R.id.txt_quote)
        TextView txtQuote;
        @BindView(R.id.txt_like)
        TextView txtLike;
        @BindView(R.id.imv_heart)
        ImageView imvHeart;
        @BindView(R.id.item_like)
        LinearLayout itemLike;
        @BindView(R.id.item_save)
        LinearLayout itemSave;
        @BindView(R.id.item_copy)
        LinearLayout itemCopy;
        @BindView(R.id.item_share)
        LinearLayout itemShare;
        @BindView(R.id.imv_delete)
        ImageView imvDelete;
        @BindView(R.id.layout_quote_container)
        RelativeLayout layoutQuoteContainer;
        private Toast toast;
        private QuoteModel quoteModel;
        private int position;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemLike.setOnClickListener(this);
            itemSave.setOnClickListener(this);
            itemCopy.setOnClickListener(this);
            itemShare.setOnClickListener(this);
            imvDelete.setOnClickListener(this);
        }

        /**
         * Cancelling the previous toast keeps rapid taps from queueing up a chain of messages.
         */
        private void showToast(String message) {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.show();
        }

        private int randomImageId() {
            // Returns 0 to 49, which selects asset names img0.jpg through img49.jpg; for example,
            // 17 loads img/quote/img17.jpg.
            return random.nextInt(50);
        }

        private void bindView(QuoteModel item) {
            quoteModel = item;
            // A new random background is drawn on every bind, so a row scrolled away and back
            // usually shows a different picture.
            Glide.with(context).load(Uri.parse("file:///android_asset/img/quote/img" + randomImageId() + ".jpg")).apply(requestOptions).into(imvBackground);
            txtQuote.setText(String.valueOf(item.getQuote()));
            if (item.isLiked()) {
                txtLike.setText(R.string.str_liked);
                Glide.with(context).load(R.drawable.ic_heart_selected).into(imvHeart);
            } else {
                txtLike.setText(R.string.str_like);
                Glide.with(context).load(R.drawable.ic_heart_normal).into(imvHeart);
            }
            txtQuote.setTypeface(fontUtil.getTyfaceByPosition(setting.getQuoteFont()));
            // Only quotes with category id 0 show the delete button; all others hide it and give
            // up its space.
            if(quoteModel.getCateId() == 0){
                imvDelete.setVisibility(View.VISIBLE);
            }else{
                imvDelete.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_like:
                    // The toggled flag is written to the database before the label and heart icon
                    // are updated to match it.
                    quoteModel.setLiked(!quoteModel.isLiked());
                    dbContext.updateQuote(quoteModel);
                    if (quoteModel.isLiked()) {
                        txtLike.setText(R.string.str_liked);
                        Glide.with(context).load(R.drawable.ic_heart_selected).into(imvHeart);
                    } else {
                        txtLike.setText(R.string.str_like);
                        Glide.with(context).load(R.drawable.ic_heart_normal).into(imvHeart);
                    }
                    break;
                case R.id.item_save:
                    if (quoteModel == null)
                        return;
                    // Save stays disabled until the write finishes or the screenshot comes back
                    // null, which blocks repeated saves of the same card in the meantime.
                    itemSave.setEnabled(false);
                    // The file name comes from the quote id, so quote 42 is always written as
                    // img42.jpg, and saving it again uses the same name.
                    saveImageThread(fileUtil.screenShot(layoutQuoteContainer), "img" + quoteModel.getId()+".jpg", false);
                    break;
                case R.id.item_copy:
                    if (quoteModel == null)
                        return;
                    copyToClipboard(quoteModel.getQuote());
                    showToast("Quote Copied to Clipboard!");
                    break;
                case R.id.item_share:
                    if (quoteModel == null)
                        return;
                    saveImageThread(fileUtil.screenShot(layoutQuoteContainer), "img" + quoteModel.getId()+".jpg", true);
                    break;
                case R.id.imv_delete:
                    if(quoteModel == null)
                        return;
                    // The row is removed from the list and the whole list is redrawn only when the
                    // database reports a nonzero result; otherwise nothing changes on screen.
                    if(dbContext.deleteQuoteById(quoteModel.getId()) != 0){
                        list.remove(quoteModel);
                        notifyDataSetChanged();
                    }
                    break;
            }
        }

        private void saveImageThread(Bitmap bitmap, String name, boolean isShare) {
            // A null screenshot re-enables save right away, because no worker thread will start to
            // do it.
            if (bitmap == null) {
                itemSave.setEnabled(true);
                return;
            }
            // The caller takes the screenshot on the UI thread; only the file write runs on this
            // new thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    fileUtil.saveBitmap(bitmap, name);
                    ((ListQuotesActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            itemSave.setEnabled(true);
                            if (isShare) {
                                // The listener is called only after saveBitmap has returned, with
                                // the position stored at the last bind.
                                onItemShareQuote.onItemShareQuote(position);
                            } else {
                                showToast("Saved!");
                            }
                        }
                    });
                }
            }).start();
        }
    }

    private void copyToClipboard(String content) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds the quote as plain text under a fixed label.
        ClipData clip = ClipData.newPlainText("English Story Book", content);
        clipboardManager.setPrimaryClip(clip);
    }

    /**
     * Rereads the settings so rows bound afterwards use the current quote font; rows already on
     * screen keep their old font until they are bound again.
     */
    public void refreshFont() {
        setting = dbContext.getSetting();
    }
}
