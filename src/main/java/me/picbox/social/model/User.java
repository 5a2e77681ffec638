/*
 * User model plus static helpers around the Parse current user. getCurrentUser copies the current
 * ParseUser's columns into a new User through parseUser, so each call returns a separate snapshot,
 * while the counter helpers read or write columns on the live ParseUser. login shows a bottom
 * sheet of providers; on success it stamps the device model, pins and eventually saves the user,
 * registers a push alias on a background thread, then calls the listener. updateAvatar uploads a
 * JPEG first and only then points the user's avatar columns at it.
 */
package me.picbox.social.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.cocosw.bottomsheet.BottomSheet;
import com.parse.GetCallback;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.umeng.message.PushAgent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import me.picbox.AppConfig;
import me.picbox.R;
import me.picbox.social.auth.SocialAuth;
import me.picbox.utils.NetworkUtils;

public class User extends BaseObject {

    private static final long serialVersionUID = 1L;
    /**
     * Gender codes returned by getGender; SEX_UNKNOWN is the fallback for null or unrecognized
     * input.
     */
    public static final int SEX_MALE = 0;
    public static final int SEX_FEMALE = 1;
    public static final int SEX_UNKNOWN = 2;
    public String avatar;
    public String country;
    public String email;
    public int fans;
    public int follows;
    public String name;
    /**
     * Unread counters; getMsgNumber sums the same four columns from the live ParseUser, not from
     * these fields.
     */
    public int newCommentsOfFeed;
    public int newFans;
    public int newRaisesOfFeed;
    public int newSystemMsg;
    public int recommendFriends;
    public int sex;
    public int points;
    public int pubFeeds;
    /**
     * parseUser does not set isPrivate or isFollow, so they stay false on users built by
     * getCurrentUser.
     */
    public boolean isPrivate;
    public boolean isFollow;

    public static void refreshCurrentUser(GetCallback callback) {
        // Does nothing, and never calls back, when no user is logged in.
        if (ParseUser.getCurrentUser() != null) {
            ParseUser.getCurrentUser().fetchInBackground(callback);
        }
    }

    public static boolean isCurrentUser(User user) {
        // Compares object ids of the given user and a fresh snapshot of the current user; false if
        // either is absent.
        return user != null && getCurrentUser() != null && getCurrentUser().objectId.equals(user.objectId);
    }

    public static boolean isCurrentUser(String objectId) {
        // A null objectId yields false when a user is logged in, because equals(null) is false.
        return getCurrentUser() != null && getCurrentUser().objectId.equals(objectId);
    }

    public static int getMsgNumber() {
        int number = 0;
        ParseUser parseUser = ParseUser.getCurrentUser();
        if (parseUser != null) {
            // getInt returns 0 for absent columns, so for example 2 new fans, 3 new comments and
            // no other values give 5.
            number += parseUser.getInt("newFans") + parseUser.getInt("newRaisesOfFeed") + parseUser.getInt("newSystemMsg") + parseUser.getInt("newCommentsOfFeed");
        }
        return number;
    }

    @SuppressLint("DefaultLocale")
    public static int getGender(String sex) {
        int gender = SEX_UNKNOWN;
        if (sex != null) {
            // Exact match on the Chinese word or "m"/"f", case-insensitive only for the full
            // English words: "Male" gives SEX_MALE, but "M" gives SEX_UNKNOWN.
            if ("男".equals(sex) || "male".equals(sex.toLowerCase()) || "m".equals(sex)) {
                gender = SEX_MALE;
            } else if ("女".equals(sex) || "female".equals(sex.toLowerCase()) || "f".equals(sex)) {
                gender = SEX_FEMALE;
            }
        }
        return gender;
    }

    public static boolean isLogin() {
        return ParseUser.getCurrentUser() != null;
    }

    public static int get(String columnName) {
        // Stays 0 when logged out or when the column is absent.
        int integer = 0;
        ParseUser parseUser = ParseUser.getCurrentUser();
        if (parseUser != null) {
            integer = parseUser.getInt(columnName);
        }
        return integer;
    }

