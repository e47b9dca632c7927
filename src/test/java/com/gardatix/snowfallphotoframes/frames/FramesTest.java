/*
 * Opens the frame lists from Home, checks their size and layout, and taps items to reach each
 * editor. Each item view is built from the adapter and a child view is clicked, so
 * FramesTypeList.selectedPosition and the started editor class can be checked.
 */
package com.gardatix.snowfallphotoframes.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.gardatix.snowfallphotoframes.Home;
import com.gardatix.snowfallphotoframes.HomeTest;
import com.gardatix.snowfallphotoframes.R;
import com.gardatix.snowfallphotoframes.frames.landscape.LandScapeEdit;
import com.gardatix.snowfallphotoframes.frames.portrait.PortraitEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FramesTest {

    static FramesTypeList openFrames() {
        Home home = HomeTest.startHome();
        home.findViewById(R.id.btnFrames).performClick();
        return HomeTest.follow(home, FramesTypeList.class).get();
    }

    static GridView shownList(Activity activity) {
        // The frame list is found by this id on both tabs; it is a GridView.
        return activity.findViewById(R.id.recyclerView);
    }

    /** Taps the view of the item at the position, as the list shows it. */
    static void tap(Activity activity, int position, int clickable) {
        GridView list = shownList(activity);
        // Built without a parent layout; the clickable child differs by list: R.id.frame in
        // portrait and R.id.rlMain in landscape.
        View item = list.getAdapter().getView(position, null, list);
        item.findViewById(clickable).performClick();
    }

    @Test
    public void listsShowEachKindOfFrameAndATapOpensItsEditor() {
        FramesTypeList frames = openFrames();
        // 30 portrait frames in two columns.
        assertEquals(30, shownList(frames).getAdapter().getCount());
        assertEquals(2, shownList(frames).getNumColumns());
        ImageView thumbnail = shownList(frames).getAdapter().getView(0, null, shownList(frames))
                .findViewById(R.id.frame);
        // The thumbnail loads asynchronously, so the looper is advanced in 100 ms steps, up to 50
        // of them, which is 5 seconds of looper time.
        for (int i = 0; i < 50 && thumbnail.getDrawable() == null; i++) {
            shadowOf(frames.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(thumbnail.getDrawable());
        tap(frames, 4, R.id.frame);
        // The tap must record its position for the editor to read.
        assertEquals(4, FramesTypeList.selectedPosition);
        HomeTest.follow(frames, PortraitEdit.class);

        frames.findViewById(R.id.btnLandscape).performClick();
        shadowOf(frames.getMainLooper()).idle();
        // 50 landscape frames in a single column.
        assertEquals(50, shownList(frames).getAdapter().getCount());
        assertEquals(1, shownList(frames).getNumColumns());
        // Position 7 is recorded, and the landscape editor, not the portrait one, must start.
        tap(frames, 7, R.id.rlMain);
        assertEquals(7, FramesTypeList.selectedPosition);
        HomeTest.follow(frames, LandScapeEdit.class);
    }
}
