/*
 * Starts the app through its real launcher intent and follows each screen it starts. follow is the
 * shared step the other tests use to move from one activity to the next, checking the class each
 * time.
 */
package com.gardatix.snowfallphotoframes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.gardatix.snowfallphotoframes.frames.FramesTypeList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Starts the app as its launcher does. */
    public static Home startHome() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest, so this fails if Home is no longer the launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Home.class.getName(), launch.getComponent().getClassName());
        // setup runs create, start and resume, so views and listeners are ready to click.
        return Robolectric.buildActivity(Home.class, launch).setup().get();
    }

    /** Starts the activity that the last one asked for, which must be of the class given. */
    public static <T extends Activity> ActivityController<T> follow(Activity from,
            Class<T> expected) {
        // Takes the intent off the shadow's queue, so a second call sees the next started
        // activity, or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Builds the activity from that same intent, so its extras, such as "pos", reach onCreate.
        return Robolectric.buildActivity(expected, next).setup();
    }

    @Test
    public void launcherStartsHomeWhoseFramesButtonOpensTheFrames() {
        Home home = startHome();
        // The manifest must name Global as the application, because Home casts getApplication() to
        // it.
        assertEquals(Global.class, home.getApplication().getClass());

        home.findViewById(R.id.btnFrames).performClick();
        // Succeeds only if the click started FramesTypeList.
        follow(home, FramesTypeList.class);
    }
}
