/*
 * Checks the news page FullNewsAdapter builds from a cached JSON document: its title, date,
 * category and HTML content, the content size set by the font size setting, and the image slider.
 * A tap in the slider opens the full-screen viewer, which keeps sideways drags for its pager and
 * closes on an upward swipe. The zoom-out transformer and the list item tag handler are also
 * checked directly. The store and page helpers save a news row and build a single page for an id
 * without showing it on screen.
 */
package sevendays.ethnicmedia.us.seven;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import sevendays.ethnicmedia.us.seven.adapters.FullNewsAdapter;
import sevendays.ethnicmedia.us.seven.container.NewsContainer;
import sevendays.ethnicmedia.us.seven.utils.HtmlTagHandler;
import sevendays.ethnicmedia.us.seven.utils.SessionManagement;
import sevendays.ethnicmedia.us.seven.utils.ZoomOutPageTransformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsPagesTest {
    /**
     * A file URL to a drawable in the source tree, so the image loader can load a real image
     * without a network; the query suffixes such as ?main and ?1 make each URL distinct while all
     * of them point to the same file.
     */
    static final String IMAGE = "file://" + new File("src/main/res/drawable/full_img.png").getAbsolutePath();
    private MainActivity activity;

    /** Stores a news item the way the app caches it: its whole JSON document as the content. */
    static void store(Context context, int id, String title, String gallery) {
        // The gallery argument is spliced in as the raw body of the images array, so callers pass
        // quoted, comma-separated URLs or an empty string.
        String json = "{\"title\":\"" + title + "\",\"date\":\"2026-12-01\",\"category_name\":\"Город\","
                + "\"content\":\"<p>Первый абзац</p><ul><li>раз</li><li>два</li></ul>\","
                + "\"image\":\"" + IMAGE + "?main\",\"images\":[" + gallery + "]}";
        // Every item stored by this helper has category list "3" and author 1.
        new DatabaseHandler(context).InsertNews(new NewsContainer(id, "3", 1, json));
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private LinearLayout page(int id) {
        ViewPager pager = new ViewPager(activity);
        FullNewsAdapter adapter = new FullNewsAdapter(activity, new ArrayList<>(Arrays.asList(id + "")));
        pager.setAdapter(adapter);
        // The pager only serves as a container: instantiateItem adds the page to it and returns
        // the page's root LinearLayout.
        return (LinearLayout) adapter.instantiateItem(pager, 0);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static float contentSize(View page) {
        return ((TextView) page.findViewById(R.id.content)).getTextSize();
    }

    private float sp(int size) {
        // Converts sp to pixels with the activity's display metrics, the unit getTextSize reports
        // in.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, activity.getResources().getDisplayMetrics());
    }

    private static ViewPager slider(View page) {
        return (ViewPager) page.findViewById(R.id.view_pager);
    }

    @Test
    public void newsPageShowsTheArticleAndItsImages() {
        store(activity, 5, "Заголовок", "\"" + IMAGE + "?1\",\"" + IMAGE + "?2\"");
        LinearLayout page = page(5);

        assertEquals("Заголовок", text(page, R.id.title));
        assertEquals(" 2026-12-01", text(page, R.id.time));
        assertEquals(" Город", text(page, R.id.category));
        // The li handler puts each item on its own line, and the whitespace around the items can
        // vary, so a pattern accepts any.
        assertTrue(text(page, R.id.content).matches("(?s)Первый абзац\\s+раз\\s+два\\s*"));
        // The defaults store font size 2, which gives 15sp.
        assertEquals(sp(15), contentSize(page), 0.01);
        // Three pages: the main image first, then the two gallery images.
        assertEquals(3, slider(page).getAdapter().getCount());
    }

    @Test
    public void categoryIsThatOfTheAskedPageAfterItsNeighbourIsCreated() {
        store(activity, 5, "Заголовок", "");
        new DatabaseHandler(activity).InsertNews(new NewsContainer(6, "4", 1,
                "{\"title\":\"\",\"date\":\"\",\"category_name\":\"Спорт\"}"));
        ViewPager pager = new ViewPager(activity);
        FullNewsAdapter adapter = new FullNewsAdapter(activity, new ArrayList<>(Arrays.asList("5", "6")));
        pager.setAdapter(adapter);
        // Building page 1 after page 0 must not change getCategory(0), because each position keeps
        // its own category.
        adapter.instantiateItem(pager, 0);
        adapter.instantiateItem(pager, 1);
        assertEquals("Город", adapter.getCategory(0));
        assertEquals("Спорт", adapter.getCategory(1));
    }

    @Test
    public void eachFontSizeSetsTheContentSize() {
        store(activity, 5, "Заголовок", "");
        SessionManagement session = new SessionManagement(activity);
        session.editSettings("font_size", "1");
        // Size 1 gives 20sp and size 3 gives 12sp; with 2 at 15sp, a higher setting number means
        // smaller text.
        assertEquals(sp(20), contentSize(page(5)), 0.01);
        session.editSettings("font_size", "3");
        assertEquals(sp(12), contentSize(page(5)), 0.01);
    }

    @Test
    public void emptyGalleryLeavesTheMainImageAlone() {
        store(activity, 5, "Заголовок", "");
        // With an empty images array the count is 1, the main image only.
        assertEquals(1, slider(page(5)).getAdapter().getCount());
    }

    @Test
    public void tapInSliderOpensTheImagesFullScreenUntilSwipedUp() {
        store(activity, 5, "Заголовок", "\"" + IMAGE + "?1\"");
        ViewPager slider = slider(page(5));
        ImageView image = (ImageView) slider.getAdapter().instantiateItem(slider, 0);
        // Idling the main looper runs the queued work on the main thread, so the image view has a
        // drawable, either the image or the full_img placeholder.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(image.getDrawable());

        image.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullNewsImages.class.getName(), started.getComponent().getClassName());
        // The extra holds the main image followed by the gallery, the same list the slider pages
        // over.
        assertEquals(Arrays.asList(IMAGE + "?main", IMAGE + "?1"), started.getStringArrayListExtra("images"));

        FullNewsImages images = Robolectric.buildActivity(FullNewsImages.class, started).setup().get();
        ViewPager pager = (ViewPager) images.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Sideways is left to the pager; upward closes the viewer.
        swipe(pager, 300, 0);
        assertFalse(images.isFinishing());
        // 300 pixels straight up with no sideways movement counts as an upward swipe.
        swipe(pager, 0, -300);
        assertTrue(images.isFinishing());
    }

    /** Sends a drag of dx, dy pixels to the view. */
    private static void swipe(View view, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, as MotionEvent.obtain expects for a single gesture; the
        // up event comes 100 ms later at the offset point.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 400 + dx, 400 + dy, 0));
    }

    @Test
    public void fullScreenViewerTogglesItsBarOnTapAndClosesByItsUpArrow() {
        Intent intent = new Intent(activity, FullNewsImages.class)
                .putStringArrayListExtra("images", new ArrayList<>(Arrays.asList(IMAGE)));
        FullNewsImages images = Robolectric.buildActivity(FullNewsImages.class, intent).setup().get();
        View pager = images.findViewById(R.id.pager);
        pager.performClick();
        assertFalse(images.getSupportActionBar().isShowing());
        pager.performClick();
        assertTrue(images.getSupportActionBar().isShowing());
        shadowOf(images).clickMenuItem(android.R.id.home);
        assertTrue(images.isFinishing());
    }

    @Test
    public void pagesShrinkAndFadeAwayFromTheCentre() {
        View view = new View(activity);
        ZoomOutPageTransformer transformer = new ZoomOutPageTransformer();
        // At 0 both scale and alpha are 1. At 0.5 the scale is max(0.85, 0.5) = 0.85, so alpha is
        // 0.5 + 0 = 0.5. At -2 the page lies outside -1..1 and gets alpha 0.
        transformer.transformPage(view, 0);
        assertEquals(1f, view.getScaleX(), 0.001);
        assertEquals(1f, view.getAlpha(), 0.001);
        transformer.transformPage(view, 0.5f);
        assertTrue(view.getScaleX() < 1 && view.getAlpha() < 1);
        transformer.transformPage(view, -2);
        assertEquals(0f, view.getAlpha(), 0.001);
    }

    @Test
    public void listItemsStartLinesOfTheirOwn() {
        SpannableStringBuilder text = new SpannableStringBuilder("пункт");
        // The text does not end in a newline, so the li tag appends one, and the span tag that
        // follows changes nothing.
        new HtmlTagHandler().handleTag(true, "li", text, null);
        new HtmlTagHandler().handleTag(true, "span", text, null);
        assertEquals("пункт\n", text.toString());
    }
}
