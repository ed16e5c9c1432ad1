package app.agent.listeners;

import com.telneren.awashbankAgentapp.CustomerImageAndIdCapture;

import d.a.b.l;
import d.a.b.q.b_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the "message" from the registration response. Confirming it opens the dashboard and
 * finishes the capture screen.
 */
public final class RegistrationSuccessListener implements b_2 {
   public final CustomerImageAndIdCapture activity;
   
   public RegistrationSuccessListener(final CustomerImageAndIdCapture activity) {
      this.activity = activity;
   }
   
   @Override public final void a(Object o) {
      l response = (l) o;
      
      String stringResponse = new String(response.b);
      
      System.out.println(stringResponse);
      
      try {
         // If the body is not JSON or has no "message", it is only logged and no dialog appears.
         JSONObject jsonObject = new JSONObject(stringResponse);
         String message = jsonObject.getString("message");
         c.a.a.f_2 confirmButtonDialog = new c.a.a.f_2(activity, 0);
         confirmButtonDialog.h(message);
         confirmButtonDialog.s = "Ok";
         if(confirmButtonDialog.F != null) {
            confirmButtonDialog.F.setText("Ok");
         }
         confirmButtonDialog.R = new CustomerDashboardCallback(activity);
         confirmButtonDialog.show();
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }
}
