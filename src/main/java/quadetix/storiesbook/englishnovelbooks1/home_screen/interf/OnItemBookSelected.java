package quadetix.storiesbook.englishnovelbooks1.home_screen.interf;

/**
 * Callback for a tapped book row, with its adapter position.
 */
public interface OnItemBookSelected {
    void onItemBookSelected(int position);
}
