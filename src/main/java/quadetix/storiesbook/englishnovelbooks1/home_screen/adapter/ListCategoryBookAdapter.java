/*
 * Shows a list of named entries as rows of item_on_list_category and reports each tap to an
 * OnItemCategorySelected, with the row's position and a type code. The list is typed loosely so a
 * subclass can hold another element type. getName is the only place that reads an element, so a
 * subclass overrides it and passes its own type code to the protected constructor.
 */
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
 * ITEM_CATEGORY_SELECTED. ListCategoryQuoteAdapter shows the quote entries the same way.
 */
public class ListCategoryBookAdapter extends RecyclerView.Adapter<ListCategoryBookAdapter.ViewHolder> {
    /**
     * Holds ItemCategoryBook elements in this class and other types in subclasses. getName casts
     * each element, so the list must match the class whose getName reads it.
     */
    protected List<?> list;
    private OnItemCategorySelected onItemCategorySelected;
    /**
     * Sent with every tap, so one listener can tell which list the tap came from.
     */
    private int type;

    public ListCategoryBookAdapter(List<ItemCategoryBook> list, OnItemCategorySelected onItemCategorySelected) {
        this(list, onItemCategorySelected, HomeActivity.ITEM_CATEGORY_SELECTED);
    }

    protected ListCategoryBookAdapter(List<?> list, OnItemCategorySelected onItemCategorySelected, int type) {
        this.list = list;
        this.onItemCategorySelected = onItemCategorySelected;
        this.type = type;
    }

    protected String getName(int position) {
        return ((ItemCategoryBook) list.get(position)).getCateName();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_on_list_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A position past the end of the list leaves the row's previous text in place.
        if (position < list.size()) {
            // String.valueOf turns a null name into the text "null" instead of throwing.
            holder.txtContent.setText(String.valueOf(getName(position)));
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
                    // getAdapterPosition is read at tap time, so a recycled holder reports the row
                    // it now shows. It can be -1 while the adapter is updating, and the listener
                    // gets that value unchanged.
                    onItemCategorySelected.onItemCategorySelected(getAdapterPosition(), type);
                }
            });
        }
    }
}
