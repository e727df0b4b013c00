package sevendays.ethnicmedia.us.seven.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import sevendays.ethnicmedia.us.seven.FullNewsImages;

/**
 * The image slider of a news page: the same image pages as the full-screen viewer, and a tap on
 * one opens that viewer over the whole list.
 */
public class ImageSlideAdapter extends FullScreenImageAdapter {

    public ImageSlideAdapter(Activity activity, ArrayList<String> images) {
        super(activity, images);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = (View) super.instantiateItem(container, position);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_activity, FullNewsImages.class);
                // FullNewsImages reads the list from this extra.
                intent.putStringArrayListExtra("images", _images);
                _activity.startActivity(intent);
            }
        });
        return page;
    }
}
