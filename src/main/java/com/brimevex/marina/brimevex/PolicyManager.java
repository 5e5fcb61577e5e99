/*
 * The constructor does all the work: it reads a boolean from the default shared preferences and
 * returns at once if it is set. Otherwise it shows a dialog that can't be dismissed, and whose
 * only button stores the flag so later launches skip it.
 */
package com.brimevex.marina.brimevex;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;

// Shows the policy notice at start until the user has accepted it once
public class PolicyManager {

    private static final String ACCEPTED = "policy_accepted";

    public PolicyManager(Activity activity) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // A missing key reads as false, so a first run always shows the dialog.
        if (preferences.getBoolean(ACCEPTED, false)) return;
        // With setCancelable(false), back or an outside tap can't close the dialog, so the only
        // way out is the accept button.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.policy_title)
                .setMessage(R.string.policy_text)
                .setCancelable(false)
                .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // apply writes in the background; the flag then persists across launches.
                        preferences.edit().putBoolean(ACCEPTED, true).apply();
                    }
                })
                .show();
    }
}
