/*
 * A stateless OnSuccessListener that ignores its result. The static INSTANCE is built once at
 * class load and can be shared wherever a no-op listener is needed.
 */
package app.agent.signup;

import com.google.android.gms.tasks.OnSuccessListener;

public final class EmptyCallback implements OnSuccessListener<Object> {
    public static final EmptyCallback INSTANCE;

    static  {
        EmptyCallback emptyCallback = new EmptyCallback();
        INSTANCE = emptyCallback;
    }

    @Override
    public void onSuccess(Object result) {
    }
}
