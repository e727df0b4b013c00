/*
 * Feeds a list of archived issues, where each row shows an issue title and a cover image that
 * ImageLoader fetches with the shared placeholder options. Tapping a cover builds a web address
 * from the digits in the title. It then hands that address to whatever activity can view it.
 */
package sevendays.ethnicmedia.us.seven.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import sevendays.ethnicmedia.us.seven.R;
import sevendays.ethnicmedia.us.seven.container.ArhiveContainer;

public class ArhiveAdapter extends BaseAdapter {

    DisplayImageOptions options;
    private Activity _activity;
    private ArrayList<ArhiveContainer> _issues;
    private LayoutInflater inflater;


    // constructor
    public ArhiveAdapter(Activity activity, ArrayList<ArhiveContainer> issues) {
        this._activity = activity;
        this._issues = issues;
    }

    @Override
    public int getCount() {
        return this._issues.size();
    }

    @Override
    public Object getItem(int aPosition) {
        return this._issues.get(aPosition);
    }

    @Override
    public long getItemId(int aPosition) {
        // The row id is the position, not anything read from the issue.
        return aPosition;
    }


    @Override
    public View getView(int aPosition, View aConvertView, ViewGroup aParent) {
        options = FullScreenImageAdapter.PLACEHOLDER_OPTIONS;


        // The inflater is fetched once, on the first getView call.
        if (inflater == null)
            inflater = (LayoutInflater) this._activity
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);


        // A recycled row is reused; the title, cover and click listener are all set again below.
        if (aConvertView == null) {
            aConvertView = inflater.inflate(R.layout.arhive_item,
                    null);
        }
        TextView Title = (TextView) aConvertView
                .findViewById(R.id.newsPaperTitle);
        ImageView cover = (ImageView) aConvertView
                .findViewById(R.id.imgPhoto);


        ArhiveContainer issue = _issues
                .get(aPosition);
        // Final so that the click listener below keeps this row's title.
        final String issueTitle = issue.getTitle();
        Title.setText(issueTitle);
         // Loads the cover in the background, using FullScreenImageAdapter's placeholder options
         // while it loads.
         ImageLoader.getInstance().displayImage(issue.getPhoto(), cover, options);

        // A new listener is set on every bind, so a recycled cover opens the issue it now shows.
        cover.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The issue number is the digits of the title
                int issueNumber = Integer.parseInt(issueTitle.replaceAll("[\\D]", ""));
                // With ACTION_VIEW and CATEGORY_BROWSABLE, the issue's page address goes to an
                // activity that can open web links.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse("http://www.weekly-paper.example/digital/print/" + issueNumber + "/index.html"));
                _activity.startActivity(intent);
            }

        });

        return aConvertView;
    }

    static class ViewHolder {
        ImageView imgPhoto;
    }


}
