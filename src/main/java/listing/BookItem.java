/*
 * Immutable once built, since every field is final and set only by the constructor. image must be
 * a drawable resource id, because BookAdapter passes it to setImageResource, and pages is shown as
 * text exactly as given.
 */
package listing;

/**
 * One row of the book list: title, page count (running time for the film), id, author, link and
 * cover drawable.
 */
public class BookItem {
    public final String title;
    public final String pages;
    public final String id;
    public final String author;
    public final String link;
    public final int image;

    public BookItem(String title, String pages, String id, String author, String link, int image) {
        this.title = title;
        this.pages = pages;
        this.id = id;
        this.author = author;
        this.link = link;
        this.image = image;
    }
}
