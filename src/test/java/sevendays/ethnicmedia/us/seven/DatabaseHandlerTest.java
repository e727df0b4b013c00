/*
 * Exercises DatabaseHandler: storing news, categories and ads, reading rows back as string maps,
 * listing ids in order and by filter, and deleting rows. Robolectric gives each test a new
 * application, so the handler built from it starts over an empty database and no rows carry over
 * between tests. Every check goes through the handler's own methods.
 */
package sevendays.ethnicmedia.us.seven;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;

import sevendays.ethnicmedia.us.seven.container.NewsContainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {
    private final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

    @Test
    public void storesAndReadsBackNewsCategoriesAndAds() {
        // The NewsContainer arguments are id, category list, author id and content, as the map
        // read back below shows.
        db.InsertNews(new NewsContainer(7, "1,3", 4, "{\"title\":\"t\"}"));
        db.InsertCat(3, "Город", "0");
        db.InsertAd(11, "2", "2026-12-01", "Сдаю комнату");

        HashMap<String, String> news = db.getNewsDetails("7");
        assertEquals("7", news.get("news_id"));
        assertEquals("4", news.get("author_id"));
        assertEquals("1,3", news.get("category_"));
        assertEquals("{\"title\":\"t\"}", news.get("content"));
        // Exactly four keys come back, one per stored column named above.
        assertEquals(4, news.size());

        HashMap<String, String> ad = db.getAdsDetails("11");
        assertEquals("2", ad.get("ad_cat"));
        assertEquals("2026-12-01", ad.get("ad_date"));
        assertEquals("Сдаю комнату", ad.get("ad_content"));
        assertEquals(1, db.getRowCount("category"));
    }

    @Test
    public void storedIdKeepsItsFirstData() {
        db.InsertNews(new NewsContainer(7, "3", 4, "first"));
        // A second insert under an id already stored is ignored and does not replace the row, so
        // each table keeps one row and the first data.
        db.InsertNews(new NewsContainer(7, "5", 6, "second"));
        db.InsertCat(3, "Город", "0");
        db.InsertCat(3, "Другое", "1");
        db.InsertAd(11, "2", "2026-12-01", "first");
        db.InsertAd(11, "9", "2026-12-31", "second");

        assertEquals("first", db.getNewsDetails("7").get("content"));
        assertEquals("first", db.getAdsDetails("11").get("ad_content"));
        assertEquals(1, db.getRowCount("news"));
        assertEquals(1, db.getRowCount("category"));
        assertEquals(1, db.getRowCount("advertise"));
    }

    @Test
    public void newsIdsComeNewestFirstAndFilterByCategoryListAndAuthor() {
        db.InsertNews(new NewsContainer(9, "3", 1, ""));
        db.InsertNews(new NewsContainer(10, "1,3", 2, ""));
        db.InsertNews(new NewsContainer(2, "3,7", 1, ""));
        db.InsertNews(new NewsContainer(4, "13", 1, ""));
        db.InsertNews(new NewsContainer(5, "31", 1, ""));

        // Ids come back as strings ordered by numeric id, highest first, for example 10 then 9
        // then 5, and not in insert order.
        assertEquals(Arrays.asList("10", "9", "5", "4", "2"), db.getIdNews());
        // Category "3" matches whole entries of the comma list, so "3", "1,3" and "3,7" match
        // while "13" and "31" do not.
        assertEquals(Arrays.asList("10", "9", "2"), db.getIdNewsByCat("3"));
        // Adding author 1 drops id 10, whose author is 2.
        assertEquals(Arrays.asList("9", "2"), db.getIdNewsByCatAuthor("3", "1"));
        assertTrue(db.getIdNewsByCat("8").isEmpty());
    }

    @Test
    public void adIdsOfOneCategoryComeNewestDateFirst() {
        db.InsertAd(1, "2", "2026-11-30", "a");
        db.InsertAd(2, "2", "2026-12-10", "b");
        db.InsertAd(3, "5", "2026-12-20", "c");
        db.InsertAd(4, "2", "2026-12-01", "d");

        // Only category "2" ads are listed, ordered by date newest first, which gives ids 2, 4, 1;
        // ad 3 belongs to category "5".
        assertEquals(Arrays.asList("2", "4", "1"), db.getIdAdsByCat("2"));
    }

    @Test
    public void unknownIdsGiveEmptyDetails() {
        // An unknown id gives an empty map, not null.
        assertTrue(db.getNewsDetails("1").isEmpty());
        assertTrue(db.getAdsDetails("1").isEmpty());
    }

    @Test
    public void deletesRowsAndEmptiesTables() {
        db.InsertCat(3, "Город", "0");
        db.InsertCat(4, "Спорт", "0");
        db.InsertAd(11, "2", "2026-12-01", "a");

        // The match value carries its own SQL quotes.
        db.deleteRow("category", "category_name", "'Город'");
        assertEquals(1, db.getRowCount("category"));
        db.resetTables("category");
        assertEquals(0, db.getRowCount("category"));
        // resetTables empties only the named table, so the ad row stays.
        assertEquals(1, db.getRowCount("advertise"));
    }
}
