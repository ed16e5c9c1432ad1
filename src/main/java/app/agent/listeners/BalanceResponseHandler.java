/*
 * Receives the result of a balance request and shows it to the user. onSuccess first dismisses the
 * activity's loader, then branches on the request tag. "BALANCEENQ" builds a customer balance
 * message and any other tag builds a float balance message, both from availableBal and actualBal.
 * Each is shown in a non-cancelable dialog whose OK button returns to the dashboard. A false
 * status shows the server's message, a JSON parse failure shows a generic error, and onError shows
 * the same generic error after dismissing the loader.
 */
package app.agent.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.request.ResultCallback;
import common.util.AppUtils;
import com.android.volley.VolleyError;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.BalanceEnquary;
import com.telneren.awashbankAgentapp.R;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceResponseHandler implements ResultCallback {
	
	/**
	 * Balance enquiry screen that supplies the loader, logging tag, view fields and
	 * showConfirmDialog; the two dismiss listeners also read it to start the dashboard and finish
	 * it.
	 */
	public final BalanceEnquary activity ;
	
	
	public BalanceResponseHandler(BalanceEnquary activity) {
		this.activity = activity ;
	}

	@Override
	public void onSuccess(String request, JSONObject resultPayload) {
		AppUtils.logValue("Volley requester ", request, this.activity.tag);
		AppUtils.logJson("Volley JSON post", (JSONObject) resultPayload, this.activity.tag);
		// The loader is closed before anything else because every path below, including the catch,
		// opens its own dialog.
		activity.dialogHelper.loaderDialog.dismiss();
		AlertDialog.Builder confirmBuilder;
		AlertDialog confirmVeiwer;
		try {
			// The comparison ignores case, so "balanceenq" also takes the customer branch; any
			// other tag, including null, falls to the float branch.
			if ("BALANCEENQ".equalsIgnoreCase(request)) {
				System.out.println(resultPayload);
				// getBoolean throws JSONException when "status" is missing or not a boolean, which
				// sends control to the catch block below.
				if (resultPayload.getBoolean("status")) {
					
					String balanceText ="Dear Customer Your Account Balance is \n"+" Aval_bal ETB: "+ resultPayload.getString("availableBal") +"\n Actual_bal ETB: "+ resultPayload.getString("actualBal") ;
					

                    View viewInflated = LayoutInflater.from(activity).inflate(R.layout.activity_confirm, null);
        			// The inflated views are stored on the activity and replace any earlier ones,
        			// so the activity's fields refer to the dialog shown last.
        			activity.confirmText = (TextView) viewInflated.findViewById(R.id.confirm);
                    activity.okayButton = (TextView) viewInflated.findViewById(R.id.okay);
                    
        			confirmBuilder = new AlertDialog.Builder(activity);
        		    activity.confirmText.setText(balanceText);
        			confirmBuilder.setView(viewInflated).setCancelable(false);
        			confirmVeiwer = confirmBuilder.create();
        			confirmVeiwer.show();
        			
        			// The dialog is not cancelable, and tapping OK dismisses it, opens the
        			// dashboard and finishes this screen.
        			activity.okayButton.setOnClickListener(new AccountBalanceDismissListener(BalanceResponseHandler.this,confirmVeiwer));
					
					
				} else {
					activity.showConfirmDialog(resultPayload.getString("message"));
				}
			} else {
				System.out.println(resultPayload);
				if (resultPayload.getBoolean("status")) {
					String balanceText ="Dear Agent Your Float Balance is \n"+" AVAL_BAL ETB: " +  resultPayload.getString("availableBal") +"\n ACTUAL_BAL ETB: " +resultPayload.getString("actualBal")  ;
					
					 View viewInflated = LayoutInflater.from(activity).inflate(R.layout.activity_confirm, null);
	        		     activity.confirmText    = (TextView) viewInflated.findViewById(R.id.confirm);
	        			 activity.okayButton     = (TextView) viewInflated.findViewById(R.id.okay);
	        			 
	        			 confirmBuilder = new AlertDialog.Builder(activity);
	        			 activity.confirmText.setText(balanceText);
	        		     confirmBuilder.setView(viewInflated).setCancelable(false);
	        			 confirmVeiwer = confirmBuilder.create();
	        			 confirmVeiwer.show();
	        			 activity.okayButton.setOnClickListener(new FloatBalanceDismissListener(BalanceResponseHandler.this,confirmVeiwer));
	        			
				} else {
					activity.showConfirmDialog(resultPayload.getString("message"));
				}
			}
		} catch (JSONException e) {
			// On a parse failure the tag again picks the style: the customer branch uses a
			// SweetAlertDialog confirmed through DismissAction.INSTANCE, and the float branch uses
			// the activity's own confirm dialog.
			if ("BALANCEENQ".equalsIgnoreCase(request)) {
				
				SweetAlertDialog messageDialog = new SweetAlertDialog(this.activity, 1);
				messageDialog.setTitleText("Error occurred while processing your request. Please Try Again Later");
				messageDialog.setConfirmText("Ok");
				// The button is relabelled only when getButton returns one; setConfirmText above
				// sets the same label either way.
				Button positiveButton = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
				if (positiveButton != null) {
					positiveButton.setText("Ok");
				}
				messageDialog.setConfirmClickListener(DismissAction.INSTANCE);
				messageDialog.show();
				
			} else {
				activity.showConfirmDialog("Error occurred while processing your request. Please Try Again Later");
			}
			e.printStackTrace();
		}
	}

	
	
	@Override
	public void onError(String requestPayload, VolleyError errorHandler) {
		// Network failures get the same generic message as parse failures; the request payload is
		// not inspected.
		activity.dialogHelper.loaderDialog.dismiss();
		activity.showConfirmDialog("Error occurred while processing your request. Please Try Again Later");
		errorHandler.printStackTrace();
	}
	
}
