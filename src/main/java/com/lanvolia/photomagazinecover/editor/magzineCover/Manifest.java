/*
 * Holds the string name of the app's C2D_MESSAGE permission as a constant.
 */
package com.lanvolia.photomagazinecover.editor.magzineCover;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.lanvolia.photomagazinecover.editor.magzineCover.permission.C2D_MESSAGE";
    }
}
