package me.picbox.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.squareup.picasso.Picasso;

import me.picbox.R;
import me.picbox.base.BaseApplication;
import me.picbox.fragment.UserFollowersFragment;
import me.picbox.fragment.UserFollowingFragment;
import me.picbox.profile.UserMenuAdapter;
import me.picbox.social.model.User;
import me.picbox.view.CircleImageView;
import me.picbox.view.FollowBtn;

/**
 * Profile of the User in the "user" extra: avatar, name, sex, fans, follows and points, the follow
 * button on another user's profile, and the menu list. Without a user it offers the login.
 */
public class UserInfoActivity extends SwipeBackActivity {

    User user;
    CircleImageView userAvatar;
    TextView userName;
    ImageView userSex;
    TextView userFollows;
    TextView userFollowing;
    TextView userIntergration;
    FollowBtn followBtn;
    UserMenuAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        user = (User) getIntent().getSerializableExtra("user");
        userAvatar = (CircleImageView) findViewById(R.id.userAvatar);
        userName = (TextView) findViewById(R.id.userName);
        userSex = (ImageView) findViewById(R.id.userSex);
        userFollows = (TextView) findViewById(R.id.userFollows);
        userFollowing = (TextView) findViewById(R.id.userFollowing);
        userIntergration = (TextView) findViewById(R.id.userIntergration);
        followBtn = (FollowBtn) findViewById(R.id.followBtn);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UserMenuAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new UserInfoScrollListener(this, layoutManager));
        recyclerView.addOnScrollListener(new UserInfoScrollStateListener(this));
        adapter.onRetry();
        loadUserInfo();
    }

    /**
     * Shows what is known at once, then fetches the user's _User row; UserInfoFetchCallback fills
     * the counters and shows the follow button.
     */
    void loadUserInfo() {
        showUserInfo();
        if (user != null && user.objectId != null) {
            ParseQuery.<ParseObject>getQuery("_User").getInBackground(user.objectId, new UserInfoFetchCallback(this));
        }
    }

    void showUserInfo() {
        if (user == null) {
            // Logged out: the avatar and the name start the login.
            userName.setText(R.string.user_login);
            userSex.setVisibility(View.INVISIBLE);
            userAvatar.setImageResource(R.drawable.avatar_placeholder);
            userAvatar.setOnClickListener(new LoginClickListener(this));
            userName.setOnClickListener(new UserInfoClickListener(this));
            return;
        }
        userName.setText(user.name);
        userName.setOnClickListener(null);
        userSex.setVisibility(View.VISIBLE);
        userSex.setImageResource(user.sex == User.SEX_MALE ? R.drawable.ic_sex_male_white_24dp : R.drawable.ic_sex_female_white_24dp);
        Picasso.with(this).load(user.avatar).placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder).into(userAvatar);
        userFollows.setText("" + user.fans);
        userFollowing.setText("" + user.follows);
        userIntergration.setText("" + user.points);
        // The counts open the lists of followers and of followed users.
        userFollows.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserFollowersFragment.start(UserInfoActivity.this, user.objectId);
            }
        });
        userFollowing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserFollowingFragment.start(UserInfoActivity.this, user.objectId);
            }
        });
        // Only the own profile can be edited and shows the menu of own things.
        userAvatar.setOnClickListener(BaseApplication.getInstance().isCurrentUser(user.objectId)
                ? new UserInfoEditClickListener(this) : null);
        findViewById(R.id.recyclerView).setVisibility(BaseApplication.getInstance().isCurrentUser(user.objectId)
                ? View.VISIBLE : View.GONE);
    }
}
