package app.billpayments.listeners;

import com.telneren.awashbankAgentapp.billpayments.AwashSchoolFees;

import app.request.ResultCallback;
import com.android.volley.VolleyError;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Both callbacks always throw NullPointerException. No reply is ever processed here.
 */
public class AwashSchoolFeesResponseListener implements ResultCallback {

  public final AwashSchoolFees activity;

  public AwashSchoolFeesResponseListener(AwashSchoolFees activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(String requestTag, JSONObject response) {
    // Always fails with a NullPointerException.
    Objects.requireNonNull(activity);
    throw null;
  }

  @Override public void onError(String requestTag, VolleyError error) {
    // Always fails with a NullPointerException.
    Objects.requireNonNull(activity);
    throw null;
  }
}
