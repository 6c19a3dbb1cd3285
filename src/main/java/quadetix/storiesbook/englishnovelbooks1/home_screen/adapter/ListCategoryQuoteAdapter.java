/*
 * Reuses the category adapter's rows and tap handling for ItemCategoryQuote entries. It changes
 * only the type code it reports and the way it reads an entry's name.
 */
package quadetix.storiesbook.englishnovelbooks1.home_screen.adapter;

import quadetix.storiesbook.englishnovelbooks1.home_screen.activity.HomeActivity;
import quadetix.storiesbook.englishnovelbooks1.home_screen.interf.OnItemCategorySelected;
import quadetix.storiesbook.englishnovelbooks1.home_screen.model.ItemCategoryQuote;

import java.util.List;

/**
 * The drawer's quote entries, one name a row. A tap reports the row's position with
 * ITEM_CATEGORY_QUOTE_SELECTED.
 */
public class ListCategoryQuoteAdapter extends ListCategoryBookAdapter {

    public ListCategoryQuoteAdapter(List<ItemCategoryQuote> list, OnItemCategorySelected onItemCategorySelected) {
        super(list, onItemCategorySelected, HomeActivity.ITEM_CATEGORY_QUOTE_SELECTED);
    }

    @Override
    protected String getName(int position) {
        return ((ItemCategoryQuote) list.get(position)).getName();
    }
}
