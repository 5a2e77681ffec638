/*
 * Shows a list of ToolItems as rows with icon and label and routes each row's click to that item's
 * own listener through ItemClickListener. The list is held by reference; rows read it by position
 * at bind and click time.
 */
package me.picbox.custom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import me.picbox.R;
import me.picbox.custom.text.ToolItem;

public class TextItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ToolItem> items;

    public TextItemAdapter(Context context, List<ToolItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    /**
     * Does not notify the RecyclerView; callers must trigger a refresh themselves for the new rows
     * to show.
     */
    public void setItems(List<ToolItem> items) {
        this.items = items;
    }

    public void bindItem(ItemViewHolder holder, int position) {

        ToolItem item = getItem(position);
        holder.icon.setImageResource(item.icon);
        String title = item.label;
        holder.label .setText(title);

        // The listener captures position, not the item, so it acts on whatever sits at that index
        // when tapped.
        holder.root.setOnClickListener(new ItemClickListener(this,position,holder));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(context, R.layout.text_item,null);
        return new ItemViewHolder(this, v);
    }

    public ToolItem getItem(int position) {
        // List.get throws IndexOutOfBoundsException for a position outside the list.
        return items.get(position);
    }
}
