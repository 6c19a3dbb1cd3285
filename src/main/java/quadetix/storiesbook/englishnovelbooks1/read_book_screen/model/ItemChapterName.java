/*
 * Gson model for a chapter name entry: title is read from the JSON key "title" and pageRange from
 * the key "name".
 */
package quadetix.storiesbook.englishnovelbooks1.read_book_screen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemChapterName {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("name")
    private String pageRange;

    public String getTitle() {
        return title;
    }

    public String getPageRange() {
        return pageRange;
    }

}
