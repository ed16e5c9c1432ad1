/*
 * A single-method callback that ForegroundCheckTask invokes when its process check returns true.
 */
package app.agent.session;

public interface ForegroundListener {
    void onForeground();
}
