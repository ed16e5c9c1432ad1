package app.agent.signup;

import app.external.play.common.tasks.TaskListener;

public final class EmptyCallback implements TaskListener {
    public static final EmptyCallback INSTANCE;

    static  {
        EmptyCallback emptyCallback = new EmptyCallback();
        INSTANCE = emptyCallback;
    }
}
