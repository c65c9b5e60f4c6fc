/*
 * Builds the editor screen around three image views (photo, cover and sticker) and two buttons,
 * one opening OpacityDialog and one opening an image chooser on the BottomSheetLayout. Choices
 * come back through the implemented callback interfaces: each template callback passes a fixed
 * 1-based number to showTemplate, stickers go to onStickerSelected, and opacity goes to
 * opacityText. The picked photo URI and the template position are kept on the Global application
 * object rather than in the activity, so onCreate can reapply both after the activity is
 * recreated.
 */
package com.lanvolia.photomagazinecover.editor.magzineCover;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvolia.photomagazinecover.editor.imagechooser.BottomSheetLayout;
import com.lanvolia.photomagazinecover.editor.imagechooser.OnSheetDismissedListener;

import java.util.ArrayList;

/**
 * The editor: a photo under a cover template and a sticker, with the covers, the stickers, the
 * opacity dialog and the image chooser.
 */
public class MainActivity extends Activity implements FragmentCovers.ontemplateselected,
        FragmentCovers.ontemplatetwoselected, FragmentCovers.ontemplatethreeselected,
        FragmentCovers.ontemplatefourselected, FragmentCovers.ontemplatefiveselected,
        FragmentCovers.ontemplatesixselected, FragmentCovers.ontemplatesevenselected,
        FragmentCovers.ontemplateeightselected, FragmentCovers.ontemplatenineselected,
        FragmentCovers.ontemplatetenselected, FragmentCovers.ontemplateelevenselected,
        FragmentCovers.ontemplatetwelveselected, FragmentCovers.ontemplatethirteenselected,
        FragmentCovers.ontemplatefourteenselected, FragmentCovers.ontemplatefifteenselected,
        FragmentStickers.OnStickerSelected, OpacityDialog.opacitytext {
    /**
     * Indexed by the 1-based template position minus one: onTemplateSevenSelected calls
     * showTemplate(7), which shows COVERS[6], cover_7. A position of 0 or above 15 would throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] COVERS = {R.drawable.cover_1, R.drawable.cover_2, R.drawable.cover_3,
            R.drawable.cover_4, R.drawable.cover_5, R.drawable.cover_6, R.drawable.cover_7,
            R.drawable.cover_8, R.drawable.cover_9, R.drawable.cover_10, R.drawable.cover_11,
            R.drawable.cover_12, R.drawable.cover_13, R.drawable.cover_14, R.drawable.cover_15};
    /**
     * onStickerSelected takes a 1-based pos, so pos 2 shows sticker_2; any pos outside 1..4
     * throws.
     */
    private static final int[] STICKERS = {R.drawable.sticker_1, R.drawable.sticker_2,
            R.drawable.sticker_3, R.drawable.sticker_4};

    /**
     * Application object shared by every instance of this activity; it holds the chosen photo URI
     * and the last template position.
     */
    Global global;
    BottomSheetLayout bottomSheetLayout;
    ImageView photo_imageview;
    ImageView cover_imageview;
    ImageView sticker_imageview;
    TextView opacity_textview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        global = (Global) getApplication();
        bottomSheetLayout = findViewById(R.id.bottomsheet);
        photo_imageview = findViewById(R.id.photo);
        cover_imageview = findViewById(R.id.cover);
        sticker_imageview = findViewById(R.id.sticker);
        opacity_textview = findViewById(R.id.opacity_text);
        // The label starts from the cover's current image alpha, 255 for an ImageView whose alpha
        // was never changed.
        opacity_textview.setText(getString(R.string.opacity_value, cover_imageview.getImageAlpha()));

        // The fragments are added only on first creation, because after recreation the
        // FragmentManager restores them itself and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.covers, new FragmentCovers())
                    .add(R.id.stickers, new FragmentStickers())
                    .commit();
        }
        findViewById(R.id.opacity_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new OpacityDialog().show(getFragmentManager(), "opacity");
            }
        });
        findViewById(R.id.photo_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageChooser();
            }
        });

        // A position of 0 means no template has been picked, and showTemplate(0) would read
        // COVERS[-1]; a positive value reapplies the cover after recreation.
        if (global.getPosition() > 0) {
            showTemplate(global.getPosition());
        }
        // Reloads the photo from Global; with no URI stored, the photo view keeps the drawable it
        // already has.
        showPhoto();
    }

    /**
     * Lists the device's images in a grid on the bottom sheet; a picked one goes under the cover.
     */
    void showImageChooser() {
        // Only _ID is projected, with no selection or sort order, so the grid follows the
        // provider's row order; a null cursor leaves the list empty and the grid blank.
        final ArrayList<img> images = new ArrayList<img>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is _ID because it is the only projected column.
                images.add(new img(cursor.getLong(0)));
            }
            cursor.close();
        }
        GridView gridView = new GridView(this);
        gridView.setNumColumns(3);
        gridView.setBackgroundColor(Color.WHITE);
        gridView.setAdapter(new AllImgAdapter_grid(this, images));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's id is appended to the images URI, e.g. id 2 gives .../images/media/2.
                // It is stored before dismissSheet, whose listener calls showPhoto and so needs
                // the new URI already set.
                global.setMyUri(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        images.get(position).getThumb()));
                bottomSheetLayout.dismissSheet();
            }
        });
        // A null transformer selects BottomSheetLayout's default fade. A tap on the dim or a
        // drag-down dismissal also runs this listener, which just reloads the previous photo when
        // nothing was picked.
        bottomSheetLayout.showWithSheetView(gridView, null, new OnSheetDismissedListener() {
            @Override
            public void onDismissed(BottomSheetLayout bottomSheetLayout) {
                showPhoto();
            }
        });
    }

    void showPhoto() {
        if (global.getMyUri() != null) {
            photo_imageview.setImageURI(global.getMyUri());
        }
    }

    /**
     * Expects a position from 1 to 15. It saves the position in Global so that onCreate can show
     * the same cover after recreation.
     */
    void showTemplate(int position) {
        cover_imageview.setImageResource(COVERS[position - 1]);
        cover_imageview.setVisibility(View.VISIBLE);
        global.setPosition(position);
    }

    @Override
    public void onStickerSelected(int pos) {
        sticker_imageview.setImageResource(STICKERS[pos - 1]);
        sticker_imageview.setVisibility(View.VISIBLE);
    }

    /**
     * The value goes straight to setImageAlpha, so it is expected in 0..255, and the label shows
     * the same number.
     */
    @Override
    public void opacityText(int progressChange) {
        cover_imageview.setImageAlpha(progressChange);
        opacity_textview.setText(getString(R.string.opacity_value, progressChange));
    }

    @Override
    public void onTemplateSelected() {
        showTemplate(1);
    }

    @Override
    public void onTemplateTwoSelected() {
        showTemplate(2);
    }

    @Override
    public void onTemplateThreeSelected() {
        showTemplate(3);
    }

    @Override
    public void onTemplateFourSelected() {
        showTemplate(4);
    }

    @Override
    public void onTemplateFiveSelected() {
        showTemplate(5);
    }

    @Override
    public void onTemplateSixSelected() {
        showTemplate(6);
    }

    @Override
    public void onTemplateSevenSelected() {
        showTemplate(7);
    }

    @Override
    public void onTemplateEightSelected() {
        showTemplate(8);
    }

    @Override
    public void onTemplateNineSelected() {
        showTemplate(9);
    }

    @Override
    public void onTemplateTenSelected() {
        showTemplate(10);
    }

    @Override
    public void onTemplateElevenSelected() {
        showTemplate(11);
    }

    @Override
    public void onTemplateTwelveSelected() {
        showTemplate(12);
    }

    @Override
    public void onTemplateThirteenSelected() {
        showTemplate(13);
    }

    @Override
    public void onTemplateFourteenSelected() {
        showTemplate(14);
    }

    @Override
    public void onTemplateFifteenSelected() {
        showTemplate(15);
    }
}
