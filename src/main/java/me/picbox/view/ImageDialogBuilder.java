/*
 * Builds and shows a Dialog with a rounded background filled with a fixed color. The dialog holds
 * an image loaded by Picasso, an openUrl control that opens ClauseFragment, and a close button.
 * The constructor reads screen width and density. show() derives every size from them and reads
 * imageUrl and buttonListener once, so setImageUrl and setButtonListener must be called before
 * show(). With no button listener, the close button shows a toast.
 */
package me.picbox.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import me.picbox.R;

public class ImageDialogBuilder {

    Context context;

    private int margin;
    private int padding;
    private int screenWidth;
    private int imageWidth;
    private int contentWidth;
    private int innerMargin;
    
    private Dialog dialog;
    
    private float density;
    
    /**
     * The radius is used as raw pixels, not dp. Each corner takes two of the eight radii values (x
     * and y).
     */
    private final int cornerRadius = 8;
    private final float[] cornerRadii = new float[] { cornerRadius, cornerRadius, cornerRadius,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius };
    
    private View.OnClickListener buttonListener;

    private String imageUrl;

    public ImageDialogBuilder(Context context) {
        this.context = context;

        density = context.getResources().getDisplayMetrics().density;
        // The context must be an Activity, or this cast throws ClassCastException.
        screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
    }
    
    /**
     * Rounds half up for non-negative values: 10dp at density 1.5 gives 15 + 0.5 = 15.5, truncated
     * to 15 px.
     */
    protected int dpToPx(float dp) {
        return (int) (dp * density + 0.5f);
    }
    
    protected LinearLayout.LayoutParams createLayoutParams(int width, int height) {
        return new LinearLayout.LayoutParams(width, height);
    }
    
    public ImageDialogBuilder setButtonListener(View.OnClickListener buttonListener) {
        this.buttonListener = buttonListener;
        return ImageDialogBuilder.this;
    }

    public void show() {
        dialog = new Dialog(context, R.style.PaperDialogMaterialDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        
        margin = context.getResources().getDimensionPixelSize(R.dimen.margin);
        padding = context.getResources().getDimensionPixelSize(R.dimen.padding);
        // Example: screenWidth 1080, margin 32 and padding 24 give contentWidth 1016 and
        // imageWidth 968.
        contentWidth = screenWidth - margin * 2;
        imageWidth = contentWidth - padding * 2;

        RoundRectShape mRoundRectShape = new RoundRectShape(cornerRadii, null, null);
        ShapeDrawable mDrawable = new ShapeDrawable(mRoundRectShape);
        mDrawable.getPaint().setColor(Color.parseColor("#f7f7f7"));
        mDrawable.getPaint().setStyle(Paint.Style.FILL);
        
        LayoutInflater lflInflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) lflInflate.inflate(R.layout.authenticator_verify_dialog_layout, null);
        
        ImageView imageView = (ImageView) layout.findViewById(R.id.image_content);
        Button closeButton = (Button) layout.findViewById(R.id.closeButton);

        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                imageWidth, (imageWidth * 2) / 3);
        imageView.setLayoutParams(param);
        
        // With no URL set, the default drawable is loaded into the same cropped box, so both paths
        // keep the same size.
        if (imageUrl == null) {
            Picasso.with(context)
                .load(R.drawable.bitmap_default_img)
                .resize(imageWidth, (imageWidth * 2) / 3)
                .centerCrop()
                .placeholder(R.drawable.bitmap_default_img)
                .error(R.drawable.bitmap_failed_img)
                .into(imageView); 
        } else {
            Picasso.with(context)
                .load(imageUrl)
                .resize(imageWidth, (imageWidth * 2) / 3)
                .centerCrop()
                .placeholder(R.drawable.bitmap_default_img)
                .error(R.drawable.bitmap_failed_img)
                .into(imageView);
        }
        
        layout.findViewById(R.id.openUrl).setOnClickListener(new OpenActivityClickListener(ImageDialogBuilder.this));
        
        // Without a listener, the close button does not dismiss the dialog; it shows a toast.
        if (buttonListener != null) {
            closeButton.setOnClickListener(buttonListener);
        } else {
            closeButton.setOnClickListener(new ImageUnsetToastListener(ImageDialogBuilder.this));
        }        
        
        Window window = dialog.getWindow();
        window.setContentView(layout);
        window.setBackgroundDrawable(mDrawable);
        dialog.show();
        
        // The width is applied after show(), once the window exists, so the dialog spans
        // contentWidth and keeps margin pixels free on each side.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = contentWidth;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
    
    public void setImageUrl(String url) {
        imageUrl = url;
    }

    public int pxToDp(float pxValue) {
        // Example: 45 px at density 3.0 gives 15 + 0.5 = 15.5, which becomes 15 dp.
        return (int) (pxValue / density + 0.5f);
    }

    public void dismiss() {
        // Does nothing if show() has not run yet.
        if (dialog != null) dialog.dismiss();
    }
}
