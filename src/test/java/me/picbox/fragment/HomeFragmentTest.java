package me.picbox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import me.picbox.R;
import me.picbox.activity.MainActivity;
import me.picbox.testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Test
    public void explore() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.waitFor("home", 20000, () -> {
            Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.container);
            return f instanceof HomeFragment && ((HomeFragment) f).homeData != null;
        });
        Ui.settle(1000);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        List<String> t = new ArrayList<>();
        Ui.texts(home.getView(), t);
        System.out.println("TEXTS " + t);
        System.out.println("W " + home.homeData.wallpapers.size() + " L " + home.homeData.lwps.size() + " U " + home.homeData.users.size() + " A " + home.homeData.albums.size() + " O " + home.homeData.opDatas.size());
    }
}
