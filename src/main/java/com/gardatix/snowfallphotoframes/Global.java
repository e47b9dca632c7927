/*
 * The app's Application class. Home calls launchActivity with finish false, so Home stays on the
 * back stack below the screen it opens.
 */
package com.gardatix.snowfallphotoframes;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * The application. Screens open one another through launchActivity.
 */
public class Global extends Application {

    /**
     * Starts the intent from the activity and finishes the activity when finish is true. No ad
     * service is part of this app, so showAd changes nothing.
     */
    public void launchActivity(Activity activity, Intent intent, boolean showAd, boolean finish) {
        activity.startActivity(intent);
        // Runs after startActivity, so the new screen has already been requested when this one
        // finishes.
        if (finish) {
            activity.finish();
        }
    }
}
