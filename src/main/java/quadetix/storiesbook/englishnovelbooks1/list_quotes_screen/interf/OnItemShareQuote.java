/*
 * Callback that the quote list uses to report which row to share.
 */
package quadetix.storiesbook.englishnovelbooks1.list_quotes_screen.interf;

public interface OnItemShareQuote {
    void onItemShareQuote(int position);
}
