/*
 * Builds a plain AlertDialog with the complete_info message and an OK button whose null listener
 * only closes it. As a DialogFragment it is recreated after a configuration change.
 */
package com.garvaria.jyou.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.garvaria.jyou.R;

/**
 * Asks the user to complete the profile first.
 */
public class CompleteinfoDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.complete_info)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
