/*
 * Shared string keys and three distinct integer codes for loading, empty and display states.
 */
package quadetix.storiesbook.englishnovelbooks1.util;

public class Constant {

    public static final String READ_NOW = "read_now";
    public static final String BOOK_ID = "book_id";
    public static final int MODE_LOADING = 0;
    public static final int MODE_NO_DATA = 1;
    public static final int MODE_DISPLAY = 2;
}
