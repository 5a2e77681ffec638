/*
 * Runs LocalImageGridAdapter.loadLocalImages off the main thread and applies the result on it.
 * doInBackground and onPostExecute delegate to loadInBackground and onLoaded. onLoaded stores the
 * grid data and picks empty or normal mode, or error mode when the load returned null.
 */
package me.picbox.social.adapter;

import android.os.AsyncTask;

import me.picbox.model.ImageGridData;
import me.picbox.model.ImageItemData;

class LoadLocalImagesTask extends AsyncTask<Void, Void, ImageGridData<ImageItemData>> {

    final LocalImageGridAdapter adapter;

    LoadLocalImagesTask(LocalImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    protected ImageGridData<ImageItemData> loadInBackground(Void[] voids) {
        return adapter.loadLocalImages();
    }

    protected void onLoaded(final ImageGridData<ImageItemData> gridData) {
        if (gridData != null) {
            adapter.gridData = gridData;

            if (gridData.items.isEmpty()) {
                adapter.setMode(HeaderFooterListAdapter.MODE_EMPTY);
            } else {
                adapter.setMode(HeaderFooterListAdapter.MODE_NORMAL);
            }
        }

        if (gridData == null) {
            adapter.setMode(HeaderFooterListAdapter.MODE_ERROR);
        }

        // Calls the base onPostExecute directly, because the overridden one would call onLoaded
        // again.
        super.onPostExecute(gridData);
    }

    @Override
    protected ImageGridData<ImageItemData> doInBackground(Void... params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(ImageGridData<ImageItemData> result) {
        onLoaded(result);
    }
}
