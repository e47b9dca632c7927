/*
 * Reuses PortraitEdit's pick, compose and save steps unchanged, overriding only the drawable name
 * prefix and the folder name string. With FramesTypeList.selectedPosition at 2, it shows and saves
 * under frame3.
 */
package com.gardatix.snowfallphotoframes.frames.landscape;

import com.gardatix.snowfallphotoframes.R;
import com.gardatix.snowfallphotoframes.frames.portrait.PortraitEdit;

/**
 * The editor for the landscape frames, saving into Pictures/path_name_landscape.
 */
public class LandScapeEdit extends PortraitEdit {

    /** frame1 to frame50, in LandscapeFramesFragment's order. */
    @Override
    protected String framePrefix() {
        return "frame";
    }

    @Override
    protected int folderName() {
        return R.string.path_name_landscape;
    }
}