    public static void put(String columnName, int add) {
        ParseUser parseUser = ParseUser.getCurrentUser();
        if (parseUser != null) {
            // Sets the column on the local ParseUser only and saves nothing, so a later save is
            // needed to persist it; the value replaces the stored one instead of being added to
            // it.
            parseUser.put(columnName, add);
        }
    }

    public static User getCurrentUser() {
        User user = null;
        if (ParseUser.getCurrentUser() != null) {
            // Null when logged out; otherwise a new User filled once from the ParseUser, so later
            // changes to either are not reflected in the other.
            user = new User();
            user.parseUser(ParseUser.getCurrentUser());
        }
        return user;
    }

    public static void login(final Activity activity, final OnLoginInListener listener) {
        // Each menu item id maps to a provider name passed to SocialAuth.loginWithProvider; clicks
        // with any other id do nothing.
        new BottomSheet.Builder(activity).title(R.string.choose_account_type)
                .sheet(R.menu.menu_dialog_login)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch(which) {
                            case R.id.menu_facebook:
                                SocialAuth.loginWithProvider("facebook", activity, new LogInCallback() {
                                    @Override
                                    public void done(ParseUser user, ParseException e) {
                                        // On failure only a toast is shown and the listener is not
                                        // called.
                                        if (e != null) {
                                            Toast.makeText(activity, R.string.login_fail, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(activity, R.string.login_succ, Toast.LENGTH_SHORT).show();
                                            try {
                                                // deviceModel is written before pin so the local
                                                // copy includes it; saveEventually queues the upload
                                                // until the network allows it. Any exception here is
                                                // swallowed so the listener still runs.
                                                user.put("deviceModel", NetworkUtils.getDeviceModel());
                                                user.pin();
                                                user.saveEventually();
                                                // The push alias uses the Parse object id of the
                                                // logged-in user.
                                                addUmengAliasInBackground(activity, user.getObjectId());
                                            } catch (Exception e1) {
                                            }
                                            // A separate try so a failure in the setup above
                                            // cannot stop onLogin, while an exception thrown by
                                            // the listener is swallowed.
                                            try {
                                                if (listener != null) {
                                                    listener.onLogin();
                                                }
                                            } catch (Exception e1) {
                                            }
                                        }
                                    }
                                });
                                break;
                            case R.id.menu_twitter:
                                // Same handling as the first provider case, with this provider
                                // name.
                                SocialAuth.loginWithProvider("twitter", activity, new LogInCallback() {
                                    @Override
                                    public void done(ParseUser user, ParseException e) {
                                        if (e != null) {
                                            Toast.makeText(activity, R.string.login_fail, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(activity, R.string.login_succ, Toast.LENGTH_SHORT).show();
                                            try {
                                                user.put("deviceModel", NetworkUtils.getDeviceModel());
                                                user.pin();

                                                user.saveEventually();

                                                addUmengAliasInBackground(activity, user.getObjectId());
                                            } catch (Exception e1) {
                                            }
                                            try {
                                                if (listener != null) {
                                                    listener.onLogin();
                                                }
                                            } catch (Exception e1) {
                                            }
                                        }
                                    }
                                });
                                break;
                            // Same handling again, for this provider name.
                            case R.id.menu_instagram:
                                SocialAuth.loginWithProvider("instagram", activity, new LogInCallback() {
                                    @Override
                                    public void done(ParseUser user, ParseException e) {
                                        if (e != null) {
                                            Toast.makeText(activity, R.string.login_fail, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(activity, R.string.login_succ, Toast.LENGTH_SHORT).show();
                                            try {
                                                user.put("deviceModel", NetworkUtils.getDeviceModel());
                                                user.pin();
                                                user.saveEventually();
                                                addUmengAliasInBackground(activity, user.getObjectId());
                                            } catch (Exception e1) {
                                            }
                                            try {
                                                if (listener != null) {
                                                    listener.onLogin();
                                                }
                                            } catch (Exception e1) {
                                            }
                                        }
                                    }
                                });
                                break;
                            // Same handling again, for this provider name.
                            case R.id.menu_qq:
                                SocialAuth.loginWithProvider("qq", activity, new LogInCallback() {
                                    @Override
                                    public void done(ParseUser user, ParseException e) {
                                        if (e != null) {
                                            Toast.makeText(activity, R.string.login_fail, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(activity, R.string.login_succ, Toast.LENGTH_SHORT).show();
                                            try {
                                                user.put("deviceModel", NetworkUtils.getDeviceModel());
                                                user.pin();
                                                user.saveEventually();
                                                addUmengAliasInBackground(activity, user.getObjectId());
                                            } catch (Exception e1) {
                                            }
                                            try {
                                                if (listener != null) {
                                                    listener.onLogin();
                                                }
                                            } catch (Exception e1) {
                                            }
                                        }
                                    }
                                });
                                break;
                        }
                    }
                })
                .grid()
                .show();
    }

    public static void addUmengAliasInBackground(final Context context, final String uid) {
        // A plain thread keeps these calls off the caller's thread, the login callback; errors are
        // logged only when AppConfig.DebugFlags is set.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Removes any existing PARSE alias for the uid before adding it, so each login
                    // registers the same alias again.
                    PushAgent.getInstance(context).removeAlias(uid, "PARSE");
                    PushAgent.getInstance(context).addAlias(uid, "PARSE");
                } catch (Exception e) {
                    if (AppConfig.DebugFlags) {
                        Log.e("user", e.getMessage(), e);
                    }
                }
            }
        }).start();
    }

    /**
     * 更新avatar
     * @param bitmap
     */
    public static void updateAvatar(Bitmap bitmap, final SaveCallback callback) {
        // Returns without calling back when the bitmap is null or no user is logged in.
        if (bitmap == null || ParseUser.getCurrentUser() == null) {
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail; the stream is in memory, so closing it has no effect
        // and its IOException is ignored.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        try {
            stream.close();
        } catch (IOException e) {
        }

        // A ParseFile has no URL until it is saved, so the user columns are written only inside
        // its save callback.
        final ParseFile file = new ParseFile("avatar.jpg", byteArray, "image/jpeg");

        file.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                // On upload failure the callback receives the error.
                if (e != null) {
                    if (AppConfig.DebugFlags) {
                        Log.e("wallpaper", e.getMessage(), e);
                    }
                    if (callback != null) {
                        callback.done(e);
                    }
                } else {
                    // Both the URL string and the file reference are stored; the user save then
                    // reports success or failure to the same callback.
                    ParseUser.getCurrentUser().put("avatar", file.getUrl());
                    ParseUser.getCurrentUser().put("avatarFile", file);
                    ParseUser.getCurrentUser().saveInBackground(callback);
                }
            }
        });
    }


    /**
     * Values come from getString and getInt, which give null and 0 for missing columns; objectId
     * comes from getObjectId and email from getEmail.
     */
    public void parseUser(ParseUser parseUser) {
        this.avatar = parseUser.getString("avatar");
        this.country = parseUser.getString("country");
        this.createdAt = parseUser.getString("createdAt");
        this.email = parseUser.getEmail();
        this.fans = parseUser.getInt("fans");
        this.follows = parseUser.getInt("follows");
        this.name = parseUser.getString("name");
        this.newCommentsOfFeed = parseUser.getInt("newCommentsOfFeed");
        this.newFans = parseUser.getInt("newFans");
        this.newRaisesOfFeed = parseUser.getInt("newRaisesOfFeed");
        this.newSystemMsg = parseUser.getInt("newSystemMsg");
        this.recommendFriends = parseUser.getInt("recommendFriends");
        this.sex = parseUser.getInt("sex");
        this.objectId = parseUser.getObjectId();
        this.points = parseUser.getInt("points");
        this.pubFeeds = parseUser.getInt("pubFeeds");
    }
}
