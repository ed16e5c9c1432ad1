/*
 * Confirm handler for a SweetAlert dialog on the ChangePin screen: it dismisses the dialog with
 * its animation and then starts MainActivity from that screen, without finishing ChangePin itself.
 */
package app.agent.listeners;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.ChangePin;
import com.telneren.awashbankAgentapp.MainActivity;

public final class ChangePinDashboardAction implements SweetAlertDialog.OnSweetClickListener {
    public final ChangePin changePin;

    public ChangePinDashboardAction(ChangePin changePin) {
        this.changePin = changePin;
    }

    @Override
    public final void onClick(SweetAlertDialog messageDialog) {
        ChangePin changePin = this.changePin;
        messageDialog.dismissWithAnimation();
        Intent intent = new Intent(changePin, MainActivity.class);
        changePin.startActivity(intent);
    }
}
