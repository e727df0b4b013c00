/*
 * Backs a ViewPager of news articles, where each page is built from the stored record whose id
 * sits at that index in _news. That record's "content" field is itself a JSON document. From it
 * the page takes the title, date, category, HTML body, main image and gallery images. The body's
 * text size comes from the font-size setting that SettingsActivity writes. The images feed a
 * nested ViewPager through ImageSlideAdapter.
 */
package sevendays.ethnicmedia.us.seven.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sevendays.ethnicmedia.us.seven.DatabaseHandler;
import sevendays.ethnicmedia.us.seven.R;
import sevendays.ethnicmedia.us.seven.utils.HtmlTagHandler;
import sevendays.ethnicmedia.us.seven.utils.SessionManagement;

public class FullNewsAdapter extends PagerAdapter {
    public String cat;
    DatabaseHandler db;
    SessionManagement session;
    public ArrayList<String> _news;
    private LayoutInflater inflater;
    private String news_id;
    private ViewPager mViewPager;

    ArrayList<String> images;

    public FullNewsAdapter(Activity activity,
                           ArrayList<String> news) {
        this._activity = activity;
        // getCount follows this list, so each id is one page.
        this._news = news;

    }

    @Override
    public int getCount() {
        return this._news.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The returned page is the inflated view itself.
        return view == object;
    }

    private Activity _activity;


    public String getCategory(int position) {

        // Read from the stored document of the page at position: cat holds the category of the page
        // created most recently, which may be a neighbour the pager created ahead of time.
        try {
            return new JSONObject(new DatabaseHandler(_activity).getNewsDetails(_news.get(position)).get("content"))
                    .getString("category_name");
        } catch (JSONException e) {
            // Malformed stored content, or content without category_name, gives null instead of an
            // exception.
            return null;
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        inflater = (LayoutInflater) _activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated unattached, because addView below attaches it once.
        View viewLayout = inflater.inflate(R.layout.fullnews_item,
                container, false);

        TextView title = (TextView) viewLayout.findViewById(R.id.title);
        TextView time = (TextView) viewLayout.findViewById(R.id.time);
        TextView category = (TextView) viewLayout.findViewById(R.id.category);
        TextView content = (TextView) viewLayout.findViewById(R.id.content);

        db = new DatabaseHandler(_activity);
        HashMap<String, String> thisnews = db.getNewsDetails(_news.get(position));
        // Each page has its own image pager; this field ends up pointing at the pager of the page
        // created last.
        mViewPager = (ViewPager) viewLayout.findViewById(R.id.view_pager);

        JSONObject json = null;
        try {
            json = new JSONObject(thisnews.get("content"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // When a JSONException occurs, filling stops at that field. Fields set before it keep
        // their values, and the page is still added below.
        try {

            title.setText(json.getString("title"));
            time.setText(" " + json.getString("date"));
            category.setText(" " + json.getString("category_name"));
            // This overwrites cat on every page creation, so it tracks the page built last, not
            // the one on screen.
            cat = json.getString("category_name");
            content.setText(Html.fromHtml(json.getString("content"), null, new HtmlTagHandler()));
            session = new SessionManagement(_activity);
            // Maps the font-size codes stored by SettingsActivity: 1 gives 20 sp, 2 gives 15 sp
            // and 3 gives 12 sp. Any other number keeps the layout's size.
            switch (Integer.parseInt(session.getSettingItem(SessionManagement.KEY_FONT_SIZE))) {

                case 1:
                    content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    break;
                case 2:
                    content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    break;
                case 3:
                    content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    break;
                default:
                    break;
            }
            // The main image comes first, followed by the gallery images
            JSONArray gallery = json.getJSONArray("images");
            images = new ArrayList<>();
            // For example, image "m" with gallery ["a","b"] gives [m, a, b], and an empty gallery
            // gives just [m].
            if (gallery.length() > 0) {
                images.add(json.getString("image"));
                for (int i = 0; i < gallery.length(); i++) {
                    images.add(gallery.getString(i));
                }
            } else {
                images.add(json.getString("image"));
            }

            // The nested pager gets its own adapter, built from the list assembled above.
            mViewPager.setAdapter(new ImageSlideAdapter(this._activity, images));
        } catch (JSONException e) {
        }

        container.addView(viewLayout);

        return viewLayout;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem returned.
        container.removeView((View) object);

    }


    /**
     * Pairs a display string with any tag object; toString returns only the string.
     */
    public class CatWithTag {
        public String string;
        public Object tag;


        public CatWithTag(String stringPart, Object tagPart) {
            this.string = stringPart;
            this.tag = tagPart;
        }

        @Override
        public String toString() {
            return string;
        }
    }


}
