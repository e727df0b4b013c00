package sevendays.ethnicmedia.us.seven;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import sevendays.ethnicmedia.us.seven.utils.SessionManagement;

/**
 * Prepares what every screen relies on: the image loader the adapters use and, on a fresh
 * install, the default settings.
 */
public class NewsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        SessionManagement session = new SessionManagement(this);
        // A fresh install starts from the defaults that the reset restores.
        if (session.getSettingItem(SessionManagement.KEY_FONT_SIZE) == null) {
            session.resetSettings();
        }
    }
}
