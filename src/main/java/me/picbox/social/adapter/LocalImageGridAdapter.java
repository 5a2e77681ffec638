/*
 * Shows the .jpg files of a folder, given as a file URI, in a grid of square cells with the
 * header, footer, empty and error states of HeaderFooterListAdapter. loadImages starts a
 * LoadLocalImagesTask, which fills gridData and sets the mode. bindItem loads pictures with
 * Picasso and attaches click and long-click listeners. These drive a selection mode kept in each
 * item's isSeleted flag. Selected items can be dropped from the list; for file URIs they are also
 * deleted from disk and from the MediaStore. SelectionModeListener is told of mode changes.
 */
package me.picbox.social.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import me.picbox.R;
import me.picbox.base.BaseApplication;
import me.picbox.model.ImageGridData;
import me.picbox.model.ImageItemData;
import me.picbox.utils.DisplayUtils;
import me.picbox.utils.NetworkUtils;
import me.picbox.view.HeaderItemView;

public class LocalImageGridAdapter extends HeaderFooterListAdapter {

    public static final String TAG = "LocalImageGalleryGridAdapter";

    protected LayoutInflater inflater;

    /**
     * The scheme decides behaviour: with "file" the folder is listed and deletions touch disk,
     * while "fav" items are only dropped from the list.
     */
    private Uri uri;
    /**
     * The click listeners in this package read this field directly to choose between toggling an
     * item and opening it.
     */
    boolean selectionMode;
    Context context8;
    private SelectionModeListener selectionListener;

    /**
     * Side length in pixels of each square cell: screen width divided by the grid column count.
     */
    private int itemSize;
    private boolean loading = false;

    /**
     * Null until a load succeeds; getItem then returns null and getDataCount returns 0.
     */
    protected ImageGridData<ImageItemData> gridData;

    public LocalImageGridAdapter(Context context, Uri uri) {
        super(context, null, new HeaderItemView(context), new HeaderItemView(context));
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.uri = uri;
        context8 = context;

        int columnCount = context.getResources().getInteger(R.integer.grid_column_count);
        // For example, a 1080-pixel-wide screen with 3 columns gives 360-pixel cells.
        itemSize = DisplayUtils.getScreenWidth(context)/columnCount;
    }


