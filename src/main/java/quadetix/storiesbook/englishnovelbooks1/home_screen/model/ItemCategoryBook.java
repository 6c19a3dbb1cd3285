package quadetix.storiesbook.englishnovelbooks1.home_screen.model;

/**
 * One row of the Category table. The drawer sorts the categories by order.
 */
public class ItemCategoryBook {
    private int cateId;
    private String cateName;
    private int order;

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
