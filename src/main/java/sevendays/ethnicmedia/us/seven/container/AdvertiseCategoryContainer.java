package sevendays.ethnicmedia.us.seven.container;

/**
 * An advertisement category: its name and how many ads it holds.
 */
public class AdvertiseCategoryContainer {
    String name, count;

    /**
     * The count is text, because the adapter hands it straight to TextView.setText.
     */
    public AdvertiseCategoryContainer(String name, String count){
        this.name=name;
        this.count=count;
    }

    public String getName(){
        return this.name;
    }

    public String getCount(){
        return this.count;
    }
}
