/*
 * Shows chapters as list rows and reports taps on them. The list passed to the constructor is kept
 * as is, so getItemCount and onBindViewHolder read whatever it holds when the RecyclerView asks.
 * Each holder binds its text view through ButterKnife and passes a tapped row's adapter position
 * to the OnItemChapterSelected callback, which decides what the position means.
 */
package quadetix.storiesbook.englishnovelbooks1.read_book_screen.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishnovelbooks1.R;
import quadetix.storiesbook.englishnovelbooks1.read_book_screen.interf.OnItemChapterSelected;
import quadetix.storiesbook.englishnovelbooks1.read_book_screen.model.ItemChapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ListChapterAdapter extends RecyclerView.Adapter<ListChapterAdapter.ViewHolder> {

    private List<ItemChapter> chapterList;
    private OnItemChapterSelected onItemChapterSelected;

    public ListChapterAdapter(List<ItemChapter> chapterList, OnItemChapterSelected onItemChapterSelected) {
        this.chapterList = chapterList;
        this.onItemChapterSelected = onItemChapterSelected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_on_list_chapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // If the position is past the end of the list or the entry is null, nothing is set, so a
        // recycled holder keeps the text it showed before.
        if (position < chapterList.size()) {
            ItemChapter chapter = chapterList.get(position);
            if (chapter != null) {
                // The page range is added only when it is not blank after trimming. For example,
                // title "Chapter 2" with range "12-20" shows "Chapter 2: 12-20", while with range
                // "  " it shows "Chapter 2". String.valueOf turns a null title into "null".
                if (!TextUtils.isEmpty(chapter.getPageRange().trim())) {
                    holder.txtContent.setText(String.format("%s: %s", String.valueOf(chapter.getTitle()), chapter.getPageRange()));
                } else {
                    holder.txtContent.setText(String.valueOf(chapter.getTitle()));
                }
                // The selected state is set in both branches because holders are reused, so a row
                // must not keep the state of the chapter it showed before.
                if (chapter.isSelected()) {
                    holder.itemView.setSelected(true);
                } else {
                    holder.itemView.setSelected(false);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return chapterList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_content)
        TextView txtContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the row is tapped, so it matches the current list.
                    // RecyclerView reports NO_POSITION (-1) while the row is being removed.
                    onItemChapterSelected.onItemChapterSelected(getAdapterPosition());
                }
            });
        }
    }

}
