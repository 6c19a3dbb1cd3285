package quadetix.storiesbook.englishnovelbooks1.home_screen.interf;

/**
 * Callback for a tapped book row, where i is the adapter position.
 */
public interface OnItemBookSelected {
    void onItemBookSelected(int i);
}
