/*
 * Favorite model linking a user to a wallpaper, with static helpers that delete Favorite rows on
 * Parse by object id without fetching them first.
 */
package me.picbox.social.model;

import com.parse.DeleteCallback;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

public class Favorite extends BaseObject {

    private static final long serialVersionUID = 1L;
    public boolean isSelected;
    public Wallpaper wallpaper;
    public User user;

    public static void deleteAll(String objectId, DeleteCallback callback) {
        // A null id returns at once, so the callback is never invoked.
        if (objectId == null)
            return;

        ParseObject.createWithoutData("Favorite", objectId).deleteInBackground(callback);
    }

    public static void deleteAll(List<String> objectIds, DeleteCallback callback) {
        // A null or empty list sends no request, so the callback is never called in that case.
        if (objectIds != null && !objectIds.isEmpty()) {
            List<ParseObject> parseObjects = new ArrayList<>();
            for (String objectId : objectIds) {
                parseObjects.add(ParseObject.createWithoutData("Favorite", objectId));
            }
            ParseObject.deleteAllInBackground(parseObjects, callback);
        }
    }
}
