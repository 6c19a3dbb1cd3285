/*
 * Feeds a RecyclerView with book cards, each showing a Glide-loaded cover and a title, and reports
 * taps through OnItemBookSelected. The list is held by reference: the owner fills it and calls
 * notify, and getItemCount reads its current size each time.
 */
package quadetix.storiesbook.englishnovelbooks1.book_info_screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.home_screen.interf.OnItemBookSelected;
import quadetix.storiesbook.englishnovelbooks1.home_screen.model.ItemBook;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class ListBookSameAuthorAdapter extends RecyclerView.Adapter<ListBookSameAuthorAdapter.ViewHolder> {

    private Context context;
    private List<ItemBook> list;
    private OnItemBookSelected onItemBookSelected;

    public ListBookSameAuthorAdapter(Context context, List<ItemBook> list, OnItemBookSelected onItemBookSelected) {
        this.context = context;
        // Kept as the caller's own list, so changes the owner makes appear after a notify call.
        this.list = list;
        this.onItemBookSelected = onItemBookSelected;
    }

    @Override
    public ListBookSameAuthorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_on_list_book_same_author, parent, false);
        return new ListBookSameAuthorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListBookSameAuthorAdapter.ViewHolder holder, int position) {
        if (position < list.size()) {
            ItemBook itemBook = list.get(position);
            if (itemBook != null) {
                // The holder keeps the position it had at bind time, and its click listener
                // reports that value, so the receiver should check it against the list size.
                holder.position = holder.getAdapterPosition();
                holder.bindData(itemBook);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.imv_book)
        ImageView imvBook;
        @BindView(R.id.txt_book_title)
        TextView txtBookTitle;
        private int position;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder and reads position at click time, so a recycled
            // holder reports whichever item it was last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemBookSelected.onItemBookSelected(position);
                }
            });
        }

        private void bindData(ItemBook itemBook){
            // The cover URL is root_image_url followed by the icon name, the same pattern the
            // detail screen uses.
            Glide.with(context).load(context.getResources().getText(R.string.root_image_url) + itemBook.getIconName()).into(imvBook);
            txtBookTitle.setText(String.valueOf(itemBook.getBookName()));
        }


    }
}
