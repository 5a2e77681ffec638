/*
 * Shows a swipeable pager of wallpapers and offers three actions on the page currently shown: set
 * it as wallpaper, open it in the custom editor, or pass it to another app through a system
 * chooser. start packs the list and the selected item into a ParamMap for
 * FragmentContainerActivity. onCreateView reads them back from the arguments, or from saved state
 * when no item arrived, binds the views with ButterKnife and then calls initViews, which opens the
 * pager on the selected item. onClick builds an ImageItemData from the current page's path after
 * getImageUrl has turned it into a URI. onResume and onPause report page start and end to
 * analytics.
 */
package me.picbox.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import me.picbox.R;
import me.picbox.activity.BaseActivity;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.ParamMap;
import me.picbox.activity.SetWallpaperActivity;
import me.picbox.base.BaseApplication;
import me.picbox.custom.WallpaperCustomActivity;
import me.picbox.model.ImageItemData;
import me.picbox.social.model.Wallpaper;
import me.picbox.utils.DisplayUtils;

public class LocalImageInfoFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.setToButton)
    Button setToButton;
    @Bind(R.id.diyBtn)
    ImageButton diyBtn;
    @Bind(R.id.set_as)
    ImageButton setAs;

    private View rootView;
    Context context;

    /**
     * Backs the pager, and the positions passed to getImageUrl, getWallpaper and initViews index
     * into it. It is filled only from arguments or saved state, so it stays null when neither
     * holds an imageList.
     */
    ArrayList<? extends Wallpaper> wallpapers;

    private ImageItemData imageItem;

    /**
     * onCreateView reads the same "imageList" and "imageItem" keys back from getArguments, so the
     * names must stay in step.
     */
    public static void start(FragmentActivity activity, ArrayList<? extends Wallpaper> imageList, ImageItemData currentItem) {
            ParamMap map = new ParamMap();
            map.put("imageList", imageList);
            map.put("imageItem", currentItem);
            FragmentContainerActivity.start(activity, LocalImageInfoFragment.class, map);
    }

    /**
     * Returns at once for an empty path or a null view. Picasso fits the image inside the screen
     * width and a 9999-pixel height, so in practice the width limits the scale. The load neither
     * reads from nor writes to the memory cache, and it runs at high priority.
     */
    void loadImage(String path, ImageView image) {
        if (TextUtils.isEmpty(path) || image == null) {
            return;
        }
        int width = DisplayUtils.getScreenWidth(context);
        BaseApplication.getInstance().getPicasso().load(path)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).priority(Picasso.Priority.HIGH)
                .resize(width, 9999).centerInside().into(image);
    }

    // Local paths without a scheme are turned into file:// URIs
    public String getImageUrl(int position) {
        String imagePath = wallpapers.get(position).image;
        if (!imagePath.startsWith("http") && !imagePath.contains("://")) {
            imagePath = "file://" + imagePath;
        }
        return imagePath;
    }

    protected void initViews(LayoutInflater inflater, Bundle savedInstanceState) {
        setToButton.setOnClickListener(this);
        diyBtn.setOnClickListener(this);
        setAs.setOnClickListener(this);
        viewPager.setAdapter(new LocalImagePagerAdapter(this));
        int position = 0;
        // Open the pager on the page of the item that was passed in
        if (wallpapers != null && imageItem != null) {
            int index = 0;
            // The loop has no break, so when several entries share the same image the last match
            // wins, and with no match position stays 0. For example, images [a, b, b] with b
            // selected give position 2.
            for (Wallpaper item : wallpapers) {
                if (imageItem.image.equals(item.image)) {
                    position = index;
                }
                index++;
            }
        }
        viewPager.setCurrentItem(position);
    }

    public Wallpaper getWallpaper(int position) {
        Wallpaper item = wallpapers.get(position);
        String image = item.image;
        if (image!= null && !image.contains("://")) {
            item.image = "file://" + image;
        }
        return item;
    }

    @Override
    public void onClick(View v) {
        // image and smallImg both get the current page's URL, so each of the three actions works
        // from the same path.
        ImageItemData itemData = new ImageItemData();
        itemData.image = getImageUrl(viewPager.getCurrentItem());
        itemData.smallImg = getImageUrl(viewPager.getCurrentItem());
        switch (v.getId()) {
            case R.id.setToButton:
                SetWallpaperActivity.start(getActivity(), itemData);
                break;
            case R.id.diyBtn:
                Intent intent = new Intent(context, WallpaperCustomActivity.class);
                Uri uri = Uri.parse(itemData.image);
                intent.setData(uri);
                startActivity(intent);
                break;
            case R.id.set_as:
                intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.setDataAndType(Uri.parse(itemData.image), "image/*");
                startActivityForResult(Intent.createChooser(intent, getResources().getText(R.string.local_image_set_as)), 0);
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no container supplies layout params for the root view.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_local_image_info, null);
        if (getArguments() != null) {
            wallpapers = (ArrayList<? extends Wallpaper>) getArguments().get("imageList");
            imageItem = (ImageItemData) getArguments().get("imageItem");
        }
        // Arguments take precedence. Saved state is read only when no imageItem came from them,
        // and then both fields are replaced from it, using the keys onSaveInstanceState writes.
        if (imageItem == null && savedInstanceState != null) {
            imageItem = (ImageItemData) savedInstanceState.getSerializable("imageItemData");
            wallpapers = (ArrayList<? extends Wallpaper>) savedInstanceState.getSerializable("imageListData");
        }

        // The host must be a BaseActivity, or this cast throws ClassCastException. context is also
        // set only here.
        BaseActivity activity = (BaseActivity) getActivity();
        context = activity;

        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowCustomEnabled(true);
        activity.getSupportActionBar().setTitle(R.string.local_image_title);
        setHasOptionsMenu(true);

        // bind must run before initViews, because initViews dereferences the bound buttons and
        // pager.
        ButterKnife.bind(this, rootView);
        initViews(inflater, savedInstanceState);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onPageStart in onResume, so the two calls pair up.
        MobclickAgent.onPageEnd("LocalImageInfoFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LocalImageInfoFragment");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both objects go through putSerializable, so the Wallpaper entries in the list must
        // themselves be serializable when the state is written.
        if (imageItem != null) {
            outState.putSerializable("imageItemData", imageItem);
        }
        if (wallpapers != null) {
            outState.putSerializable("imageListData", wallpapers);
        }
        super.onSaveInstanceState(outState);
    }
}
