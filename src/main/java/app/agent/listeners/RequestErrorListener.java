/*
 * Converts a failed Volley request from the customer capture screen into a user-facing message.
 * With no network response, the message comes from the error's class. Otherwise the error body is
 * parsed as JSON and the text is chosen by HTTP status, with the server's message added for 400,
 * 401 and 500. The stack trace is always printed after the dialog is shown.
 */
package app.agent.listeners;

import android.util.Log;

import com.telneren.awashbankAgentapp.CustomerImageAndIdCapture;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Turns a failed request into a message dialog whose confirm action is DismissAction.
 */
public final class RequestErrorListener implements Response.ErrorListener {
   public final CustomerImageAndIdCapture activity;
   
   public RequestErrorListener(final CustomerImageAndIdCapture activity) {
      this.activity = activity;
   }
   
   @Override public final void onErrorResponse(VolleyError error) {
      String message = null;
      
      NetworkResponse response = error.networkResponse;
      if (response == null) {
         // The class is compared exactly, so a subclass of TimeoutError or NoConnectionError falls through to "Unknown
         // error".
         if (error.getClass().equals(TimeoutError.class)) {
            message = "Request timeout";
         } else if (error.getClass().equals(NoConnectionError.class)) {
            message = "Failed to connect server";
         } else {
            message = "Unknown error";
         }
      } else {
         // The error body must carry both status and message. If either is missing or the body is
         // not JSON, the message becomes Unknown error, even for a 404.
         String result = new String(response.data);
         
         try {
            JSONObject jsonObject = new JSONObject(result);
            
            String status = jsonObject.getString("status");
            String serverMessage = jsonObject.getString("message");
            
            Log.e("Error Status", status);
            Log.e("Error Message", serverMessage);
            
            // For example, a 401 whose server message is Session expired shows Session expired
            // Please login again. A 404 ignores the server message, and codes such as 403 or 502
            // give Unknown error.
            switch (response.statusCode) {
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
      
      // Every branch above sets message, so the dialog always has text.
      SweetAlertDialog confirmButtonDialog = new SweetAlertDialog(activity, 0);
      confirmButtonDialog.setContentText(message);
      confirmButtonDialog.setConfirmText("Ok");
      if(confirmButtonDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
         confirmButtonDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).setText("Ok");
      }
      confirmButtonDialog.setConfirmClickListener(DismissAction.INSTANCE);
      confirmButtonDialog.show();
      
      error.printStackTrace();
   }
}
