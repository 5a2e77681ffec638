/*
 * Builds and shows an AlertDialog that asks to confirm unfollowing a user. The layout is built
 * entirely in code: avatar, a row with the title and the user's name, a divider, and a
 * cancel/confirm button row. Setters store colors, texts, typeface and listeners in fields and
 * return the builder for chaining. show() reads those fields when it builds the views, so later
 * setter calls leave an open dialog unchanged. The dialog and context fields are package-visible
 * so DismissClickListener and UnfollowUnsetToastListener can reach them.
 */
package me.picbox.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import me.picbox.R;
import me.picbox.social.model.User;
import me.picbox.utils.DisplayUtils;

@SuppressLint("NewApi")
public class UnfollowDialogBuilder {

    /**
     * Null until show() runs; dismiss() checks for that.
     */
    AlertDialog dialog;
    Context context;

    private float density;
    private int screenWidth;
    
    private final int matchParent = LinearLayout.LayoutParams.MATCH_PARENT;
    private final int wrapContent = LinearLayout.LayoutParams.WRAP_CONTENT;

    /**
     * The radius is used as raw pixels. The eight values are an x and y radius for each of the
     * four corners.
     */
    private final int cornerRadius = 8;
    private final float[] cornerRadii = new float[] { cornerRadius, cornerRadius, cornerRadius,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius };

    private Typeface typeface;
    private TextView messageView;
    private Button leftButton;
    private Button rightButton;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;
    
    /**
     * Defaults used unless setTitle, setCancelButton, setCancelText or setConfirmButton replace
     * them.
     */
    private String titleText = "Unfollow";
    private String cancelText = "Cancel";
    private String confirmText = "Unfollow";
    
    private User user;
    private boolean cancelable = true;
    /**
     * ARGB color ints passed straight to setColor, setTextColor and setBackgroundColor.
     */
    private int backgroundColor = Color.parseColor("#f7f7f7");
    private int titleColor = Color.parseColor("#404040");
    private int messageColor = Color.parseColor("#404040");
    private int dividerColor = Color.parseColor("#d3d3d3");
    private int buttonDividerColor = Color.parseColor("#d3d3d3");
    private int leftButtonTextColor = Color.parseColor("#484848");
    private int rightButtonTextColor = Color.parseColor("#404040");
    
    public UnfollowDialogBuilder(Context context, User user) {
        this.context = context;
        this.user = user;
        
        density = context.getResources().getDisplayMetrics().density;
        // The context must be an android.support.v7.app.AppCompatActivity, or this cast throws
        // ClassCastException.
        screenWidth = ((android.support.v7.app.AppCompatActivity) context).getWindowManager().getDefaultDisplay().getWidth();
    }
    
    /**
     * Rounds half up for non-negative input. For example, 0.5dp at density 1.0 gives 0.5 + 0.5 = 1
     * px, so the dividers stay one pixel thick; at density 3.0 it gives 2 px.
     */
    protected int dpToPx(float dp) {
        return (int) (dp * density + 0.5f);
    }
    
    protected LinearLayout.LayoutParams createLayoutParams(int width, int height) {
        return new LinearLayout.LayoutParams(width, height);
    }

    /**
     * This color is read in show() for the right (confirm) button text.
     */
    public UnfollowDialogBuilder setRightButtonTextColor(int rightButtonTextColor) {
        this.rightButtonTextColor = rightButtonTextColor;
        return UnfollowDialogBuilder.this;
    }
    
