/*
 * Callback that receives the list position of a tapped chapter row.
 */
package quadetix.storiesbook.englishnovelbooks1.read_book_screen.interf;

public interface OnItemChapterSelected {
    void onItemChapterSelected(int position);
}
