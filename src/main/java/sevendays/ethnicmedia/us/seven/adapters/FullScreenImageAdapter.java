package sevendays.ethnicmedia.us.seven.adapters;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import sevendays.ethnicmedia.us.seven.R;

/**
 * Pager adapter with one full-screen image page per URL in _images. The full_img placeholder
 * shows while an image loads, for an empty URL and when loading fails.
 */
public class FullScreenImageAdapter extends PagerAdapter {

    protected Activity _activity;
    protected ArrayList<String> _images;
    // Shared with the archive and ad category adapters.
    static final DisplayImageOptions PLACEHOLDER_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.full_img)
            .showImageForEmptyUri(R.drawable.full_img)
            .showImageOnFail(R.drawable.full_img)
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build();

    public FullScreenImageAdapter(Activity activity, ArrayList<String> images) {
        this._activity = activity;
        this._images = images;
    }

    @Override
    public int getCount() {
        // FullNewsImages hands on a null list when its intent carries no images.
        return this._images == null ? 0 : this._images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imgDisplay = new ImageView(_activity);
        imgDisplay.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.getInstance().displayImage(_images.get(position), imgDisplay, PLACEHOLDER_OPTIONS);

        container.addView(imgDisplay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imgDisplay;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
