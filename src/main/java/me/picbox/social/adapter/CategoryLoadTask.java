/*
 * Fetches the category list off the UI thread through CacheUtils, then hands it to the adapter on
 * the UI thread. There it becomes the adapter's data and decides the list mode. doInBackground and
 * onPostExecute only delegate to fetchCategories and showCategories. The adapter's loading flag is
 * set by loadCategories before the task starts and is cleared here, both after a result and on
 * cancel.
 */
package me.picbox.social.adapter;

import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import me.picbox.AppConfig;
import me.picbox.model.CateData;
import me.picbox.utils.CacheUtils;

class CategoryLoadTask extends AsyncTask<Void, Void, List<CateData>> {
        /**
         * The adapter whose categories, loading flag and mode this task writes.
         */
        final CategoryListAdapter adapter;

        public CategoryLoadTask(CategoryListAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Any exception is caught and yields null, which showCategories turns into setMode(HeaderFooterListAdapter.MODE_ERROR).
         */
        protected List<CateData> fetchCategories(Void... params) {
            List<CateData> ws = null;
            try {
                ws = CacheUtils.loadCategories();
            } catch (Exception e) {
                if (AppConfig.DebugFlags) {
                    Log.e(CategoryListAdapter.TAG, e.getMessage(), e);
                }
            }
            return ws;
        }

        /**
         * Clears loading first so a retry can start. An empty list gives setMode(HeaderFooterListAdapter.MODE_EMPTY), a non-empty
         * one setMode(HeaderFooterListAdapter.MODE_NORMAL), and null setMode(HeaderFooterListAdapter.MODE_ERROR).
         */
        protected void showCategories(List<CateData> result) {
            adapter.loading = false;
            if (result != null) {
                adapter.categories = result;
                if (adapter.categories.isEmpty()) {
                    adapter.setMode(HeaderFooterListAdapter.MODE_EMPTY);
                } else {
                    adapter.setMode(HeaderFooterListAdapter.MODE_NORMAL);
                }
            } else {
                adapter.setMode(HeaderFooterListAdapter.MODE_ERROR);
            }
            super.onPostExecute(result);
        }

        @Override
        protected List<CateData> doInBackground(Void... params) {
            return fetchCategories(params);
        }

        @Override
        protected void onCancelled() {
            // On cancel, loading still has to be cleared, or loadCategories would ignore every
            // later call.
            adapter.loading = false;
        }

        @Override
        protected void onPostExecute(List<CateData> result) {
            showCategories(result);
        }
    }
