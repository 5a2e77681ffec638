/*
 * Shows the current user's avatar, name and sex, lets each be changed, and offers logout. start
 * puts a User under "user" and opens this fragment inside FragmentContainerActivity; onCreateView
 * inflates and binds the layout, then initViews reads the User back, fills the rows and makes this
 * fragment the click listener. onClick sends each row to a dialog or to the photo picker, whose
 * result returns through onActivityResult to updateAvatar. Name, sex and logout results arrive in
 * separate callback classes that each receive this fragment.
 */
package me.picbox.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import me.picbox.R;
import me.picbox.activity.BaseActivity;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.ParamMap;
import me.picbox.activity.PicturePickActivity;
import me.picbox.base.BaseApplication;
import me.picbox.social.model.User;
import me.picbox.view.CircleImageView;

public class UserInfoUpdateFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = UserInfoUpdateFragment.class.getSimpleName();

    @Bind(R.id.update_user_avatar) View updateUserAvatar;
    @Bind(R.id.update_user_name) View updateUserName;
    @Bind(R.id.update_user_sex) View updateUserSex;

    @Bind(R.id.update_user_avatar_image_view) CircleImageView updateUserAvatarImageView;
    @Bind(R.id.update_user_name_text_view) TextView updateUserNameTextView;
    @Bind(R.id.update_user_sex_text_view) TextView updateUserSexTextView;

    @Bind(R.id.login_out_btn) Button loginOutBtn;

    private ViewGroup rootView;
    User user;

    /**
     * Picasso keeps only a weak reference to a Target, so the target is held in a field to stay
     * reachable while a load into it is running.
     */
    Target avatarTarget = new AvatarLoadTarget(this);

    /**
     * The key "user" must match the one initViews reads with getSerializable.
     */
    public static void start(FragmentActivity activity,User user){
        ParamMap paramMap = new ParamMap();
        paramMap.put("user",user);
        FragmentContainerActivity.start(activity, UserInfoUpdateFragment.class, paramMap);
    }

    /**
     * Builds the same arguments as the two-argument start but opens the container through
     * startWithReveal, handing it startingLoc.
     */
    public static void start(FragmentActivity activity,User user,int[] startingLoc){
        ParamMap paramMap = new ParamMap();
        paramMap.put("user",user);
        FragmentContainerActivity.startWithReveal(activity, UserInfoUpdateFragment.class, paramMap, startingLoc);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_user_info_update, null);
        // Binding must come before initViews, which reads every bound view.
        ButterKnife.bind(this, rootView);
        // With ADJUST_PAN the window shifts rather than resizes when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initViews(inflater, savedInstanceState);
        return rootView;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result for the avatar request is handled; a cancelled pick leaves the
        // avatar as it was. getActivity().RESULT_OK reads the static Activity.RESULT_OK.
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == getActivity().RESULT_OK) {
            // The picker returns a serialized list of file paths; a missing or empty list changes
            // nothing, and only the first path is used.
            ArrayList photoUrls = (ArrayList) intent.getSerializableExtra("extra_pick_photo_data");
            if ((photoUrls != null && photoUrls.size() > 0)) {
                updateAvatar(Uri.parse("file://"+ (String) photoUrls.get(0)));
            }
        }
    }

    /**
     * Shared by pickAvatar and onActivityResult to recognise the picker's result.
     */
    public final static int REQUEST_PICK_PHOTO = 1001;

    @Override
    public void onResume() {

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Closes any keyboard still open, using the window token of the name text view.
        imm.hideSoftInputFromWindow(updateUserNameTextView.getWindowToken(),0);

        super.onResume();
        // The page name must match the one given to onPageEnd in onPause so analytics can pair the
        // two calls.
        MobclickAgent.onPageStart("UserInfoUpdateFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UserInfoUpdateFragment");
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here are ignored; initViews registers this listener only on the three
        // rows and the logout button.
        switch (view.getId()){
            case R.id.login_out_btn:
                logout();
                break;
            case R.id.update_user_avatar:
                pickAvatar();
                break;
            case R.id.update_user_name:
                showNameDialog();
                break;
            case R.id.update_user_sex:
                showSexDialog();
                break;
        }
    }

    protected void initViews(LayoutInflater inflater, Bundle savedInstanceState) {

        // The cast requires the host to be a BaseActivity with a support action bar.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(R.string.user_info_update_title);
        setHasOptionsMenu(true);

        // Without arguments, user keeps its old value; the lines below dereference it, so a User
        // has to arrive through start.
        if (getArguments()!=null){
            user = (User) getArguments().getSerializable("user");
        }

        Picasso.with(getActivity()).load(user.avatar).into(updateUserAvatarImageView);
        updateUserNameTextView.setText(user.name);
        // Any sex value other than User.SEX_MALE is shown as female.
        updateUserSexTextView.setText(user.sex == User.SEX_MALE ? R.string.user_sex_male : R.string.user_sex_female);

        updateUserAvatar.setOnClickListener(this);
        updateUserName.setOnClickListener(this);
        updateUserSex.setOnClickListener(this);
        loginOutBtn.setOnClickListener(this);
    }


    //更新头像
    private void updateAvatar(final Uri avatarUri){
        // The picked image is loaded twice at 160 by 160 with centerInside, which fits it inside
        // that square at its own aspect ratio: once into avatarTarget and once straight into the
        // avatar view.
        Picasso.with(getContext()).load(avatarUri).resize(160, 160).centerInside().into(avatarTarget);
        Picasso.with(getActivity()).load(avatarUri).resize(160, 160).centerInside().into(updateUserAvatarImageView);
        // Only the in-memory current user's avatar is changed here, set to the file URI string.
        BaseApplication.getInstance().getCurrentUser().avatar = avatarUri.toString();
    }


    //登出
    private void logout(){
        // Nothing happens unless Parse has a current user; otherwise the app's stored login user
        // is cleared first and Parse then logs out in the background, reporting to
        // UserInfoLogoutCallback.
        if (ParseUser.getCurrentUser() != null) {
            BaseApplication.getInstance().getConfiguration().setLoginUser(null);
            ParseUser.getCurrentUser();
            ParseUser.logOutInBackground(new UserInfoLogoutCallback(this));
        }
    }

    //更改昵称
    private void showNameDialog() {
        // The input is prefilled with the current name and capped at 20 characters, with the
        // counter drawn in red once exceeded; UserNameInputCallback receives the entered text, and
        // the shown dialog's window is also set to pan for the keyboard.
        new MaterialDialog.Builder(getActivity())
                .dismissListener(new InputMethodDismissListener(this))
                .title(R.string.user_name_dialog_title)
                .inputMaxLengthRes(20,R.color.md_red_500)
                .negativeText(android.R.string.cancel)
                .input(getResources().getString(R.string.user_name_hint),user.name, new UserNameInputCallback(this))
                .show().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    //更改性别
    private void showSexDialog() {
        // user.sex is used as the preselected index into R.array.genders, so the sex values must
        // line up with that array's order.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.user_sex_dialog_title)
                .items(R.array.genders)
                .itemsCallbackSingleChoice(user.sex, new UserSexSelectCallback(this))
                .negativeText(android.R.string.cancel)
                .positiveText(android.R.string.ok)
                .show();
    }

    //更换头像
    private void pickAvatar() {
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // under REQUEST_PICK_PHOTO.
        Intent intent = new Intent(getActivity(), PicturePickActivity.class);
        intent.putExtra("extra_pick_is_photos", 1);
        startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

}
