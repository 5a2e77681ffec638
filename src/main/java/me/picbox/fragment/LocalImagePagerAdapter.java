/*
 * Builds one padded image view per wallpaper page of the local image fragment. createPage resolves
 * a themed background color, applies 16dp padding and centered-inside scaling, attaches the
 * full-image click listener, asks the fragment to load the page's image URL and adds the view to
 * the container. The view itself is the page key: isViewFromObject checks it by identity and
 * destroyItem removes it. The page count follows the fragment's wallpaper list and is zero while
 * that list is null.
 */
package me.picbox.fragment;

import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import me.picbox.R;
import me.picbox.utils.DisplayUtils;
import me.picbox.view.RecyclerImageView;

/**
 * Pager adapter showing the images of a {@link LocalImageInfoFragment}.
 */
class LocalImagePagerAdapter extends PagerAdapter {

    final LocalImageInfoFragment fragment;

    LocalImagePagerAdapter(LocalImageInfoFragment fragment) {
        this.fragment = fragment;
    }

    public View createPage(ViewGroup container, int position) {

        RecyclerImageView imageView = new RecyclerImageView(fragment.context);

        TypedValue typedValueBackground = new TypedValue();
        fragment.getContext()
                .getTheme()
                .resolveAttribute(R.attr.imageBackgroundDefault, typedValueBackground, true);
        // The attribute is resolved with references followed, and its data word is applied as the
        // color value.
        imageView.setBackgroundColor(typedValueBackground.data);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Add padding to all sides
        int padding = DisplayUtils.dpToPx(fragment.context, 16.0F);
        imageView.setPadding(padding, padding, padding, padding);

        String imageUrl = fragment.getImageUrl(position);

        imageView.setOnClickListener(new LocalImageClickListener(this));

        fragment.loadImage(imageUrl, imageView);

        container.addView(imageView);

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }

    @Override
    public int getCount() {
        return fragment.wallpapers == null ? 0 : fragment.wallpapers.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPage(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
