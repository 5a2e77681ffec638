/*
 * Fetches the next page in the background by following the current pager's next URL and parsing
 * the response into the adapter's pager class, then appends its items on the main thread. The
 * loading footer that onLoadMore added is removed and the loading flag cleared whether the task
 * finishes or is cancelled.
 */
package me.picbox.social.adapter;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import me.picbox.AppConfig;
import me.picbox.model.Pager;
import me.picbox.utils.CacheUtils;

class LoadMoreTask extends AsyncTask<Void, Integer, Pager> {
    final PagerListAdapter adapter;

    public LoadMoreTask(PagerListAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    protected Pager doInBackground(Void... params) {
        return fetchNextPage(params);
    }

    protected Pager fetchNextPage(Void[] params) {
        Pager newPager = null;
        try {
            // With no current page or no next URL nothing is fetched and the result is null.
            if (adapter.pager != null && adapter.pager.getNextUrl() != null) {
                String newBody = CacheUtils.loadText(adapter.pager.getNextUrl());
                if (!TextUtils.isEmpty(newBody)) {
                    Gson gson = new Gson();
                    newPager = (Pager) gson.fromJson(newBody, adapter.getPagerClass());
                }
            }
        } catch (Exception ex) {
            if (AppConfig.DebugFlags) {
                Log.e(PagerListAdapter.TAG, ex.getMessage(), ex);
            }

        }
        return newPager;
    }

    @Override
    protected void onCancelled() {
        adapter.loading = false;

        // The loading row added by onLoadMore uses the default footer type, so removing that type
        // takes it away.
        adapter.removeFooterType(adapter.footerViewType);

    }

    @Override
    protected void onPostExecute(Pager newPager) {
        onNextPageLoaded(newPager);
    }

    protected void onNextPageLoaded(Pager newPager) {
        adapter.loading = false;


        adapter.removeFooterType(adapter.footerViewType);

        // A null result leaves the list and mode unchanged; because nextUrl stays the same, a
        // later onLoadMore requests the same page again.
        if (newPager != null) {

            adapter.appendPager(newPager);

            // The whole list is refreshed because the number of appended rows is not tracked.
            adapter.notifyDataSetChanged();

        }
        super.onPostExecute(newPager);
    }
}
