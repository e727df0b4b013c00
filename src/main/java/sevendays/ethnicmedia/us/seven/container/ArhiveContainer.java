package sevendays.ethnicmedia.us.seven.container;

/**
 * A printed issue in the archive: its title and the URL of its cover image.
 */
public class ArhiveContainer {
    String title, photo;

    public ArhiveContainer(String title, String photo){
        this.title=title;
        this.photo=photo;
    }

    public String getTitle(){
        return this.title;
    }

    public String getPhoto(){
        return this.photo;
    }
}
