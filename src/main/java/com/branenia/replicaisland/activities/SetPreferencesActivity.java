/*
 * Settings screen built from the preferences XML over the named shared preference file. When
 * started with the controlConfig extra, it shows the nested screen of that key instead of the
 * root.
 */
package com.branenia.replicaisland.activities;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.fosaogh.dgoskh.R;

public class SetPreferencesActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same file and key that EnableScreenControlsListener writes.
        getPreferenceManager().setSharedPreferencesName("ReplicaIslandPrefs");
        addPreferencesFromResource(R.xml.preferences);
        // Without the extra the root screen stays, and its key is null; the cast relies on the
        // controlConfig key naming a PreferenceScreen in the XML.
        if (getIntent().getBooleanExtra("controlConfig", false)) {
            setPreferenceScreen((PreferenceScreen) findPreference("controlConfig"));
        }
    }
}
