/*
 * Toolbar fragment that lists text-styling actions as rows through a TextItemAdapter.
 * buildTextItems makes one ToolItem per action, in row order, each pairing a string label and a
 * drawable icon with a click listener that holds this fragment. Those listeners reach the text
 * through graffitiView, which onCreateView fills from the hosting activity before it builds the
 * items. The other lifecycle overrides only delegate to the superclass.
 */
package me.picbox.custom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

import me.picbox.R;
import me.picbox.custom.WallpaperCustomActivity;
import me.picbox.custom.adapter.TextItemAdapter;
import me.picbox.custom.text.GraffitiImageView;
import me.picbox.custom.text.ToolItem;

public class TextStyleFragment extends Fragment {


    /**
     * Read by the item listeners when clicked; for example, RefreshGraffitiListener moves its
     * focused text.
     */
    GraffitiImageView graffitiView;
    private RecyclerView recyclerView;

    /**
     * Returns ten items: font, color, clear, shadow, outline, italic, left, right and center
     * alignment, then refresh. It calls getString, so the fragment must be attached to a context.
     */
    public List<ToolItem> buildTextItems() {
        List<ToolItem> items = new LinkedList<>();
        ToolItem item = new ToolItem();
        item.label = getString(R.string.font);
        item.icon = R.drawable.ic_font_download_black_24dp;
        // This listener swaps a FontTypesFragment into main_bottom_layout and records the swap on
        // the back stack.
        item.clickListener = new OpenFontTypesListener(this);
        items.add(item);
        // A new ToolItem for each entry is required; reusing one object would make every slot in
        // the list the same item, holding the last label, icon and listener.
        item = new ToolItem();
        item.label = getString(R.string.color);
        item.icon = R.drawable.ic_format_color_text_black_24dp;
        item.clickListener = new OpenColorListener(this);
        items.add(item);
        item = new ToolItem();
        item.label = getString(R.string.clear);
        item.icon = R.drawable.ic_replay_black_24dp;
        item.clickListener = new ClearTextListener(this);
        items.add(item);
        item = new ToolItem();
        item.label = getString(R.string.shadow);
        item.icon = R.drawable.ic_blur_on_black_24dp;
        item.clickListener = new ShadowToggleListener(this);
        items.add(item);

        item = new ToolItem();
        item.label = getString(R.string.outline);
        item.icon = R.drawable.ic_gradient_black_24dp;
        item.clickListener = new OutlineToggleListener(this);
        items.add(item);
        item = new ToolItem();
        item.label = getString(R.string.italic);
        item.icon = R.drawable.ic_format_italic_black_24dp;
        item.clickListener = new ItalicToggleListener(this);
        items.add(item);

        item = new ToolItem();
        item.label = getString(R.string.align_left);
        item.icon = R.drawable.ic_format_align_left_black_24dp;
        item.clickListener = new AlignLeftListener(this);
        items.add(item);

        item = new ToolItem();
        item.label = getString(R.string.align_right);
        item.icon = R.drawable.ic_format_align_right_black_24dp;
        item.clickListener = new AlignRightListener(this);
        items.add(item);

        item = new ToolItem();
        item.label = getString(R.string.align_center);
        item.icon = R.drawable.ic_format_align_center_black_24dp;
        item.clickListener = new AlignCenterListener(this);
        items.add(item);

        item = new ToolItem();
        item.label = getString(R.string.refresh);
        item.icon = R.drawable.ic_refresh_black_24dp;
        // This one moves the focused text right and redraws, so it needs a focused overlay when
        // tapped.
        item.clickListener = new RefreshGraffitiListener(this);
        items.add(item);
        return items;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a WallpaperCustomActivity, or this cast throws ClassCastException.
        graffitiView = ((WallpaperCustomActivity) getActivity()).getGraffitiView();
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.recycler_view, null);
        recyclerView = (RecyclerView) viewGroup.findViewById(R.id.recycler);

        List<ToolItem> items = buildTextItems();
        // The adapter keeps this list, and rows are bound and clicked by their position in it.
        TextItemAdapter textItemAdapter = new TextItemAdapter(getActivity(), items);
        recyclerView.setAdapter(textItemAdapter);

        return viewGroup;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
