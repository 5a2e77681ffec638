/*
 * Reads a CateData from the intent, turns it into the flat items list, and shows one page per item
 * in a ViewPager with tabs from a TabLayout. The pager adapter is handed this activity, and
 * createFragment builds a page's WpListFragment from nothing but that item's url.
 */
package me.picbox.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import me.picbox.R;
import me.picbox.fragment.WpListFragment;
import me.picbox.model.CateData;

/**
 * One category (the "cateData" extra) with a tab per sub-category; a category without
 * sub-categories gets one tab of its own.
 */
public class WpCategoryInfoActivity extends SwipeBackActivity {

    /**
     * Filled once in onCreate before the pager adapter is set; later changes would also need the
     * adapter to be told.
     */
    List<CateData> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wp_category_info);
        CateData cateData = (CateData) getIntent().getSerializableExtra("cateData");
        if (cateData == null) {
            finish();
            return;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(cateData.name);
        }
        // Example: a category with three sub-categories gives three tabs, while one whose subItems
        // is null or empty gives a single tab showing the category itself.
        if (cateData.subItems != null && !cateData.subItems.isEmpty()) {
            items.addAll(cateData.subItems);
        } else {
            items.add(cateData);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new CategoryPagerAdapter(this, getSupportFragmentManager()));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // The tabs are built from the pager's adapter, which is already set above.
        tabLayout.setupWithViewPager(viewPager);
    }

    Fragment createFragment(CateData item) {
        WpListFragment fragment = new WpListFragment();
        fragment.setDataUrl(item.url);
        return fragment;
    }
}
