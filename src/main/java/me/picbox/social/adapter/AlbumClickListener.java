/*
 * Opens the album detail screen when the view is clicked. The album this listener was built with
 * goes in the "album" extra, and the adapter's context both builds the Intent and starts the
 * activity.
 */
package me.picbox.social.adapter;

import android.content.Intent;
import android.view.View;

import me.picbox.activity.WpAlbumInfoActivity;
import me.picbox.model.Album;

class AlbumClickListener implements View.OnClickListener {
        final Album album;
        final WpAlbumListAdapter adapter;

        AlbumClickListener(WpAlbumListAdapter adapter, Album album) {
            this.adapter = adapter;
            this.album = album;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(adapter.context, WpAlbumInfoActivity.class);
            intent.putExtra("album", album);
            adapter.context.startActivity(intent);
        }
    }
