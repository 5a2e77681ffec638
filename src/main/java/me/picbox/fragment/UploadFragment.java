package me.picbox.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import me.picbox.AppConfig;
import me.picbox.R;
import me.picbox.activity.BaseActivity;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.ParamMap;
import me.picbox.base.BaseApplication;
import me.picbox.social.auth.SocialAuth;
import me.picbox.social.model.User;
import me.picbox.utils.ImageUtils;
import me.picbox.utils.ThemeUtils;
import me.picbox.view.SquaredImageView;
import me.picbox.wallpaper.FeedPublishBinder;

/**
 * Publishes a picked image with a caption through FeedPublishBinder, optionally shared to Twitter
 * and Facebook.
 */
public class UploadFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    static final String TAG = UploadFragment.class.getSimpleName();
    @Bind(R.id.image_view)
    SquaredImageView uploadImageView;

    @Bind(R.id.edit_text_feelings)
    EditText feelingsEditText;

    @Bind(R.id.switch_share_to_facebook)
    SwitchCompat shareToFacebookSwitch;

    @Bind(R.id.switch_share_to_twitter)
    SwitchCompat shareToTwitterSwitch;

    @Bind(R.id.uploadErrorTitle)
    TextView uploadErrorTitle;

    @Bind(R.id.uploadMinMaxTitle)
    TextView uploadMinMaxTitle;

    private ViewGroup rootView;

    private final int maxLength = 140;
    /**
     * While true, canUpload returns false and upload does nothing.
     */
    boolean isUploading;
    public static final String IMAGE_RES_KEY = "image_res";

    private String imagePath;
    private Context activity;

    private String fileName;

    /**
     * Opens this fragment in FragmentContainerActivity with the image path as its argument.
     */
    public static void start(BaseActivity activity, String imagePath) {
        ParamMap params = new ParamMap();
        params.put(IMAGE_RES_KEY, imagePath);

        FragmentContainerActivity.start(activity, UploadFragment.class, params);
    }


    public void upload() {
        if (canUpload()) {

            if (imagePath.startsWith("/")) {
                imagePath = "file://" + imagePath;
            }

            // Computed only when empty, then reused on later calls.
            if (fileName == null || fileName.length() == 0) {
                Uri uri = Uri.parse(imagePath);
                fileName = ImageUtils.readExifPrefix(uri);
            }

            FeedPublishBinder binder = BaseApplication.getInstance().getPublishFeedBinder();

            // With no binder this returns without finishing, so the screen stays open for another
            // try.
            if (binder == null)
                return;
            isUploading = true;
            // The result is null, "twitter", "facebook" or "twitter,facebook", with twitter always
            // first.
            String shareTos = null;
            if (shareToTwitterSwitch.isChecked()) {
                shareTos = "twitter";
            }

            if (shareToFacebookSwitch.isChecked()) {
                if (shareTos == null) {
                    shareTos = "facebook";
                } else {
                    shareTos += ",facebook";
                }
            }
            try {
                binder.publish(fileName, imagePath, feelingsEditText.getText().toString(), null, shareTos);
            } catch (RemoteException e) {
                if (AppConfig.DebugFlags) {
                    Log.e("upload", e.getMessage(), e);
                }
            }
            getActivity().setResult(Activity.RESULT_OK, null);
            getActivity().finish();
        }
    }

    protected void initViews(LayoutInflater inflater, Bundle savedInstanceState) {
        // The host must be a BaseActivity, as start arranges.
        BaseActivity activity = (BaseActivity) getActivity();
        this.activity = activity;
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(R.string.title_share);

        // Without this, the options menu callbacks are not called.
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            imagePath = getArguments().getString(IMAGE_RES_KEY);
        }

        int imageViewWidth = getResources().getDimensionPixelSize(R.dimen.upload_image_width);
        int imageViewHeight = getResources().getDimensionPixelSize(R.dimen.upload_image_height);

        // imagePath is still the raw argument here, because upload() rewrites it only later. So
        // the prefix is always added.
        Picasso.with(activity)
                .load("file://" + imagePath)
                .resize(imageViewWidth, imageViewHeight)
                .centerInside()
                .into(uploadImageView);

        shareToTwitterSwitch.setOnCheckedChangeListener(this);
        shareToFacebookSwitch.setOnCheckedChangeListener(this);

        feelingsEditText.addTextChangedListener(new UploadTitleWatcher(this));
    }

    public boolean canUpload() {
        // A logged-out user is sent to log in with UploadLoginListener. This attempt then stops.
        if (!User.isLogin()) {
            User.login((Activity) getContext(), new UploadLoginListener(this));
            return false;
        }

        if (isUploading) {
            return false;
        }

        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int id = compoundButton.getId();

        // Turning a share switch on first requires signing in with that provider
        switch (id) {
            case R.id.switch_share_to_twitter:
                // Turning a switch off needs no login. Setting the same state again does not
                // re-enter this listener.
                if (!isChecked) {
                    compoundButton.setChecked(isChecked);
                } else {
                    try {
                        SocialAuth.loginWithProvider("twitter", getActivity(), new UploadSwitchCallback(this, compoundButton, isChecked));
                    } catch (Exception e) {
                        // If the login cannot start, the switch is turned back off. That change
                        // re-enters this listener on the off branch, which does nothing more.
                        compoundButton.setChecked(!isChecked);
                    }
                }
                break;
            case R.id.switch_share_to_facebook:
                if (!isChecked) {
                    compoundButton.setChecked(isChecked);
                } else {
                    try {
                        SocialAuth.loginWithProvider("facebook", getActivity(), new UploadCheckCallback(this, compoundButton, isChecked));
                    } catch (Exception e) {
                        compoundButton.setChecked(!isChecked);
                    }
                }
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_fragment_upload, menu);

        int themeColor = ThemeUtils.getThemeColor(getContext(), R.attr.toolbar_button_color);

        MenuItem item = menu.findItem(R.id.item_action);
        Drawable icon = item.getIcon();
        // mutate() keeps the tint off other drawables loaded from the same icon resource.
        icon.mutate().setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        item.setIcon(icon);
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * {@link #onCreate(Bundle)} and {@link #onActivityCreated(Bundle)}.
     * <p/>
     * <p>If you return a View from here, you will later be called in
     * {@link #onDestroyView} when the view is being released.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Override
    public
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_upload, null);

        ButterKnife.bind(this, rootView);
        // Runs after bind because initViews reads the arguments and uses the bound fields.
        initViews(inflater, savedInstanceState);

        // The window pans to keep the focused field above the keyboard instead of resizing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return rootView;
    }

    /**
     * This hook is called whenever an item in your options menu is selected.
     * The default implementation simply returns false to have the normal
     * processing happen (calling the item's Runnable or sending a message to
     * its Handler as appropriate).  You can use this method for any items
     * for which you would like to do processing without those other
     * facilities.
     * <p/>
     * <p>Derived classes should call through to the base class for it to
     * perform the default menu handling.
     *
     * @param item The menu item that was selected.
     * @return boolean Return false to allow normal menu processing to
     * proceed, true to consume it here.
     * @see #onCreateOptionsMenu
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.item_action) {

            // Uploading is refused once the count reaches the limit. With count 5 and limit 5 the
            // warning shows; with count 4, upload() runs.
            if (BaseApplication.getInstance().getConfiguration().getUploadCount() >= BaseApplication.getInstance().getConfiguration().getUploadLimit()) {
                String warning = activity.getText(R.string.upload_limit_warning).toString();
                // The warning string takes the limit as its only format argument.
                warning = String.format(warning, BaseApplication.getInstance().getConfiguration().getUploadLimit());
                Toast.makeText(getContext(), warning, Toast.LENGTH_SHORT).show();
            } else {
                upload();
            }
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(feelingsEditText.getWindowToken(), 0);
        // Pairs with onPageStart in onResume for analytics page timing.
        MobclickAgent.onPageEnd("UploadFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("UploadFragment");
    }
}
