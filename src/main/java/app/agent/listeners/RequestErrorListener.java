package app.agent.listeners;

import android.util.Log;

import com.telneren.awashbankAgentapp.CustomerImageAndIdCapture;

import d.a.b.l;
import d.a.b.m;
import d.a.b.q.a_2;
import d.a.b.u;
import d.a.b.v;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a failed request into a message dialog whose confirm action is CloseDialogCallback.
 */
public final class RequestErrorListener implements a_2 {
   public final CustomerImageAndIdCapture activity;
   
   public RequestErrorListener(final CustomerImageAndIdCapture activity) {
      this.activity = activity;
   }
   
   @Override public final void a(v error) {
      String message = null;
      
      l response = error.b;
      if (response == null) {
         // The class is compared exactly, so a subclass of u or m falls through to "Unknown
         // error".
         if (error.getClass().equals(u.class)) {
            message = "Request timeout";
         } else if (error.getClass().equals(m.class)) {
            message = "Failed to connect server";
         } else {
            message = "Unknown error";
         }
      } else {
         String result = new String(response.b);
         
         // If the body is not JSON, or lacks "status" or "message", the result is "Unknown error"
         // whatever the status code.
         try {
            JSONObject jsonObject = new JSONObject(result);
            
            String status = jsonObject.getString("status");
            String serverMessage = jsonObject.getString("message");
            
            Log.e("Error Status", status);
            Log.e("Error Message", serverMessage);
            
            // Only 400, 401, 404 and 500 get specific text. The 404 text ignores the server
            // message, while the others append a hint to it.
            switch (response.a) {
               case 404:
                  message = "Resource not found";
                  break;
               case 401:
                  message = serverMessage + " Please login again";
                  break;
               case 400:
                  message = serverMessage + " Check your inputs";
                  break;
               case 500:
                  message = serverMessage + " Something is getting wrong";
                  break;
               default:
                  message = "Unknown error";
                  break;
            }
         } catch (JSONException e) {
            e.printStackTrace();
            message = "Unknown error";
         }
      }
      
      c.a.a.f_2 confirmButtonDialog = new c.a.a.f_2(activity, 0);
      confirmButtonDialog.h(message);
      confirmButtonDialog.s = "Ok";
      if(confirmButtonDialog.F != null) {
         confirmButtonDialog.F.setText("Ok");
      }
      confirmButtonDialog.R = CloseDialogCallback.INSTANCE;
      confirmButtonDialog.show();
      
      error.printStackTrace();
   }
}
