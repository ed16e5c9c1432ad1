package common;

import android.content.Context;

import app.agent.session.ForegroundCheckTask;
import app.agent.session.ForegroundListener;

import java.util.Timer;

/**
 * The idle timer of the screens that log out after inactivity: each start cancels the running
 * timer and schedules a new ForegroundCheckTask after the idle time.
 */
public class SessionTimer {

    /** Idle time before the session check runs, in milliseconds (five minutes). */
    public static long idleTime = 5 * 60 * 1000;

    /**
     * Static, so one timer covers every screen, and a start from any screen resets the idle time.
     */
    public static Timer timer;

    public static synchronized void start(Context context, ForegroundListener listener) {
        if (timer != null) {
            // Cancelling drops the pending check, so only the task of the latest start can run.
            // The task runs on the timer's background thread, not the main thread.
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new ForegroundCheckTask(context, listener), idleTime);
    }
}
