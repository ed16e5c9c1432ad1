/*
 * Handles a successful registration response. It decodes the raw body, reads its message field,
 * and shows it in a dialog whose confirm button runs CustomerDashboardCallback. That callback
 * sends the agent to DashBoard and closes the capture screen.
 */
package app.agent.listeners;

import com.telneren.awashbankAgentapp.CustomerImageAndIdCapture;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class RegistrationSuccessListener implements Response.Listener<NetworkResponse> {
   public final CustomerImageAndIdCapture activity;
   
   public RegistrationSuccessListener(final CustomerImageAndIdCapture activity) {
      this.activity = activity;
   }
   
   @Override public final void onResponse(NetworkResponse o) {
      NetworkResponse response = o;
      
      // The body bytes are decoded with the platform default charset.
      String stringResponse = new String(response.data);
      
      System.out.println(stringResponse);
      
      try {
         // If the body is not JSON or has no message field, the exception is only logged and no
         // dialog appears, leaving the user on the capture screen.
         JSONObject jsonObject = new JSONObject(stringResponse);
         String message = jsonObject.getString("message");
         SweetAlertDialog confirmButtonDialog = new SweetAlertDialog(activity, 0);
         confirmButtonDialog.setContentText(message);
         confirmButtonDialog.setConfirmText("Ok");
         // The button label is also set directly, but only when getButton returns a view.
         if(confirmButtonDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
            confirmButtonDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).setText("Ok");
         }
         confirmButtonDialog.setConfirmClickListener(new CustomerDashboardCallback(activity));
         confirmButtonDialog.show();
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }
}
