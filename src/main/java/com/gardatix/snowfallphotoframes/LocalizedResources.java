/*
 * Looks up app strings in the language whose code is saved under "code" in the private "LangPrefs"
 * preferences, with "en" as the default.
 */
package com.gardatix.snowfallphotoframes;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocalizedResources {
    Context context;
    Resources resources;

    public LocalizedResources(Context context) {
        this.context = context;

        resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = new Locale(context.getSharedPreferences("LangPrefs", Context.MODE_PRIVATE).getString("code", "en"));
        resources.updateConfiguration(configuration, null);
    }

    /**
     * Reapplies the saved locale on every call, so a language saved after construction takes
     * effect on the next lookup.
     */
    public String getString(int stringID){
        resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = new Locale(context.getSharedPreferences("LangPrefs", Context.MODE_PRIVATE).getString("code", "en"));
        resources.updateConfiguration(configuration, null);
        String string = resources.getString(stringID);
        return string;
    }
}
