/*
 * Feeds a list with one row per AdvertiseCategoryContainer, showing the category's name and its
 * count text. getView inflates the row layout only when the list gives no recycled view. It then
 * binds both text views again for the requested position, so a reused row never keeps an earlier
 * category's text.
 */
package sevendays.ethnicmedia.us.seven.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

import sevendays.ethnicmedia.us.seven.R;
import sevendays.ethnicmedia.us.seven.container.AdvertiseCategoryContainer;

public class AdvertiseCategoryAdapter extends BaseAdapter {

    DisplayImageOptions options;
    private Activity _activity;
    private ArrayList<AdvertiseCategoryContainer> _categories;
    private LayoutInflater inflater;


    // constructor
    public AdvertiseCategoryAdapter(Activity activity,
                                    ArrayList<AdvertiseCategoryContainer> categories) {
        // The list is held by reference, so getCount and getView always read its current contents.
        this._activity = activity;
        this._categories = categories;
    }

    @Override
    public int getCount() {
        return this._categories.size();
    }

    @Override
    public Object getItem(int aPosition) {
        return this._categories.get(aPosition);
    }

    @Override
    public long getItemId(int aPosition) {
        // The row id is just the position, not an id taken from the category.
        return aPosition;
    }


    @Override
    public View getView(int aPosition, View aConvertView, ViewGroup aParent) {
        options = FullScreenImageAdapter.PLACEHOLDER_OPTIONS;


        // The inflater is fetched on the first getView call and reused after that.
        if (inflater == null)
            inflater = (LayoutInflater) this._activity
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);


        // A recycled row is kept as it is; only its texts are replaced below.
        if (aConvertView == null) {
            aConvertView = inflater.inflate(R.layout.advertise_category_item,
                    null);
        }
        TextView Title = (TextView) aConvertView
                .findViewById(R.id.Title);
        TextView Count = (TextView) aConvertView
                .findViewById(R.id.Count);


        AdvertiseCategoryContainer category = _categories
                .get(aPosition);
        Title.setText(category.getName());
        Count.setText(category.getCount());

        return aConvertView;
    }

    static class ViewHolder {
        ImageView imgPhoto;
    }


}