    /**
     * Leave it null to keep the default font; the font is applied in show().
     */
    public UnfollowDialogBuilder setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return UnfollowDialogBuilder.this;
    }

    public UnfollowDialogBuilder setTitle(String text) {
        titleText = text;
        return UnfollowDialogBuilder.this;
    }
    
    /**
     * A null listener leaves the left button on its default, DismissClickListener.
     */
    public UnfollowDialogBuilder setCancelButton(String title,View.OnClickListener onClickListener) {
        cancelText = title;
        leftListener = onClickListener;
        return UnfollowDialogBuilder.this;
    }

    public void show() {
        // Each call creates a fresh AlertDialog and stores it in dialog, which dismiss() and
        // DismissClickListener then use.
        dialog = new AlertDialog.Builder(context).create();

        RoundRectShape mRoundRectShape = new RoundRectShape(cornerRadii, null, null);
        ShapeDrawable mDrawable = new ShapeDrawable(mRoundRectShape);
        mDrawable.getPaint().setColor(backgroundColor);
        mDrawable.getPaint().setStyle(Paint.Style.FILL);

        LinearLayout outerLayout = new LinearLayout(context);
        // The 420 is in pixels. FullWidthPreDrawListener replaces these params before the first
        // frame.
        outerLayout.setLayoutParams(new LinearLayout.LayoutParams(matchParent, 420));
        outerLayout.setOrientation(LinearLayout.VERTICAL);        
        outerLayout.setBackgroundDrawable(mDrawable);
        
        // Switch to full-width, wrap-content params before the first draw
        outerLayout.getViewTreeObserver().addOnPreDrawListener(new FullWidthPreDrawListener(UnfollowDialogBuilder.this, outerLayout));
        
        // Title
        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setLayoutParams(createLayoutParams(wrapContent, wrapContent));
        LinearLayout.LayoutParams tittlelp;
        // Screens 720 px or wider, as reported by DisplayUtils, get taller sizes: 52dp rather than
        // 40dp for rows and 120dp rather than 100dp for text.
        if (DisplayUtils.getScreenWidth(context) >= 720) {
            tittlelp = createLayoutParams(wrapContent, dpToPx(52));
        } else {
            tittlelp = createLayoutParams(wrapContent, dpToPx(40));
        }
        // CENTER gravity places the row within outerLayout, while setGravity below centers the
        // row's own children horizontally.
        tittlelp.gravity = Gravity.CENTER;
        titleLayout.setLayoutParams(tittlelp);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        // messageView shows titleText in titleColor, and textName below uses messageColor.
        messageView = new TextView(context);
        if (DisplayUtils.getScreenWidth(context) >= 720) {
            messageView.setLayoutParams(createLayoutParams(matchParent, dpToPx(120)));
        } else {
            messageView.setLayoutParams(createLayoutParams(matchParent, dpToPx(100)));
        }
        messageView.setTextColor(titleColor);
        messageView.setTextSize(16);
        messageView.setText(titleText);

        TextView textName = new TextView(context);
        if (DisplayUtils.getScreenWidth(context) >= 720) {
            textName.setLayoutParams(createLayoutParams(wrapContent, dpToPx(120)));
        } else {
            textName.setLayoutParams(createLayoutParams(wrapContent, dpToPx(100)));
        }
        textName.setTextColor(messageColor);
        textName.setTextSize(16);
        // The name is wrapped as a handle followed by a full-width question mark; for example, a
        // name of demo gives "@demo？".
        textName.setText("@" + user.name + "？");
        
        titleLayout.addView(messageView);
        titleLayout.addView(textName);

        // Divider
        View vDiv = new View(context);
        // This is a 0.5dp horizontal rule; with dpToPx it comes to at least 1 px on common
        // densities.
        vDiv.setLayoutParams(createLayoutParams(matchParent, dpToPx(0.5f)));
        vDiv.setBackgroundColor(dividerColor);

        // Buttons
        LinearLayout buttons = new LinearLayout(context);
        if (DisplayUtils.getScreenWidth(context) >= 720) {
            buttons.setLayoutParams(createLayoutParams(matchParent, dpToPx(52)));
        } else {
            buttons.setLayoutParams(createLayoutParams(matchParent, dpToPx(40)));
        }
        buttons.setOrientation(LinearLayout.HORIZONTAL);

        // Width 0 with weight 1 lets the two buttons split the width left after the 0.5dp divider
        // equally. The same params object is shared by both buttons.
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(dpToPx(0), matchParent, 1);

        leftButton = new Button(context);
        leftButton.setLayoutParams(buttonsParams);
        leftButton.setTextColor(leftButtonTextColor);
        leftButton.setTextSize(16);
        leftButton.setText(cancelText);
        leftButton.setBackgroundResource(R.drawable.blue_button_bg);

        // With no cancel listener set, the left button simply dismisses the dialog.
        if (leftListener == null) {
            leftButton.setOnClickListener(new DismissClickListener(UnfollowDialogBuilder.this));
        } else {
            leftButton.setOnClickListener(leftListener);
        }

        View vDivBtn = new View(context);
        vDivBtn.setLayoutParams(createLayoutParams(dpToPx(0.5f), matchParent));
        vDivBtn.setBackgroundColor(buttonDividerColor);

        rightButton = new Button(context);
        rightButton.setLayoutParams(buttonsParams);
        rightButton.setTextColor(rightButtonTextColor);
        rightButton.setTextSize(16);
        rightButton.setText(confirmText);
        rightButton.setBackgroundResource(R.drawable.blue_button_bg);

        // With no confirm listener set, the right button only shows a toast and leaves the dialog
        // open.
        if (rightListener == null) {
            rightButton.setOnClickListener(new UnfollowUnsetToastListener(UnfollowDialogBuilder.this));
        } else {
            rightButton.setOnClickListener(rightListener);
        }

        buttons.addView(leftButton);
        buttons.addView(vDivBtn);
        buttons.addView(rightButton);

        // Head Portrate
        CircleImageView useravatar = new CircleImageView(context);
        // The avatar is 60dp square, but the margins below are raw pixels.
        LinearLayout.LayoutParams useravatarParams = new LinearLayout.LayoutParams(dpToPx(60), dpToPx(60));
        useravatarParams.gravity = Gravity.CENTER;
        useravatarParams.topMargin = 40;
        useravatarParams.bottomMargin = 10;
        useravatarParams.leftMargin = 10;
        useravatarParams.rightMargin = 10;
        useravatar.setLayoutParams(useravatarParams);
        
        // The placeholder shows while loading, and the same default image replaces a failed load.
        Picasso.with(context)
            .load(user.avatar)
            .placeholder(R.drawable.user_avatar_default_img)
            .error(R.drawable.user_avatar_default_img)
            .into(useravatar);
        
        // Add to root viewgroup
        outerLayout.addView(useravatar);
        // The order of the addView calls sets the vertical order: avatar, title row, divider, then
        // buttons.
        outerLayout.addView(titleLayout);
        outerLayout.addView(vDiv);
        outerLayout.addView(buttons);
        
        // Set message and button font
        if (typeface != null) {
            // The typeface goes to the message and both buttons only; textName keeps the default
            // font.
            messageView.setTypeface(typeface);
            leftButton.setTypeface(typeface);
            rightButton.setTypeface(typeface);
        }

        // One flag controls both back-key cancel and touch-outside cancel.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // show() comes first because AlertDialog installs its own content when it is created. The
        // custom layout set afterwards replaces that content, whereas setting it before show()
        // would be overwritten.
        dialog.show();
        dialog.setContentView(outerLayout);
    }
    
    /**
     * Returns void rather than the builder, so it cannot be chained, and it must be called before
     * show() to take effect.
     */
    public void setCancelable(boolean b) {
        cancelable = b;
    }

    public UnfollowDialogBuilder setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return UnfollowDialogBuilder.this;
    }

    /**
     * Changes the cancel label only and keeps any listener set through setCancelButton.
     */
    public UnfollowDialogBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return UnfollowDialogBuilder.this;
    }
    
    /**
     * A null listener makes the confirm button fall back to UnfollowUnsetToastListener.
     */
    public UnfollowDialogBuilder setConfirmButton(String title, View.OnClickListener onClickListener) {
        this.confirmText = title;
        this.rightListener = onClickListener;
        return UnfollowDialogBuilder.this;
    }
    
    public void dismiss() {
        // Does nothing if show() has not run yet.
        if (dialog != null) dialog.dismiss();
    }

    public UnfollowDialogBuilder setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return UnfollowDialogBuilder.this;
    }

    public boolean isCancelable() {
        return cancelable;
    }
    
    /**
     * The value goes straight to setBackgroundColor, so pass a color int, not a resource id.
     */
    public UnfollowDialogBuilder setDividerColor(int colorId) {
        this.dividerColor = colorId;
        return UnfollowDialogBuilder.this;
    }
    
    public UnfollowDialogBuilder setButtonDividerColor(int colorId) {
        this.buttonDividerColor = colorId;
        return UnfollowDialogBuilder.this;
    }
    
    public UnfollowDialogBuilder setLeftButtonTextColor(int colorId) {
        this.leftButtonTextColor = colorId;
        return UnfollowDialogBuilder.this;
    }
}
