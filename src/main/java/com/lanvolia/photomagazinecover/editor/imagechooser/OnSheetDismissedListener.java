/*
 * Callback that receives the BottomSheetLayout whose sheet was dismissed.
 */
package com.lanvolia.photomagazinecover.editor.imagechooser;

public interface OnSheetDismissedListener {
    void onDismissed(BottomSheetLayout bottomSheetLayout);
}
