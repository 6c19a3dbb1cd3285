/*
 * Holds one set of reader display choices: a text size, two integer font selectors, a book id and
 * a night-shift flag. Plain getters and setters store and return each value with no checks, so any
 * number, including negative, is accepted.
 */
package quadetix.storiesbook.englishnovelbooks1.setting_screen.model;

public class ItemSetting {
    private float textSize;
    private int textFont;
    private int bookId;
    private int quoteFont;

    /**
     * Defaults to false until the setter runs, like the numeric fields, which default to zero.
     */
    private boolean isNightShiftMode;

    public boolean isNightShiftMode() {
        return isNightShiftMode;
    }

    public void setNightShiftMode(boolean nightShiftMode) {
        isNightShiftMode = nightShiftMode;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getTextFont() {
        return textFont;
    }

    public void setTextFont(int textFont) {
        this.textFont = textFont;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getQuoteFont() {
        return quoteFont;
    }

    public void setQuoteFont(int quoteFont) {
        this.quoteFont = quoteFont;
    }

}
