/*
 * Robolectric tests that launch MainActivity through the app's launch intent, with
 * MediaStoreProvider registered as the media store, then drive it with clicks and synthetic touch
 * events and check the views, Global and the shared preferences. start runs before each test; idle
 * drains the main looper so that posted work such as dialogs and layout has run before the
 * assertions. MediaStoreProvider.folder is static, so the test that points it at an empty
 * temporary directory relies on resetFolder to restore the media folder for the next test.
 */
package com.lanvolia.photomagazinecover.editor.magzineCover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanvolia.photomagazinecover.editor.imagechooser.BottomSheetLayout;
import com.lanvolia.photomagazinecover.editor.imagechooser.OnSheetDismissedListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * Native graphics mode gives the bitmaps real pixels, which pixel() reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private Global global;

    @Before
    public void start() {
        // The provider is registered before the activity is built, so every MediaStore query and
        // image load made by the activity reaches it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        global = (Global) RuntimeEnvironment.getApplication();
        Intent intent = global.getPackageManager().getLaunchIntentForPackage(global.getPackageName());
        // Checks that the manifest's launcher activity is MainActivity, so the tests enter the app
        // the same way the app is started.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void resetFolder() {
        MediaStoreProvider.folder = new File("stubs/media");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ImageView view(int id) {
        return activity.findViewById(id);
    }

    private ViewGroup group(int id) {
        return activity.findViewById(id);
    }

    private static void assertShows(ImageView shown, View expected) {
        assertEquals(View.VISIBLE, shown.getVisibility());
        // Compares constant states, which drawables loaded from the same resource share. This
        // checks that the shown image is exactly the clicked button's image.
        assertSame(((ImageView) expected).getDrawable().getConstantState(), shown.getDrawable().getConstantState());
    }

    private static int pixel(View image) {
        // Reads the top-left pixel, so the view must hold a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap().getPixel(0, 0);
    }

    private static void touch(View view, int action, float x, float y) {
        // The coordinates are relative to the view that receives the dispatch; the down time and
        // event time are both 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void startsWithCoversStickersAndPlaceholder() {
        // The cover buttons share template_one's parent, and their count of 15 matches the length
        // of COVERS.
        assertEquals(15, ((ViewGroup) activity.findViewById(R.id.template_one).getParent()).getChildCount());
        assertEquals(4, group(R.id.stickerlist).getChildCount());
        assertNotNull(view(R.id.photo).getDrawable());
        assertEquals(View.GONE, view(R.id.cover).getVisibility());
        assertEquals(View.GONE, view(R.id.sticker).getVisibility());
    }

    @Test
    public void eachTemplateSetsItsCoverAndPositionWhichOutliveRecreation() {
        ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.template_one).getParent();
        for (int i = 0; i < 15; i++) {
            assertTrue(buttons.getChildAt(i).performClick());
            assertShows(view(R.id.cover), buttons.getChildAt(i));
            assertEquals(i + 1, global.getPosition());
        }
        // Child 6 is the seventh button, so after recreation the cover must match template_seven
        // through the position 7 kept in Global.
        buttons.getChildAt(6).performClick();
        // Recreation destroys and rebuilds the activity, but Global is the application object and
        // survives it.
        activity = controller.recreate().get();
        assertShows(view(R.id.cover), activity.findViewById(R.id.template_seven));
    }

    @Test
    public void stickerShows() {
        group(R.id.stickerlist).getChildAt(1).performClick();
        assertShows(view(R.id.sticker), group(R.id.stickerlist).getChildAt(1));
    }

    private SeekBar openOpacityDialog() {
        activity.findViewById(R.id.opacity_button).performClick();
        idle();
        return (SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar_opacity);
    }

    private int stored() {
        // The default of -1 means no value has been stored.
        return global.getSharedPreferences("value", 0).getInt("progress_round", -1);
    }

    @Test
    public void opacityDialogStoresAFinishedDragAndCancelKeepsIt() {
        SeekBar seekBar = openOpacityDialog();
        assertEquals(255, seekBar.getProgress());
        // A tap at 40% of the width gives a value that depends on the seek bar's padding, so only
        // the open range 0..255 is checked.
        touch(seekBar, MotionEvent.ACTION_DOWN, seekBar.getWidth() * 0.4f, 5);
        touch(seekBar, MotionEvent.ACTION_UP, seekBar.getWidth() * 0.4f, 5);
        int value = stored();
        assertTrue(value > 0 && value < 255);
        assertEquals(value, view(R.id.cover).getImageAlpha());
        assertEquals(activity.getString(R.string.opacity_value, value),
                ((TextView) activity.findViewById(R.id.opacity_text)).getText().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        seekBar = openOpacityDialog();
        assertEquals(value, seekBar.getProgress());
        // Moving the bar and then pressing Cancel must leave the stored value from the finished
        // drag unchanged.
        seekBar.setProgress(20);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(value, stored());
    }

    private GridView openChooser() {
        activity.findViewById(R.id.photo_button).performClick();
        idle();
        // Once the sheet is shown, the bottom sheet holds its layout content at index 0, the dim
        // view at 1 and the grid at 2.
        return (GridView) group(R.id.bottomsheet).getChildAt(2);
    }

    @Test
    public void chooserShowsEachImageAndPutsThePickedOneUnderTheCover() {
        GridView grid = openChooser();
        assertEquals(3, grid.getChildCount());
        assertEquals(0xFF1E88E5, pixel(grid.getChildAt(0)));
        assertEquals(0xFF43A047, pixel(grid.getChildAt(1)));
        assertEquals(0xFFE53935, pixel(grid.getChildAt(2)));

        // Grid position 1 is the second row; the provider's ids are 1-based, so the expected URI
        // ends in 2.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), global.getMyUri());
        assertEquals(0xFF43A047, pixel(view(R.id.photo)));
        // After dismissal only the layout's own content remains.
        assertEquals(1, group(R.id.bottomsheet).getChildCount());
    }

    @Test
    public void chooserOverAnEmptyFolderShowsAnEmptyGridThatATapOutsideCloses() throws Exception {
        // An empty directory makes the provider return no rows, so the grid's adapter has no
        // items.
        MediaStoreProvider.folder = Files.createTempDirectory("media").toFile();
        assertEquals(0, openChooser().getCount());
        // At y=10, far above the sheet, onInterceptTouchEvent sets downOnSheet to false, so the
        // tap reaches the dim view, whose click dismisses the sheet.
        touch(group(R.id.bottomsheet), MotionEvent.ACTION_DOWN, 10, 10);
        touch(group(R.id.bottomsheet), MotionEvent.ACTION_UP, 10, 10);
        idle();
        assertEquals(1, group(R.id.bottomsheet).getChildCount());
    }

    /**
     * The 20-pixel move is meant to pass the touch slop so that onInterceptTouchEvent takes over;
     * only the last event, at to, reaches onTouchEvent and sets the progress.
     */
    private static void drag(BottomSheetLayout layout, float from, float to, int lastAction) {
        touch(layout, MotionEvent.ACTION_DOWN, 10, from);
        touch(layout, MotionEvent.ACTION_MOVE, 10, from + 20);
        touch(layout, lastAction, 10, to);
    }

    @Test
    public void sheetFollowsADragAndIsDismissedBelowHalf() {
        final int[] dismissed = {0};
        BottomSheetLayout layout = (BottomSheetLayout) group(R.id.bottomsheet);
        GridView sheet = openChooser();
        // Closes the chooser's own sheet, whose listener only reloads the photo, then shows the
        // same grid again with a listener that counts dismissals.
        layout.dismissSheet();
        layout.showWithSheetView(sheet, null, new OnSheetDismissedListener() {
            @Override
            public void onDismissed(BottomSheetLayout bottomSheetLayout) {
                dismissed[0]++;
            }
        });
        idle();
        // The dim view is added before the sheet, so it is child 1.
        View dim = layout.getChildAt(1);
        // Adding 5 puts the down event just inside the sheet's top, so downOnSheet is true.
        float top = sheet.getTop() + 5, height = sheet.getHeight();

        drag(layout, top, top + height * 0.3f, MotionEvent.ACTION_MOVE);
        // A drag of 0.3 of the height gives progress 1 - 0.3 = 0.7, which becomes the dim alpha,
        // and a translation of 0.3 times the height.
        assertEquals(0.7f, dim.getAlpha(), 0.01f);
        assertEquals(height * 0.3f, sheet.getTranslationY(), 0.5f);
        // Releasing at progress 0.7, which is not below 0.5, snaps the sheet back to fully shown
        // with nothing dismissed.
        drag(layout, top, top + height * 0.3f, MotionEvent.ACTION_UP);
        assertEquals(1f, dim.getAlpha(), 0f);
        assertEquals(0f, sheet.getTranslationY(), 0f);
        assertEquals(0, dismissed[0]);

        // Releasing at 0.7 of the height gives progress 0.3, which is below 0.5, so the sheet is
        // dismissed.
        drag(layout, top, top + height * 0.7f, MotionEvent.ACTION_UP);
        assertEquals(1, layout.getChildCount());
        // A second dismissSheet does nothing because sheetView is already null, so the count stays
        // at 1.
        layout.dismissSheet();
        assertEquals(1, dismissed[0]);
        // No image was picked in this test, so the URI is still null.
        assertNull(global.getMyUri());
    }
}
