/*
 * Reads the album from the intent and leaves at once when it is missing, then wires a wallpaper
 * grid fed from the album's list URL and starts loading it. The cover from the passed album is
 * shown straight away, while the same album's row is fetched again from the Album class in the
 * background and handed to AlbumInfoFetchCallback.
 */
package me.picbox.activity;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.squareup.picasso.Picasso;

import me.picbox.R;
import me.picbox.model.Album;
import me.picbox.social.adapter.WallpaperListAdapter;

/**
 * One album (the "album" extra): its cover and title in a collapsing toolbar over a grid of its
 * wallpapers.
 */
public class WpAlbumInfoActivity extends SwipeBackActivity {

    Album album;
    CollapsingToolbarLayout collapsingToolbar;
    ImageView albumCover;
    WallpaperListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wp_album_info);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        album = (Album) getIntent().getSerializableExtra("album");
        // The adapter, the cover and the fetch all read the album, so without one the activity
        // finishes before any view is looked up.
        if (album == null) {
            finish();
            return;
        }
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbar);
        albumCover = (ImageView) findViewById(R.id.viewCover);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The column count comes from an integer resource, so it can differ by screen
        // configuration.
        GridLayoutManager layoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.wallpaper_grid_column_count));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WallpaperListAdapter(this, album.getWpListUrl());
        // The lookup gets both the adapter and the layout manager, which it needs to decide each
        // position's span.
        layoutManager.setSpanSizeLookup(new AlbumSpanSizeLookup(this, adapter, layoutManager));
        recyclerView.setAdapter(adapter);
        adapter.onRetry();

        showAlbumInfo();
        // This runs after showAlbumInfo, so the cover from the intent is already loading while the
        // row is fetched.
        ParseQuery.<ParseObject>getQuery("Album").getInBackground(album.objectId, new AlbumInfoFetchCallback(this));
    }

    /**
     * Loads the cover; AlbumTitleCallback puts the title in the toolbar once it is shown.
     */
    void showAlbumInfo() {
        Picasso.with(this).load(album.cover).placeholder(R.drawable.wp_placeholder)
                .into(albumCover, new AlbumTitleCallback(this));
    }
}
