/*
 * Hosts a single fragment chosen at launch by class name. The static start methods put the class
 * name, an optional ParamMap and, for the reveal variants, a starting point into the Intent.
 * onCreate builds the fragment by reflection and lets it pass arguments, a theme and a content
 * layout through optional methods, then adds it under FRAGMENT_TAG. It also sets up swipe-back
 * through SwipeBackHelper and runs a reveal animation when a start point was given. The helper is
 * created in onCreate, and the methods that use it assume onCreate has already run.
 */
package me.picbox.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.Bind;

import java.lang.reflect.Method;
import java.util.ArrayList;

import me.picbox.R;
import me.picbox.fragment.AboutFragment;
import me.picbox.fragment.UploadFragment;
import me.picbox.social.auth.SocialAuth;
import me.picbox.view.PageChangeListener;
import me.picbox.view.RevealBackgroundView;
import me.picbox.view.swipeback.SwipeBackHelper;
import me.picbox.view.swipeback.SwipeBackLayout;
import me.picbox.view.swipeback.SwipeBackUtils;
import me.picbox.view.swipeback.SwipeBackable;

public class FragmentContainerActivity extends BaseActivity implements SwipeBackable, PageChangeListener
{
  public static final String FRAGMENT_TAG = "FRAGMENT_CONTAINER";
  public static final int REQUEST_PICK_PHOTO = 1001;
  @Bind({R.id.fragment_container})
  FrameLayout fragmentContainer;

  private int themeResId = -1;
  private SwipeBackHelper swipeBackHelper;

  /**
   * Example: start(ctx, AboutFragment.class, null) sends only "className". Without params, the
   * fragment is created with no arguments.
   */
  public static void start(Context context, Class<? extends Fragment> fragment, ParamMap params)
  {
    Intent intent = new Intent(context, FragmentContainerActivity.class);
    intent.putExtra("className", fragment.getName());
    if (params != null) {
      intent.putExtra("args", params);
    }
    context.startActivity(intent);
  }

