package quadetix.storiesbook.englishnovelbooks1.home_screen.model;

/**
 * One entry of the drawer's quote list: a QuoteCategory row, or an entry with id 0 that Home adds.
 */
public class ItemCategoryQuote {
    private int id;
    private String name;

    public ItemCategoryQuote() {
    }

    public ItemCategoryQuote(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
