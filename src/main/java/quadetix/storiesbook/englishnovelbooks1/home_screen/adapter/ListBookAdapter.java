/*
 * Shows a list of ItemBook rows in a RecyclerView and reports taps by position. onCreateViewHolder
 * inflates a row and keeps the parent's Context. onBindViewHolder later uses that Context to load
 * the cover with Glide, from the root_image_url string followed by the book's icon name. Each
 * holder passes its adapter position to the OnItemBookSelected callback given at construction. The
 * list is kept as passed, so the caller's later changes show once the adapter is notified.
 */
package quadetix.storiesbook.englishnovelbooks1.home_screen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.home_screen.interf.OnItemBookSelected;
import quadetix.storiesbook.englishnovelbooks1.home_screen.model.ItemBook;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ListBookAdapter extends RecyclerView.Adapter<ListBookAdapter.ViewHolder> {
    private List<ItemBook> list;
    private OnItemBookSelected onItemBookSelected;
    /**
     * Assigned only in onCreateViewHolder, so it is null until the first row has been created;
     * onBindViewHolder relies on that order.
     */
    private Context context;

    public ListBookAdapter(List<ItemBook> list, OnItemBookSelected onItemBookSelected) {
        this.list = list;
        this.onItemBookSelected = onItemBookSelected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_on_list_book, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A position at or past the list size, or a null item, leaves the holder's views showing
        // whatever they were last bound to.
        if (position < list.size()) {
            ItemBook itemB = list.get(position);
            if (itemB != null) {
                Glide.with(context).load(context.getText(R.string.root_image_url) + itemB.getIconName())
                        .into(holder.imvBook);
                // String.valueOf turns a null name into the text "null" instead of throwing.
                holder.txtBookTitle.setText(String.valueOf(itemB.getBookName()));
                holder.txtAuthor.setText(String.valueOf(itemB.getAuthorName()));
                holder.txtViewCount.setText(String.valueOf(itemB.getViewDisplay()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_book)
        RoundedImageView imvBook;
        @BindView(R.id.txt_book_name)
        TextView txtBookTitle;
        @BindView(R.id.txt_author)
        TextView txtAuthor;
        @BindView(R.id.txt_view)
        TextView txtViewCount;
        @BindView(R.id.txt_status)
        TextView txtStatus;

        public ViewHolder(final View itemView) {
            super(itemView);
            // The fields must be bound before any row is bound. The click listener reads
            // getAdapterPosition at tap time, so a row that has moved reports its current index.
            // While the row is being removed that index can be RecyclerView.NO_POSITION (-1), and
            // it is passed on unchanged.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemBookSelected.onItemBookSelected(getAdapterPosition());
                }
            });
        }
    }
}
