/*
 * An AsyncTask that reports whether ActivityManager lists this app's process at foreground or
 * background importance. Only the first Context argument is used, through its application context.
 */
package app.agent.session;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

public class IsAppInForegroundTask extends AsyncTask<Context,Void,Boolean> {
    @Override
    public Boolean doInBackground(Context... contexts) {

        boolean isInForeground = false;
        // At least one Context must be passed, because an empty argument array throws
        // ArrayIndexOutOfBoundsException here.
        final Context context = contexts[0].getApplicationContext();
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and in that case the result stays false.
        if (runningProcesses != null) {
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo process : runningProcesses) {
                // A process matches only when its name equals the package name. Either importance
                // level sets the flag, so a background process also makes the result true.
                if (((process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        process.processName.equals(packageName)) ||
                        process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND &&
                        process.processName.equals(packageName))) {
                    isInForeground = true;
                    break;
                }
            }
        }

        return isInForeground;
    }
}
