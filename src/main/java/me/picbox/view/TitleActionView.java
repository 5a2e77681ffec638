/*
 * Builds a one-row header: a colored bar and a title on the left, and a clickable area with a
 * subtitle and an icon on the right. initViews, called by every constructor, creates all children
 * in code. Colors and the click background come from the theme, while the text and the icon come
 * from the TitleActionView styleable attributes. Clicks on the right area go through a
 * TitleActionClickListener made for this view; setOnActionClickListener only stores a listener in
 * a package-visible field.
 */
package me.picbox.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import me.picbox.utils.DisplayUtils;
import me.picbox.R;

public class TitleActionView extends LinearLayout {

    private LinearLayout titleContainer, actionContainer;
    private View divider;
    private AppCompatTextView titleView;
    private AppCompatTextView subtitleView;
    private ImageView actionIcon;
    TitleActionListener actionClickListener;

    /**
     * Text sizes are in sp, because TextView.setTextSize(float) uses sp. defaultDividerColor
     * colors the bar only when the theme has no colorPrimary.
     */
    public static final int horizontalPaddingDp = 16;
    public static final int dividerWidthDp = 6;
    public static final float titleTextSize = 16f;
    public static final float subtitleTextSize = 12f;
    public static final int defaultDividerColor = Color.parseColor("#3F51B5");

    public TitleActionView(Context context) {
        super(context);
        initViews(null);
    }

    public TitleActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    @TargetApi(11)
    public TitleActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(attrs);
    }

    @TargetApi(21)
    public TitleActionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(attrs);
    }

    /**
     * Every call adds two new containers, so it must run once per instance, as the constructors
     * do.
     */
    private void initViews(AttributeSet attrs) {
        // init container
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DisplayUtils.dpToPx(getContext(), horizontalPaddingDp), 0,
                     DisplayUtils.dpToPx(getContext(), horizontalPaddingDp), 0);

        // init left view container
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        titleContainer = new LinearLayout(getContext());
        titleContainer.setLayoutParams(lp);
        titleContainer.setGravity(Gravity.CENTER_VERTICAL);

        // init colored divider
        TypedArray a = getContext().obtainStyledAttributes(new int[] {R.attr.selectableItemBackground, R.attr.colorPrimary});
        // The divider is a 6 × 16 dp bar with an 8 dp gap before the title.
        LayoutParams dividerParams = new LayoutParams(DisplayUtils.dpToPx(getContext(), dividerWidthDp),
                DisplayUtils.dpToPx(getContext(), 16f));
        dividerParams.rightMargin = DisplayUtils.dpToPx(getContext(), 8f);
        divider = new View(getContext());
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(a.getColor(1, defaultDividerColor));

        // init left title textview
        TypedValue typedValue = new TypedValue();
        // Passing true follows references, so data holds a color. typedValue is reused below for
        // the subtitle, so the title must read it first.
        getContext().getTheme().resolveAttribute(R.attr.textColorTitle, typedValue, true);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView = new AppCompatTextView(getContext());
        titleView.setLayoutParams(titleParams);
        titleView.setSingleLine();
        titleView.setText("titleTextView");
        titleView.setTextSize(titleTextSize);
        titleView.setTextColor(typedValue.data);

        // init right action container
        LayoutParams lp1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        actionContainer = new LinearLayout(getContext());
        actionContainer.setLayoutParams(lp1);
        // CENTER | RIGHT resolves horizontally to right, because RIGHT's bits include
        // CENTER_HORIZONTAL's; vertically the content stays centered.
        actionContainer.setGravity(Gravity.CENTER | Gravity.RIGHT);
        Drawable drawableBg = a.getDrawable(0);
        actionContainer.setBackgroundDrawable(drawableBg);
        actionContainer.setClickable(true);
        actionContainer.setPadding(DisplayUtils.dpToPx(getContext(), 8f), 0, 0, 0);
        // Recycled only after both the divider color and the background drawable have been read
        // from it.
        a.recycle();


        // init right subtitle textview
        getContext().getTheme().resolveAttribute(R.attr.textColorSubtitle, typedValue, true);
        LayoutParams subtitleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        subtitleView = new AppCompatTextView(getContext());
        subtitleView.setLayoutParams(subtitleParams);
        subtitleView.setSingleLine();
        subtitleView.setTextColor(typedValue.data);
        subtitleView.setTextSize(subtitleTextSize);
        subtitleView.setText("textView");

        // init action icon
        LayoutParams iconParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        actionIcon = new ImageView(this.getContext());

        // add children
        titleContainer.addView(divider);
        titleContainer.addView(titleView);
        actionContainer.addView(subtitleView);
        actionContainer.addView(actionIcon);

        // add all to root
        addView(titleContainer);
        addView(actionContainer);

        // check custom attributes
        TypedArray _a = getContext().obtainStyledAttributes(attrs, R.styleable.TitleActionView);
        if (_a != null) {
            String titleText = _a.getString(0);
            String subtitleText = _a.getString(1);
            Drawable actionDrawable = _a.getDrawable(2);
            // The values are copied out before recycling, because the array must not be read
            // afterwards.
            _a.recycle();

            titleView.setText(titleText);
            subtitleView.setText(subtitleText);
            actionIcon.setImageDrawable(actionDrawable);
        }

        // Set last, once the children exist; the listener is built around this view.
        actionContainer.setOnClickListener(new TitleActionClickListener(this));
    }

    public void setOnActionClickListener(TitleActionListener listener) {
        this.actionClickListener = listener;
    }

}
