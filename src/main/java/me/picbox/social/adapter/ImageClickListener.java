/*
 * Handles a tap on a local image cell. In selection mode it toggles the item and leaves selection
 * mode once nothing is selected. Otherwise it opens LocalImageInfoFragment with a window of
 * neighbouring items and the tapped item.
 */
package me.picbox.social.adapter;

import android.view.View;

import java.util.ArrayList;

import me.picbox.fragment.LocalImageInfoFragment;
import me.picbox.activity.BaseActivity;
import me.picbox.model.ImageItemData;

class ImageClickListener implements View.OnClickListener {

    final LocalImageGridAdapter adapter;
    final int position;
    final ImageItemData item;

    ImageClickListener(LocalImageGridAdapter adapter, int pos, ImageItemData item) {
        this.adapter = adapter;
        position = pos;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The index comes from the view tag that bindItem sets.
        int pos = (Integer)v.getTag();
        if (adapter.selectionMode) {
            adapter.toggleSelection(v, pos);

            if (adapter.getSelectedItems() == null || adapter.getSelectedItems().size() <= 0) {
                adapter.setSelectionMode(false);
            }

            return;
        }

        int start;
        int end;

        ArrayList<ImageItemData> list = new ArrayList<ImageItemData>();
        // The window reaches up to 50 items on each side of position and is clamped to the data.
        // With position 10 and 200 items, start is 0 and end is 60, so items 0 to 59 are passed.
        start = position - 50;
        if(start < 0)
            start = 0;

        end = position + 50;
        if(end > adapter.getDataCount()){
            end = adapter.getDataCount();
        }


        for(int i=start;i<end;i++){
            list.add(adapter.getItem(i));
        }


        LocalImageInfoFragment.start((BaseActivity)adapter.context8, list, item);
    }
}
