package app.agent.listeners;

import android.content.Intent;

import c.a.a.f_2;

import com.telneren.awashbankAgentapp.ChangePin$SubmitHandler$ResponseCallback;
import com.telneren.awashbankAgentapp.MainActivity;

/**
 * After a PIN change it returns to MainActivity through the enclosing activity of the change-PIN
 * callback.
 */
public final class ChangePinDashboardAction implements f_2.c_2 {
    public final ChangePin$SubmitHandler$ResponseCallback changePin;

    public ChangePinDashboardAction(ChangePin$SubmitHandler$ResponseCallback changePin) {
        this.changePin = changePin;
    }

    @Override
    public final void a(f_2 messageDialog) {
        ChangePin$SubmitHandler$ResponseCallback changePin = this.changePin;
        messageDialog.c(false);
        Intent intent = new Intent(changePin.this$1.this$0, MainActivity.class);
        changePin.this$1.this$0.startActivity(intent);
    }
}
