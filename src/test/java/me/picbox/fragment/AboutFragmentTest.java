/*
 * Drives the app from the main screen to the about screen, then from there to the terms and
 * feedback screens. Each hop is checked through the intent that the previous activity started. The
 * open helper checks the intent's className extra, builds a FragmentContainerActivity from that
 * intent and confirms the fragment stored under FRAGMENT_TAG has the expected class. Each later
 * step clicks on the screen that the step before returned.
 */
package me.picbox.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.picbox.R;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.MainActivity;
import me.picbox.testing.Frames;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    @Test
    public void aboutRowsOpenTermsAndFeedback() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.pager_fragment_about).performClick();
        // Runs 400 frames' worth of time after the tap so the about activity has been started
        // before the started intent is read.
        Frames.play(main, 400);
        FragmentContainerActivity about = open(shadowOf(main).getNextStartedActivity(), AboutFragment.class);

        about.findViewById(R.id.wp_about_download_clause_title).performClick();
        FragmentContainerActivity clause = open(shadowOf(about).getNextStartedActivity(), ClauseFragment.class);
        assertEquals(clause.getString(R.string.menu_clause), clause.getSupportActionBar().getTitle());

        about.findViewById(R.id.wp_about_feedback_title).performClick();
        FragmentContainerActivity feedback = open(shadowOf(about).getNextStartedActivity(), FeedbackFragment.class);
        assertEquals(feedback.getString(R.string.title_feedback), feedback.getSupportActionBar().getTitle());
    }

    /** Runs the started screen and checks that it hosts the fragment named. */
    private static FragmentContainerActivity open(Intent started, Class<?> fragment) {
        // The container picks its fragment from the className extra, so this ties the tapped row
        // to the screen it opens even before that activity is built.
        assertEquals(fragment.getName(), started.getStringExtra("className"));
        FragmentContainerActivity screen = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        assertEquals(fragment, screen.getSupportFragmentManager()
                .findFragmentByTag(FragmentContainerActivity.FRAGMENT_TAG).getClass());
        return screen;
    }
}
