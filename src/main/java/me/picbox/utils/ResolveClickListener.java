/*
 * Launches the activity picked from the sheet built by IntentUtils.buildShareChooser, reading the
 * click index as a position in the list of resolved activities.
 */
package me.picbox.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.annotation.NonNull;

import java.util.List;

final class ResolveClickListener implements DialogInterface.OnClickListener {

    final List resolveInfos;
    final Intent intent;
    final Activity activity;

    ResolveClickListener(List infos,Intent intent,Activity activity){
        this.resolveInfos = infos;
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull DialogInterface dialogInterface, int i) {
        ActivityInfo info = ((ResolveInfo)resolveInfos.get(i)).activityInfo;
        final String packageName = info.applicationInfo.packageName;
        final ComponentName componentName = new ComponentName(packageName,
                info.name);
        // Cloning leaves the shared intent unchanged, so a later click on the same sheet starts
        // from the original. Apps other than this one get NEW_TASK and RESET_TASK_IF_NEEDED so
        // they open in their own task.
        final Intent newIntent = (Intent) intent.clone();
        if (!packageName.equals(activity.getPackageName())) {
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        newIntent.setComponent(componentName);
        activity.startActivity(newIntent);
    }
}
