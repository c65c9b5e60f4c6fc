/*
 * Declares what a bottom-sheet fragment offers: showing it into a container through a manager or
 * transaction, dismissing it, and exposing its view transformer.
 */
package com.lanvolia.photomagazinecover.editor.imagechooser;

import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public interface BottomSheetFragmentInterface {

    void show(FragmentManager manager, @IdRes int containerViewId);

    int show(FragmentTransaction transaction, @IdRes int containerViewId);

    void dismiss();

    void dismissAllowingStateLoss();

    ViewTransformer getViewTransformer();
}
