package quadetix.storiesbook.englishnovelbooks1.home_screen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.home_screen.activity.HomeActivity;
import quadetix.storiesbook.englishnovelbooks1.home_screen.interf.OnItemCategorySelected;
import quadetix.storiesbook.englishnovelbooks1.home_screen.model.ItemCategoryBook;

import java.util.List;

/**
 * The drawer's book categories, one name a row. A tap reports the row's position with
 * ITEM_CATEGORY_SELECTED.
 */
public class ListCategoryBookAdapter extends RecyclerView.Adapter<ListCategoryBookAdapter.ViewHolder> {
    private List<ItemCategoryBook> list;
    private OnItemCategorySelected onItemCategorySelected;

    public ListCategoryBookAdapter(List<ItemCategoryBook> list, OnItemCategorySelected onItemCategorySelected) {
        this.list = list;
        this.onItemCategorySelected = onItemCategorySelected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_on_list_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position < list.size()) {
            holder.txtContent.setText(String.valueOf(list.get(position).getCateName()));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtContent;

        ViewHolder(View itemView) {
            super(itemView);
            txtContent = itemView.findViewById(R.id.txt_content);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemCategorySelected.onItemCategorySelected(getAdapterPosition(), HomeActivity.ITEM_CATEGORY_SELECTED);
                }
            });
        }
    }
}
