/*
 * Loads the paths of external images off the main thread and groups them into albums for the
 * picture picker. doInBackground queries the media store's data column for each image and returns
 * the absolute paths in reverse query order. onPostExecute builds one album with every path plus
 * one album per parent folder name, then passes the list to the activity's setFolders.
 */
package me.picbox.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import me.picbox.R;
import me.picbox.base.BaseApplication;

class ImageLoadTask extends AsyncTask<Void, Void, ArrayList<String>> {
    final PicturePickActivity activity;

    ImageLoadTask(PicturePickActivity activity) {
        this.activity = activity;
    }

    protected ArrayList<String> loadImagePaths(Void... params) {
        ArrayList<String> paths = new ArrayList<String>();
        // The intent only serves to get back the external images content URI it was built with.
        Uri mImageUri = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI).getData();
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = BaseApplication.getInstance().getContentResolver().query(mImageUri, proj,
                null, null, null);
        // A null cursor yields an empty list, and the picker still receives the all-images album.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                paths.add(new File(path).getAbsolutePath());
            }
            cursor.close();
            Collections.reverse(paths);
        }
        return paths;
    }

    // groups the images by their parent folder, the first album holds all images
    protected void onImagesLoaded(ArrayList<String> result) {
        super.onPostExecute(result);

        ArrayList<LocalAlbum> folders = new ArrayList<LocalAlbum>();
        LocalAlbum allAlbum = new LocalAlbum();
        allAlbum.setName(activity.getString(R.string.title_all_images));
        allAlbum.setPaths(new ArrayList<String>());
        // The all-images album is always at index 0 and has no cover, which matches PickerAdapter
        // showing position 0 without a thumbnail.
        folders.add(allAlbum);
        Map<String, LocalAlbum> tmpAlbums = new HashMap<String, LocalAlbum>();
        for (String path : result) {
            allAlbum.getPaths().add(path);
            File file = new File(path);
            // A path with no parent still counts in the all-images album but joins no folder
            // album.
            if (file.getParentFile() == null)
                continue;

            // Folders are keyed by name only, so two directories with the same name, such as
            // a/Camera and b/Camera, merge into one album.
            LocalAlbum folder = tmpAlbums.get(file.getParentFile().getName());
            if (folder == null) {
                folder = new LocalAlbum();
                // The first path met in a folder becomes its cover; with the reversed list, that
                // is the last one the query returned for it.
                folder.setCoverPath(path);
                folder.setName(file.getParentFile().getName());
                folder.setPaths(new ArrayList<String>());
                folders.add(folder);
                tmpAlbums.put(file.getParentFile().getName(), folder);
            }
            folder.getPaths().add(path);
        }
        activity.setFolders(folders);
    }

    @Override
    protected ArrayList<String> doInBackground(Void... params) {
        return this.loadImagePaths(params);
    }

    @Override
    protected void onPostExecute(ArrayList<String> result) {
        this.onImagesLoaded(result);
    }
}
