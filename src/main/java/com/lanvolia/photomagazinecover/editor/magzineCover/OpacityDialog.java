/*
 * Shows an AlertDialog titled Round Image whose seek bar starts from the progress_round value in
 * the value SharedPreferences, defaulting to 255. When the user lifts a finger from the bar, the
 * latest progress is written back with a synchronous commit and passed to the host activity
 * through opacitytext. OK and Cancel only close the dialog; neither saves nor reverts the value.
 */
package com.lanvolia.photomagazinecover.editor.magzineCover;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

public class OpacityDialog extends DialogFragment implements SeekBar.OnSeekBarChangeListener{
    /**
     * The seek bar belongs to this instance; the last value is static, so every instance of this
     * dialog shares it.
     */
    public SeekBar skbar;
    public static int progressChange;
    public static SeekBar.OnSeekBarChangeListener changeSeekbar;
    SharedPreferences sharedpreference;
    SharedPreferences.Editor edit;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.opacity_dialog, null);
        skbar = dialogView.findViewById(R.id.seekBar_opacity);
        // The listener is set before setProgress below, so the restored value passes through
        // onProgressChanged and also updates the shared progressChange.
        skbar.setOnSeekBarChangeListener(this);

        sharedpreference = getActivity().getSharedPreferences("value",Activity.MODE_PRIVATE);
        int value = sharedpreference.getInt("progress_round", 255);
        skbar.setProgress(value);

        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setTitle("Round Image");
        alertDialogBuilder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        return alertDialogBuilder.create();
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        progressChange = progress;
        // This sets the bar to the value it just reported, so the bar's position is unchanged.
        skbar.setProgress(progressChange);
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        skbar.setProgress(progressChange);
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        skbar.setProgress(progressChange);
        // Preferences are fetched again here, so the write goes to the same value file that
        // onCreateDialog read from.
        sharedpreference = getActivity().getSharedPreferences("value",Activity.MODE_PRIVATE);
        edit = sharedpreference.edit();
        edit.putInt("progress_round",progressChange );
        edit.commit();
        ((opacitytext)getActivity()).opacityText(progressChange);
    }


    /**
     * The host activity must implement this; otherwise the cast in onStopTrackingTouch throws
     * ClassCastException when the user releases the bar.
     */
    public interface opacitytext {
        void opacityText(int progressChange);
    }

}
