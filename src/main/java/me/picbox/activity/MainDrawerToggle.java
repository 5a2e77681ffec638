/*
 * Drawer toggle for the main activity: it rebuilds the options menu each time the drawer finishes
 * opening or closing, and it can hold one action to run after the drawer settles.
 */
package me.picbox.activity;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class MainDrawerToggle extends ActionBarDrawerToggle {
    final MainActivity activity;
    /**
     * Set by setPendingAction and cleared after running, so each action set runs at most once; a
     * second set before it runs replaces the first.
     */
    private Runnable pendingAction;

    public MainDrawerToggle(MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(hostActivity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    public void setPendingAction(Runnable pendingAction) {
        this.pendingAction = pendingAction;
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        activity.invalidateOptionsMenu();
    }

    // runs the pending action once the drawer has settled
    @Override
    public void onDrawerStateChanged(int newState) {
        super.onDrawerStateChanged(newState);
        // State 0 is DrawerLayout's idle state, so an action set while the drawer is moving waits
        // until it stops.
        if (pendingAction != null && newState == 0) {
            pendingAction.run();
            pendingAction = null;
        }
    }
}
