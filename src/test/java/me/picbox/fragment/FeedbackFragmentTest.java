/*
 * Opens the feedback screen inside FragmentContainerActivity and checks its 200-character limit.
 * An over-long text turns the counter red, and sending it only shows a toast while the screen
 * stays open. A short text is saved, the screen closes with the success toast, and one Feedback
 * row with that content exists on the server.
 */
package me.picbox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.parse.ParseQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import me.picbox.R;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {

    @Test
    public void overLongFeedbackIsRefusedAndShortOneReachesServer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("className", FeedbackFragment.class.getName());
        FragmentContainerActivity screen = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        EditText text = (EditText) screen.findViewById(R.id.download_clause_edittext);
        TextView counter = (TextView) screen.findViewById(R.id.download_clause_min_max);

        // 201 characters is one over the limit, so the counter must read 201/200 in the red color.
        char[] tooLong = new char[201];
        Arrays.fill(tooLong, 'x');
        text.setText(new String(tooLong));
        assertEquals("201/200", counter.getText().toString());
        assertEquals(screen.getResources().getColor(R.color.md_red_700), counter.getCurrentTextColor());
        shadowOf(screen).clickMenuItem(R.id.action_send);
        assertEquals(screen.getString(R.string.download_clause_toast), ShadowToast.getTextOfLatestToast());
        // A refused send keeps the screen open so the text can be edited.
        assertFalse(screen.isFinishing());

        String content = "feedback " + System.nanoTime();
        text.setText(content);
        shadowOf(screen).clickMenuItem(R.id.action_send);
        // The screen only finishes after the save, so isFinishing marks completion. The nanoTime
        // suffix makes the count query match this run's feedback alone.
        Ui.waitFor("the feedback to be saved", 20000, screen::isFinishing);
        assertEquals(screen.getString(R.string.send_comment_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ParseQuery.getQuery("Feedback").whereEqualTo("content", content).count());
    }
}