    /**
     * Returns the MediaStore thumbnail row id for an image id, taking the first match in IMAGE_ID
     * order. It returns 0 when there is no thumbnail or the query throws. The finally block closes
     * the cursor on every path, including the early return.
     */
    public long queryThumbnailId(ContentResolver resolver, String trueImageId) {
        Cursor thumbCursor = null;
        long thumbImageId = 0;
        try {
            String[] thumbColumns = { MediaStore.Images.Thumbnails._ID };
            thumbCursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                    thumbColumns,
                    MediaStore.Images.Thumbnails.IMAGE_ID + " = ?",
                    new String[]{trueImageId},
                    MediaStore.Images.Thumbnails.IMAGE_ID + " ASC");
            if (thumbCursor != null) {
                if (thumbCursor.getCount() > 0 && thumbCursor.moveToNext()) {
                    int columnIndex = thumbCursor.getColumnIndex(thumbColumns[0]);
                    thumbImageId = thumbCursor.getLong(columnIndex);
                    return thumbImageId;
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(thumbCursor != null) {
                thumbCursor.close();
            }
        }
        return 0;
    }


    /**
     * Flips the item's flag and updates the given cell view directly, so no rebind is needed. view
     * must be the cell root that contains select_mark and selectIcon9.
     */
    public void toggleSelection(View view, int pos) {
        if(getItem(pos).isSeleted == true){
            getItem(pos).isSeleted = false;
        }else
            getItem(pos).isSeleted = true;

        view.findViewById(R.id.select_mark).setVisibility(getItem(pos).isSeleted ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.selectIcon9).setSelected(getItem(pos).isSeleted);
    }

    /**
     * Deletes the MediaStore row whose DATA column equals the path, so the media index stops
     * listing the removed file; failures are only printed.
     */
    public void deleteFromMediaStore(String filePath){
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = BaseApplication.getInstance().getContentResolver();
        try{
            contentResolver.delete(uri, MediaStore.Images.Media.DATA+"=?", new String[]{filePath});
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * For any other scheme gridData is left unchanged, but the grid still redraws.
     */
    public void removeItem(ImageItemData item) {
        String imageUri = item.image;

            if (uri.getScheme().equals("fav")) {
                gridData.items.remove(item);
            } else if (uri.getScheme().equals("file")) {

                File file = new File(Uri.parse(imageUri).getPath());
                file.delete();
                deleteFromMediaStore(file.getAbsolutePath());
                gridData.items.remove(item);
            }

            notifyDataSetChanged();

    }

    public void setSelectionListener(SelectionModeListener listener) {
        selectionListener = listener;
    }

    /**
     * The drawable is cleared first so a recycled cell does not show its old picture while Picasso
     * loads the new one at itemSize square, centre-cropped.
     */
    public void bindItem(ImageViewHolder holder, int pos) {
        ImageItemData item = getItem(pos);
        holder.image.setImageDrawable(null);

        com.squareup.picasso.Picasso.with(context8)
                .load(item.image)
                .resize(itemSize, itemSize)
                .centerCrop()
                .into(holder.image);

        // The click and long-click listeners read this position tag to find the item.
        holder.itemView.setTag(pos);
        holder.selectMark.setVisibility(item.isSeleted ? View.VISIBLE : View.GONE);
        holder.selectIcon.setSelected(item.isSeleted);

        holder.itemView.setOnClickListener(new ImageClickListener(this, pos, item));
        holder.itemView.setOnLongClickListener(new ImageLongClickListener(this));
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are removed.
        return position;
    }

    /**
     * The listener is called on every call, even when the mode does not change.
     */
    public void setSelectionMode(boolean mode) {
        selectionMode = mode;
        if (selectionListener != null)
            selectionListener.onSelectionModeChanged(mode);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int position) {
        return createImageViewHolder(parent, position);
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ImageViewHolder) viewHolder, position);
    }

    /**
     * Load local images
     */
    public void loadImages(final boolean loadmore){
        // A call made while a load is pending is ignored, not queued.
        if (loading)
            return;

        // Only a fresh load shows the loading state; a load-more keeps the current view.
        if (!loadmore) {
            setMode(MODE_LOADING);
        }

        loading = true;

        AsyncTask<Void, Void, ImageGridData<ImageItemData>> task = new LoadLocalImagesTask(this);
        // From Honeycomb on, the task goes to the thread pool so it does not wait behind other
        // AsyncTasks on the serial executor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    public ImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {

        // The layout params are forced to itemSize so every cell is square, whatever the layout
        // file says.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.image_item, parent, false);
        view.getLayoutParams().height = itemSize;
        view.getLayoutParams().width = itemSize;
        return new ImageViewHolder(view);
    }

    @Override
    public void bindEmptyView(RecyclerView.ViewHolder viewHolder, int pos) {
        HeaderItemView itemView = (HeaderItemView)viewHolder.itemView;
        itemView.setType("big_top");
        itemView.setIcon(R.drawable.empty_photo);
        itemView.setText(context8.getString(R.string.empty_local_image_text));

        // The action button opens MainActivity through OpenHomeListener.
        itemView.setActionText(getContext().getString(R.string.work_now),  new OpenHomeListener(this));
    }

    @Override
    public void onRetry() {
        // a finished load never clears the flag, so a retry has to
        loading = false;
        loadImages(false);
    }

    @Override
    public void bindErrorView(RecyclerView.ViewHolder viewHolder, int pos) {
        HeaderItemView itemView = (HeaderItemView)viewHolder.itemView;

        // When NetworkUtils reports the literal network type shown here, the no-network icon and
        // hint are used; both branches offer a retry that ends in onRetry.
        if (NetworkUtils.getNetworkType(getContext()).equals("无网络")) {
            itemView.setType("big_top");
            itemView.setIcon(R.drawable.no_network);
            itemView.setText(getContext().getString(R.string.no_network_hint));
            itemView.setActionText(getContext().getString(R.string.retry), new LocalImageRetryListener(this));
        } else {
            itemView.setType("big_top");
            itemView.setIcon(R.drawable.error);
            itemView.setText(getContext().getString(R.string.load_error_hint));
            itemView.setActionText(getContext().getString(R.string.retry), new ErrorRetryListener(this));
        }
    }

    /**
     * Returns null only when no data is loaded; with data, an out-of-range position throws from
     * List.get.
     */
    public ImageItemData getItem(int position) {
        return gridData != null && gridData.items != null ? gridData.items.get(position) : null;
    }


    @Override
    public void onLoadMore() {
        // loadLocalImages lists the whole folder in one pass, so load-more only returns to normal
        // mode.
        setMode(MODE_NORMAL);
    }

    /**
     * Runs on the task's background thread and sets gridData directly. It lists the folder's .jpg
     * files in listFiles order and uses each file URI as both image and smallImg. It returns null
     * for a null or non-file URI, and also when the folder cannot be listed, in which case
     * gridData is cleared too.
     */
    public ImageGridData<ImageItemData> loadLocalImages(){
        ImageGridData<ImageItemData> data = null;
        if(uri != null && uri.getScheme().equals("file")){
            File file = new File (uri.getPath());
            File[] files = file.listFiles(fileFilter);

            if(files == null){
                gridData = null;
            }else{
                data = new ImageGridData<>();
                data.items = new ArrayList<>();
                for(File f : files){
                    ImageItemData item = new ImageItemData();
                    item.image = Uri.fromFile(f).toString();
                    item.smallImg = item.image ;
                    data.items.add(item);
                }
                gridData = data;
            }
        }

        return data;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    @Override
    public int getDataCount() {
        return gridData != null && gridData.items != null ? gridData.items.size() : 0;
    }

    public void selectAll() {
        if (gridData != null && gridData.items != null) {
            for (ImageItemData item : gridData.items)
                item.isSeleted = true;

            notifyDataSetChanged();
        }
    }

    public void deselectAll() {
        if (gridData != null && gridData.items != null) {
            for (ImageItemData item: gridData.items)
                item.isSeleted = false;

            notifyDataSetChanged();
        }
    }

    /**
     * Returns a new list of flagged items in grid order, empty when none are flagged. It returns
     * null only when no data is loaded; callers treat null and size 0 alike as nothing selected.
     */
    public List<ImageItemData> getSelectedItems() {
        if (gridData == null || gridData.items == null)
            return null;

        List<ImageItemData> itemList = new ArrayList<ImageItemData>();
        for(ImageItemData item : gridData.items){

            if(item.isSeleted){
                itemList.add(item);
            }
        }
        return itemList;
    }

    /**
     * The loop runs over the copy from getSelectedItems, so items can be removed from
     * gridData.items inside it. One notifyDataSetChanged follows all removals.
     */
    public void deleteSelected() {
        List<ImageItemData> itemList = getSelectedItems();
        String imageUri;

        if(itemList != null) {
            for (ImageItemData item : itemList) {
                imageUri = item.image;

                if (uri.getScheme().equals("fav")) {
                    gridData.items.remove(item);
                } else if (uri.getScheme().equals("file")) {

                    File file = new File(Uri.parse(imageUri).getPath());
                    file.delete();
                    deleteFromMediaStore(file.getAbsolutePath());
                    gridData.items.remove(item);
                }
            }
            notifyDataSetChanged();
        }
    }



    /**
     * Matches on the name suffix only and is case-sensitive: "a.jpg" passes, while "a.JPG" and
     * "a.jpeg" do not.
     */
    FileFilter fileFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            return pathname.getName().endsWith(".jpg");
        }
    };

}
