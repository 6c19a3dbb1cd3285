package quadetix.storiesbook.englishnovelbooks1.home_screen.interf;

/**
 * Callback for a chosen category, giving its list position and which list it is in
 * (HomeActivity.ITEM_CATEGORY_SELECTED or ITEM_CATEGORY_QUOTE_SELECTED).
 */
public interface OnItemCategorySelected {
    void onItemCategorySelected(int position, int type);
}
