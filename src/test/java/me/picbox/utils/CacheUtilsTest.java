/*
 * Loads the home config JSON through CacheUtils, stores it in AppPrefs and checks that getHomeData
 * parses it into non-empty lists. The wallpapers must be sorted by download count, highest first,
 * with image URLs on the local content server.
 */
package me.picbox.utils;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.picbox.base.AppPrefs;
import me.picbox.base.BaseApplication;
import me.picbox.model.HomeData;

/** The home config reaches the app's model from the stand-in content server. */
@RunWith(RobolectricTestRunner.class)
public class CacheUtilsTest {
    @Test
    public void homeConfigLoadsIntoHomeData() {
        AppPrefs prefs = BaseApplication.getInstance().getConfiguration();
        prefs.setConfigJson(CacheUtils.loadConfigJson());
        HomeData home = prefs.getHomeData();
        assertTrue(home.users.size() >= 4 && home.albums.size() > 0 && home.lwps.size() > 0 && home.opDatas.size() > 0);
        assertTrue(home.wallpapers.size() > 1);
        // Each adjacent pair must not increase: counts of 9, 7, 7 pass, while 7, 9 fails.
        for (int i = 1; i < home.wallpapers.size(); i++) {
            assertTrue("top downloads first", home.wallpapers.get(i - 1).download >= home.wallpapers.get(i).download);
        }
        assertTrue(home.wallpapers.get(0).smallImg.startsWith("http://127.0.0.1:1337/content/img/"));
    }
}
