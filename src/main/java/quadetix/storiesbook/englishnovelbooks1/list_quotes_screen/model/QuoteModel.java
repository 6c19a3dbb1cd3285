/*
 * Holds one quote's fields, with getters and setters and no checks. Nothing here ties cateId to a
 * category list, and setting liked changes only this object.
 */
package quadetix.storiesbook.englishnovelbooks1.list_quotes_screen.model;

/**
 * One row of the Quotes table. Category 0 holds the quotes the user wrote.
 */
public class QuoteModel {
    /**
     * A long, unlike cateId, which is an int. Code that reads or passes ids must keep the long
     * type so large values are not cut short.
     */
    private long id;
    private int cateId;
    private String quote;
    private String author;
    private boolean liked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }
}
