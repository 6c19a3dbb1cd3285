package quadetix.storiesbook.englishnovelbooks1.home_screen.interf;

/**
 * Callback for a chosen category, giving both its id and its list position.
 */
public interface OnItemCategorySelected {
    void onItemCategorySelected(int id, int position);
}
