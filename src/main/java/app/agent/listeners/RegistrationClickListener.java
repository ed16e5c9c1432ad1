/*
 * Starts the customer registration upload on click. It builds a CustomerCaptureRequest for the
 * capture activity and the registration endpoint, wires RegistrationSuccessListener and
 * RequestErrorListener to handle the outcome, and adds it to the shared RequestQueueManager.
 */
package app.agent.listeners;

import android.view.View;

import app.request.RequestQueueManager;

import com.telneren.awashbankAgentapp.CustomerImageAndIdCapture;

public final class RegistrationClickListener implements View.OnClickListener {
   public final CustomerImageAndIdCapture activity;
   
   public RegistrationClickListener(final CustomerImageAndIdCapture activity) {
      this.activity = activity;
   }
   
   @Override public final void onClick(View v) {
      CustomerCaptureRequest request = new CustomerCaptureRequest(activity, 1,
                                                                  "https://agency.bank.example:8443/regestrationData",
                                                                  new RegistrationSuccessListener(
                                                                        activity),
                                                                  new RequestErrorListener(
                                                                        activity));
      
      // Nothing is sent until the request joins the queue, and no loader is shown here.
      RequestQueueManager.getInstance(activity.getBaseContext()).addToQueue(request);
   }
}
