/*
 * Holds one chapter's fields with no logic or checks. chapterId, bookId and position are
 * write-only here, while title, pageRange, content and selected have getters.
 */
package quadetix.storiesbook.englishnovelbooks1.read_book_screen.model;

/**
 * One chapter of a book. selected marks the chapter that the reader's drawer highlights.
 */
public class ItemChapter {
    private int chapterId;
    private int bookId;
    private String title;
    /**
     * Kept as text exactly as it is set; nothing here parses it into numbers.
     */
    private String pageRange;
    private String content;
    private int position;
    private boolean selected;

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPageRange() {
        return pageRange;
    }

    public void setPageRange(String pageRange) {
        this.pageRange = pageRange;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this object. Clearing the mark on the previously marked chapter is left to the
     * caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
