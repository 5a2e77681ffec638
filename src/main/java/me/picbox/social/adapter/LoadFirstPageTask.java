/*
 * Loads the first page in the background: reads the text for the adapter's URL through CacheUtils
 * and parses it with Gson into the adapter's pager class. Back on the main thread it stores the
 * page and picks the adapter's mode from the result. The loading flag that loadData sets is
 * cleared both on completion and on cancellation, so another load can start.
 */
package me.picbox.social.adapter;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import me.picbox.AppConfig;
import me.picbox.model.Pager;
import me.picbox.utils.CacheUtils;

class LoadFirstPageTask extends AsyncTask<Void, Integer, Pager> {
    final PagerListAdapter adapter;

    public LoadFirstPageTask(PagerListAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    protected Pager doInBackground(Void... params) {
        return fetchFirstPage(params);
    }

    protected Pager fetchFirstPage(Void[] params) {
        Pager newPager = null;
        try {

            // Any exception, including a parse failure, is caught below and leaves newPager null,
            // which the completion step turns into error mode.
            String newBody = CacheUtils.loadText(adapter.url);
            // An empty or null body also yields null.
            if (!TextUtils.isEmpty(newBody)) {
                Gson gson = new Gson();
                newPager = (Pager) gson.fromJson(newBody, adapter.getPagerClass());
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
        // Without this reset, loadData and onLoadMore would ignore every later request.
        adapter.loading = false;
    }

    @Override
    protected void onPostExecute(Pager newPager) {
        onFirstPageLoaded(newPager);
    }

    /**
     * 如果成功,就看返回值是否为空.如果不为空,就是正常,如果为空,就是空数据.如果不成功,就是错误数据,
     * 注意,只有一开始的加载才会用到空数据和错误数据这两种状态
     * @param newPager
     */
    protected void onFirstPageLoaded(Pager newPager) {
        adapter.loading = false;

        if (newPager != null) {

            adapter.pager = newPager;
            adapter.setPager(adapter.pager);
            // A valid response with a null or zero-length item list counts as empty.
            if ((adapter.pager.getItemList()) == null || (adapter.pager.getItemList().isEmpty())) {
                adapter.setMode(HeaderFooterListAdapter.MODE_EMPTY);
            } else {
                adapter.setMode(HeaderFooterListAdapter.MODE_NORMAL);
            }
        }
        if (newPager == null) {
            adapter.setMode(HeaderFooterListAdapter.MODE_ERROR);
        }
        super.onPostExecute(newPager);
    }
}
