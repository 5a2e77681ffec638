/*
 * Compound header row. The constructor inflates header_item_layout once and keeps its icon, title
 * and action button so the setters can update them. setType places the inflated content with a top
 * margin chosen by type. setActionText reveals the action button and gives it the theme's accent
 * color as background.
 */
package me.picbox.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.picbox.R;
import me.picbox.utils.DisplayUtils;

public class HeaderItemView extends LinearLayout {
    private Context context;
    private View contentView;
    /**
     * The type keys accepted by setType; any other value gets the SMALL_TOP spacing.
     */
    public static final String BIG_TOP = "big_top";
    public static final String SMALL_TOP = "small_top";

    public HeaderItemView(Context context) {
        super(context);

        this.context = context;
        initViews();
    }

    private ImageView icon;
    private TextView title;
    private LineButton actionButton;

    private String label;

    public void initViews() {
        // The layout is inflated without a parent, so its root's XML layout params are not
        // applied; setType supplies them.
        contentView = LayoutInflater.from(context).inflate(
                R.layout.header_item_layout, null);
        icon = (ImageView) contentView.findViewById(R.id.icon);
        title = (TextView) contentView.findViewById(R.id.title);
        actionButton = (LineButton) contentView.findViewById(R.id.action_btn);
        addView(contentView);
    }

    public void setActionText(String text, OnClickListener listener) {
        // resolveAttribute with resolveRefs true follows references, so typedValue.data ends up
        // holding the accent color value.
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.accentColor,
                typedValue, true);
        actionButton.setVisibility(VISIBLE);
        actionButton.setText(text);
        actionButton.setBackgroundColor(typedValue.data);
        actionButton.setOnClickListener(listener);
    }

    public void setActionText(int resId, OnClickListener listener) {
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.accentColor,
                typedValue, true);
        actionButton.setVisibility(VISIBLE);
        actionButton.setText(resId);
        actionButton.setBackgroundColor(typedValue.data);
        actionButton.setOnClickListener(listener);
    }

    public void setIcon(int resId) {
        icon.setImageDrawable(getResources().getDrawable(resId));
    }

    public void setText(int resId) {
        title.setText(resId);
    }

    public void setText(String text) {
        title.setText(text);
    }

    public void setType(String type) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        // BIG_TOP.equals handles a null type. With density 2.0, BIG_TOP gives a 920 px top margin,
        // and any other value gives 640 px.
        if (BIG_TOP.equals(type)) {
            layoutParams.topMargin = DisplayUtils.dpToPx(context, 460);
        } else {
            layoutParams.topMargin = DisplayUtils.dpToPx(context, 320);
        }

        contentView.setLayoutParams(layoutParams);
    }

}
