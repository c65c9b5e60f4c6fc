/*
 * Turns every child of the stickerlist layout into a sticker button that reports its one-based
 * position to the host activity, which must implement OnStickerSelected.
 */
package com.lanvolia.photomagazinecover.editor.magzineCover;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class FragmentStickers extends Fragment {
    LinearLayout stickerlist_linearlayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stickers, container, false);
        stickerlist_linearlayout = rootView.findViewById(R.id.stickerlist);
        for (int i = 0; i < stickerlist_linearlayout.getChildCount(); ++i) {
            // finalI copies the loop index because the anonymous listener can only capture an
            // effectively final local; child 0 reports 1, child 2 reports 3.
            final int finalI = i;
            stickerlist_linearlayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((OnStickerSelected)getActivity()).onStickerSelected(finalI +1);
                }
            });
        }

        return rootView;
    }

    public interface OnStickerSelected{
        void onStickerSelected(int pos);
    }

}
