/*
 * Lets a sheet supply its own dim alpha and view transform, both computed from progress, peek
 * height and parent height.
 */
package com.lanvolia.photomagazinecover.editor.imagechooser;

import android.view.View;

public interface ViewTransformer {
    float getDimAlpha(float progress, float peekHeight, float parentHeight, BottomSheetLayout sheetLayout, View sheetView);

    void transformView(float progress, float peekHeight, float parentHeight, BottomSheetLayout sheetLayout, View sheetView);
}
