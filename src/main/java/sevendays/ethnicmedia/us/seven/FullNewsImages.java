/*
 * Shows a full-screen, swipeable pager of images whose list comes from the launching Intent under
 * "images", with a transparent toolbar carrying an up arrow. Tapping the pager toggles the action
 * bar, swiping up leaves the screen, and the up arrow and back both end the activity.
 */
package sevendays.ethnicmedia.us.seven;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;

import sevendays.ethnicmedia.us.seven.adapters.FullScreenImageAdapter;
import sevendays.ethnicmedia.us.seven.utils.OnSwipeTouchListener;
import sevendays.ethnicmedia.us.seven.utils.ZoomOutPageTransformer;

public class FullNewsImages  extends ActionBarActivity {

	private ViewPager viewPager;

	DatabaseHandler db ;
	MenuItem fav;
	Activity _activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.fullnewsimages);
	    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
	    toolbar.setTitle("");
	  
	    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	            onBackPressed();
	        }
	    });
	      
	    // Zero alpha makes the toolbar background invisible so the images show beneath it while
	    // the icons stay visible.
	    toolbar.getBackground().setAlpha(0);
      
	    setSupportActionBar(toolbar);
	    // Shows the up arrow, which is delivered to onOptionsItemSelected as android.R.id.home.
	    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		Intent i = getIntent();
		ArrayList<String> images = null;
		
		 
		// Get the image list
		Bundle extras = i.getExtras();
		if (extras != null) {
			// Without extras, images stays null and is handed to the adapter as is.
			images = extras.getStringArrayList("images");
		} 

		
		viewPager = (ViewPager) findViewById(R.id.pager);

        viewPager.setAdapter(new FullScreenImageAdapter(this, images));
        // The true flag draws pages in reverse order while the transformer scales pages during a
        // swipe.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionBar actionBar = getSupportActionBar();

                // Each tap flips visibility, so two taps bring the bar back to where it started.
                if (actionBar.isShowing()) {
                    actionBar.hide();
                }
                else {
                    actionBar.show();
                }
            }
        });
        
        viewPager.setOnTouchListener(new OnSwipeTouchListener() {
        	@Override
        	 public boolean onSwipeTop() {
                // An upward swipe closes the viewer the same way the back key does.
                onBackPressed();
		    return true;
        	}
        });

	}
	
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    boolean ret =  true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                // Items other than the up arrow go to the default handling, and its result is
                // returned.
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }
    
	@Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

	  

}
