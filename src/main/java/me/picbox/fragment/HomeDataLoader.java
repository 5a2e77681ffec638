/*
 * Loads home data off the main thread and hands it to the host fragment. doInBackground reads the
 * cached config JSON, pushes it into the application configuration and stores the resulting home
 * data on the fragment. onPostExecute then stops the refresh spinner, stores the data again and
 * asks the fragment to render it.
 */
package me.picbox.fragment;

import android.os.AsyncTask;

import me.picbox.base.BaseApplication;
import me.picbox.model.HomeData;
import me.picbox.utils.CacheUtils;

class HomeDataLoader extends AsyncTask {
    final HomeFragment fragment;

    HomeDataLoader(HomeFragment fragment) {
        this.fragment = fragment;
    }

    protected HomeData loadHomeData(Object[] params) {
        String json = CacheUtils.loadConfigJson();
        BaseApplication.getInstance().getConfiguration().setConfigJson(json);
        this.fragment.homeData = BaseApplication.getInstance()
                .getConfiguration().getHomeData();
        return this.fragment.homeData;
    }

    protected void showHomeData(HomeData homeData) {
        super.onPostExecute(homeData);
        // Any exception raised while updating the fragment is caught and ignored, leaving the
        // screen as it was.
        try {
            this.fragment.swipeRefreshLayout.setRefreshing(false);
            this.fragment.homeData = homeData;
            this.fragment.renderHomeData();
        } catch (Exception e) {
            // Do nothing
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadHomeData(params);
    }

    @Override
    protected void onPostExecute(Object obj) {
        showHomeData((HomeData) obj);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }


}
