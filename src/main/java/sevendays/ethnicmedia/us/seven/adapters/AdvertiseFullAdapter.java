/*
 * Backs a ViewPager of ads, where each page shows the content and date of the ad whose id sits at
 * that index in _ads. instantiateItem looks the ad up through DatabaseHandler.getAdsDetails, fills
 * the page and adds it to the container. destroyItem takes the page out again when the pager drops
 * it.
 */
package sevendays.ethnicmedia.us.seven.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import sevendays.ethnicmedia.us.seven.DatabaseHandler;
import sevendays.ethnicmedia.us.seven.R;
import sevendays.ethnicmedia.us.seven.utils.SessionManagement;

/**
 * Pager adapter with one page per ad id in _ads. The page content is loaded from the database
 * when the page is created.
 */
public class AdvertiseFullAdapter extends PagerAdapter {
    public String cat;
    DatabaseHandler db;
    SessionManagement session;
    public ArrayList<String> _ads;
    private LayoutInflater inflater;
    private String news_id;
    private ViewPager mViewPager;

    ArrayList<String> images;

    public AdvertiseFullAdapter(Activity activity,
                                ArrayList<String> ads) {
        this._activity = activity;
        // The pager's page count follows this list, since getCount reads its size.
        this._ads = ads;

    }

    @Override
    public int getCount() {
        return this._ads.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so the page object and its view are the
        // same object.
        return view == object;
    }

    private Activity _activity;

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        inflater = (LayoutInflater) _activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with attachToRoot false because addView below attaches it, and it
        // must be added only once.
        View viewLayout = inflater.inflate(R.layout.advertise_full_item,
                container, false);

        TextView content = (TextView) viewLayout.findViewById(R.id.content);
        TextView date = (TextView) viewLayout.findViewById(R.id.date);

        db = new DatabaseHandler(_activity);
        // A new DatabaseHandler is made for each page; the returned map is read by the keys
        // "ad_content" and "ad_date".
        HashMap<String, String> ad = db.getAdsDetails(_ads.get(position));
        content.setText(ad.get("ad_content"));
        date.setText(" " + ad.get("ad_date"));

        container.addView(viewLayout);

        return viewLayout;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem returned for this page.
        container.removeView((View) object);

    }

}
