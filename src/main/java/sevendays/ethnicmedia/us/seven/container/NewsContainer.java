/*
 * Holds one news item as a mutable record: an int id, an int author, and string content and
 * category. Values come from the four-argument constructor or the setters, and matching getters
 * read them back.
 */
package sevendays.ethnicmedia.us.seven.container;

/**
 * Reprecent the News item
 */
public class NewsContainer {
    int news_id, author;
    String content, category;

    /**
     * Leaves both ints at 0 and both strings null until the setters are called.
     */
    public NewsContainer(){

    }

    public NewsContainer(int id, String category, int author, String content){
        this.news_id=id;
        this.content=content;
        this.category=category;
        this.author=author;
    }

    public int getID(){
        return this.news_id;
    }

    public void setID(int id){
        this.news_id=id;
    }

    public int getAuthor(){
        return this.author;
    }

    public void setAuthor(int id){
        this.author=id;
    }

    public String getContent(){
        return this.content;
    }

    public void setContent(String content){
        this.content=content;
    }

    public String getCategoryID(){
        return this.category;
    }

    public void setCategoryID(String cat_id){
        this.category=cat_id;
    }
}
