/*
 * The frame lists screen: portrait frames first, landscape frames on the second button. The static
 * selectedPosition carries the tapped frame's position to the editor that opens next.
 */
package com.gardatix.snowfallphotoframes.frames;

import android.app.Fragment;

import com.gardatix.snowfallphotoframes.TabsActivity;
import com.gardatix.snowfallphotoframes.frames.landscape.LandscapeFramesFragment;
import com.gardatix.snowfallphotoframes.frames.portrait.PortraitFramesFragment;

/**
 * The frames: the portrait list first, a button for each of the two lists.
 */
public class FramesTypeList extends TabsActivity {
    /** The position of the frame last tapped in either list; the editors show that frame. */
    public static int selectedPosition;

    @Override
    protected Fragment tab(boolean landscape) {
        // A fresh fragment is built on every tab switch, so neither list keeps state between
        // switches.
        return landscape ? new LandscapeFramesFragment() : new PortraitFramesFragment();
    }
}
