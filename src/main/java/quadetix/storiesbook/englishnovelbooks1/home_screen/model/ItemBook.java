/*
 * Holds one book's fields for the screens that list books. It has no logic and no checks, so any
 * field is null, zero or false until it is set. authorName is stored apart from authorId and is
 * not derived from it. It stays null until a caller sets it, as the favourites screen does for
 * each book after loading.
 */
package quadetix.storiesbook.englishnovelbooks1.home_screen.model;

/**
 * One row of the Book table, with the author's name filled in by the screens that list it.
 */
public class ItemBook {
    /**
     * The key passed as the book_id extra when the favourites screen opens BookInfoActivity.
     */
    private int bookId;
    private String bookName;
    private int authorId;
    /**
     * Not kept in step with authorId: changing authorId leaves this name as it was.
     */
    private String authorName;
    private String iconName;
    private String description;
    private int totalChapers;
    private int bookmark;
    private boolean status;
    private int categoryId;
    private String viewDisplay;
    private String reference;
    private long lastTime;
    private boolean addedToFavorite;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    /**
     * Only stores the name; it does not check that the name belongs to authorId.
     */
    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTotalChapers() {
        return totalChapers;
    }

    public void setTotalChapers(int totalChapers) {
        this.totalChapers = totalChapers;
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getViewDisplay() {
        return viewDisplay;
    }

    public void setViewDisplay(String viewDisplay) {
        this.viewDisplay = viewDisplay;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public boolean isAddedToFavorite() {
        return addedToFavorite;
    }

    public void setAddedToFavorite(boolean addedToFavorite) {
        this.addedToFavorite = addedToFavorite;
    }
}