  /**
   * The context must be an Activity because it is cast to one. The slide transition is applied to
   * every target except AboutFragment.
   */
  public static void startForResult(Context context, Class<? extends Fragment> fragment, ParamMap params, int requestCode)
  {
    Intent intent = new Intent(context, FragmentContainerActivity.class);
    intent.putExtra("className", fragment.getName());
    if (params != null) {
      intent.putExtra("args", params);
    }
    ((Activity)context).startActivityForResult(intent, requestCode);
    if (!fragment.equals(AboutFragment.class)) {
      ((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
  }
  public static final String EXTRA_REVEAL_START_LOCATION = "reveal_start_location";

  @Bind({R.id.reveal_background})
  RevealBackgroundView revealBackground;

  /**
   * startingLocation holds the reveal centre, x at index 0 and y at index 1, and
   * setupRevealBackground reads it back that way.
   */
  public static void startWithReveal(Context context, Class<? extends Fragment> fragment, ParamMap params, int[] startingLocation)
  {
    Intent intent = new Intent(context, FragmentContainerActivity.class);
    intent.putExtra("reveal_start_location", startingLocation);
    intent.putExtra("className", fragment.getName());
    if (params != null) {
      intent.putExtra("args", params);
    }
    context.startActivity(intent);
  }
  /**
   * Handles three cases. A restored activity jumps straight to the revealed state. A launch
   * without a start point gives the content's first child a white background. A launch with a
   * start point runs the reveal once, at the first pre-draw, when the view has been laid out.
   */
  private void setupRevealBackground(Bundle savedInstanceState) {
    final int[] revealStartLocation;
    this.revealBackground.setOnStateChangeListener(this);
    if (savedInstanceState == null) {
      revealStartLocation = getIntent().getIntArrayExtra("reveal_start_location");
      if (revealStartLocation == null)
      {
        TypedArray a = getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
        a.recycle();

        ViewGroup contentView = (ViewGroup)getWindow().getDecorView().findViewById(android.R.id.content);
        ((ViewGroup)contentView.getChildAt(0)).setBackgroundResource(android.R.color.white);
      } else {
        this.revealBackground.getViewTreeObserver()
          .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
          {
            @Override
            public boolean onPreDraw() {
              // The listener removes itself so that later frames do not restart the reveal.
              // Returning true lets this first frame draw.
              FragmentContainerActivity.this.revealBackground.getViewTreeObserver().removeOnPreDrawListener(this);
              FragmentContainerActivity.this.revealBackground.startReveal(revealStartLocation[0], revealStartLocation[1]);
              return true;
            }
          });
      }
    } else
      this.revealBackground.showRevealed();
  }

  /**
   * Results go to the calling fragment's onActivityResult. No transition override is applied here.
   */
  public static void startFragmentForResult(Fragment from, Class<? extends Fragment> target, ParamMap params, int requestCode) {
    Intent intent = new Intent(from.getContext(), FragmentContainerActivity.class);
    intent.putExtra("className", target.getName());
    if (params != null) {
      intent.putExtra("args", params);
    }
    from.startActivityForResult(intent, requestCode);
  }

  public static void startWithRevealForResult(FragmentActivity from, Class<? extends Fragment> target, ParamMap params, int requestCode, int[] startingLocation)
  {
    Intent intent = new Intent(from, FragmentContainerActivity.class);
    intent.putExtra("reveal_start_location", startingLocation);
    intent.putExtra("className", target.getName());
    if (params != null) {
      intent.putExtra("args", params);
    }
    from.startActivityForResult(intent, requestCode);
  }

  @Override
  public void setGestureEnabled(boolean gestureEnabled)
  {
    getSwipeBackLayout().setEnableGesture(gestureEnabled);
  }

  @Override
  public void onPageSelected(int page)
  {
    // Only page index 2 shows the container. Other pages keep it INVISIBLE, so it still takes up
    // layout space.
    if (2 == page)
      this.fragmentContainer.setVisibility(View.VISIBLE);
    else
      this.fragmentContainer.setVisibility(View.INVISIBLE);
  }

  @Override
  public View findViewById(int id)
  {
    // Views that are not found in the activity's own hierarchy are then looked up in the
    // swipe-back helper, once the helper exists.
    View view = super.findViewById(id);
    if ((view == null) && (this.swipeBackHelper != null)) {
      return this.swipeBackHelper.findViewById(id);
    }
    return view;
  }

  @Override
  public void finish()
  {
    super.finish();
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
  }

  @Override
  public int getThemeResId()
  {
    // themeResId stays -1 unless the fragment's getTheme supplied a positive id. Otherwise the
    // base theme is used.
    return this.themeResId > 0 ? this.themeResId : super.getThemeResId();
  }

  @Override
  public SwipeBackLayout getSwipeBackLayout()
  {
    // Works only after onCreate has created swipeBackHelper.
    return this.swipeBackHelper.getSwipeBackLayout();
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    ArrayList<String> paths;
    // Only a photo pick with at least one path opens UploadFragment,
    // using the first path.
    if (resultCode == RESULT_OK)
      switch (requestCode) {
        case REQUEST_PICK_PHOTO:
          paths = (ArrayList<String>)intent.getSerializableExtra("extra_pick_photo_data");
          if ((paths != null) && (paths.size() > 0)) {
            UploadFragment.start(getInstance(), paths.get(0));
          }
          break;
        default:
          break;
      }
    // Called for every result, whatever the request or result code, so social login results reach
    // SocialAuth even when the switch ignores them.
    SocialAuth.onLoginActivityResult(requestCode, resultCode, intent);
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void onCreate(Bundle savedInstanceState)
  {
    Fragment fragment = null;

    // The transition is set before any early finish, so even a rejected launch slides.
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    String className = getIntent().getStringExtra("className");
    // A missing or empty class name closes the activity before super.onCreate is called.
    if (TextUtils.isEmpty(className)) {
      finish();
      return;
    }
    ParamMap params = (ParamMap)getIntent().getSerializableExtra("args");
    int layoutResID = R.layout.activity_fragment_containter;
    // A new fragment is built only on a first launch. After a restore, fragment stays null,
    // nothing new is added, and themeResId and layoutResID keep their defaults, because the
    // reflective lookups are skipped.
    if (savedInstanceState == null) {
      Class cls;
      try {
        cls = Class.forName(className);
        fragment = (Fragment)cls.newInstance();
      } catch (Exception e) {
        e.printStackTrace();
        finish();
        return;
      }
      if (params != null) {
        // ParamMap is turned into a Bundle. Any reflection error is ignored, so the fragment then
        // runs without arguments.
        try {
          Method method = cls.getMethod("setArguments", new Class[] { Bundle.class });
          if (method != null) {
            method.invoke(fragment, new Object[] { ParamMap.toBundle(params) });
          }
        } catch (Exception ignored) {
        }
      }

      // the fragment may supply its own theme and content layout
      try {
        Method method = cls.getMethod("getTheme", new Class[0]);
        if (method != null) {
          // The returned value is parsed through its string form. A method that returns a
          // non-numeric value throws, and the default theme is kept.
          this.themeResId = Integer.parseInt(method.invoke(fragment, new Object[0]).toString());
        }
      } catch (Exception ignored) {
      }
      try {
        Method method = cls.getMethod("setActivityContentView", new Class[0]);
        if (method != null) {
          layoutResID = Integer.parseInt(method.invoke(fragment, new Object[0]).toString());
        }
      } catch (Exception ignored) {
      }
    }

    // The reflection runs before super.onCreate, so themeResId is already set if the theme is
    // asked for during base setup.
    super.onCreate(savedInstanceState);

    setContentView(layoutResID);

    if (fragment != null) {
      // The tag FRAGMENT_TAG lets the hosted fragment be found again through the fragment manager.
      getSupportFragmentManager()
              .beginTransaction()
              .add(R.id.fragment_container, fragment, FRAGMENT_TAG)
              .commit();
    }
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowHomeEnabled(false);
    }
    // The swipe-back helper has to exist before setupRevealBackground and before onPostCreate,
    // which calls into it.
    this.swipeBackHelper = new SwipeBackHelper(this);
    this.swipeBackHelper.onActivityCreate();

    setupRevealBackground(savedInstanceState);
  }


  @Override
  protected void onPostCreate(Bundle savedInstanceState)
  {
    super.onPostCreate(savedInstanceState);
    this.swipeBackHelper.onPostCreate();
  }

  @Override
  public void resetSwipe()
  {
    // Prepares the activity for swiping again, then resets the layout's swipe state.
    SwipeBackUtils.prepareActivity(this);
    getSwipeBackLayout().reset();
  }
}
