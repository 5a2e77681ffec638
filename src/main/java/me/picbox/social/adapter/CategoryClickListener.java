/*
 * Opens the category detail screen for one CateData when the view is clicked. The CateData goes in
 * the "cateData" extra, and the adapter's context is used to set the target class and to start the
 * activity.
 */
package me.picbox.social.adapter;

import android.content.Intent;
import android.view.View;

import me.picbox.activity.WpCategoryInfoActivity;
import me.picbox.model.CateData;

class CategoryClickListener implements View.OnClickListener {
        final CateData cateData;
        final CategoryListAdapter adapter;

        CategoryClickListener(CategoryListAdapter adapter, CateData cateData) {
            this.adapter = adapter;
            this.cateData = cateData;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(adapter.getContext(), WpCategoryInfoActivity.class);
            intent.putExtra("cateData", cateData);
            adapter.getContext().startActivity(intent);
        }
    }
