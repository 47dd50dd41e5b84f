/*
 * Shows a single-choice dialog of four players with the stored PREF_PLAYER index checked. A tap
 * saves the tapped row's index back as a string and closes the dialog. Readers parse the value
 * with Integer.parseInt, so it must stay a plain digit string.
 */
package com.calnomex.Chailac_Rehberi.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.calnomex.Chailac_Rehberi.R;

/**
 * Player choice. The chosen row's index, "0" to "3", is stored as PREF_PLAYER in the default
 * shared preferences, where Seir_Link, Chn and MX read it.
 */
public class Prefer extends DialogFragment {
    /**
     * A row's index is the value that gets saved, so the third entry is the "2" that Fav_Activity
     * maps to Chn.
     */
    private static final String[] PLAYERS = {"Default player", "Vitamio player", "MX Player", "Other video apps"};

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With nothing saved, the default "0" checks the first row.
        int secili = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("PREF_PLAYER", "0"));
        return new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
                .setTitle(R.string.app_name)
                .setSingleChoiceItems(PLAYERS, secili, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // apply writes to disk in the background, but the in-memory preferences
                        // change at once, so the next read already sees the choice.
                        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                                .putString("PREF_PLAYER", String.valueOf(which)).apply();
                        dialog.dismiss();
                    }
                })
                .create();
    }
}
