/*
 * Phone-number signup screen that derives the app's SMS hash from its signing certificates. It
 * passes the first hash, together with this activity, to the ValidateAgentClickListener on the
 * save button. Each signature is hashed by AppSignatureHelper.getAppHash, and null hashes are
 * skipped.
 */
package com.telneren.awashbankAgentapp.signup;

import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.R;

import app.agent.signup.ValidateAgentClickListener;
import app.security.AppSignatureHelper;

import java.util.ArrayList;

public class SignupPhoneNumberActivity extends AppCompatActivity{

    public Button save;
    public EditText mobileNumber;
    public SweetAlertDialog progressDialog;
    public Object cachedHash;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_phone_number);

        mobileNumber = (EditText)findViewById(R.id.et_input_mobileNo);
        save = (Button)findViewById(R.id.save_mobile_no);

        // AppSignatureHelper is a ContextWrapper over this activity, so the package name and
        // package manager it returns are this app's own.
        ContextWrapper appSignatureHelper = new AppSignatureHelper(SignupPhoneNumberActivity.this);
        ArrayList<String> appSignatures = new ArrayList<>();
        String app_hash;
        String hashCode;
        try {
            final String packageName = appSignatureHelper.getPackageName();
            final PackageManager packageManager = appSignatureHelper.getPackageManager();
            final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

            Signature[] signatures = packageInfo.signatures;

            // GET_SIGNATURES fills packageInfo.signatures; one hash is tried per signing
            // certificate, in array order.
            for (Signature signature : signatures) {
                app_hash = AppSignatureHelper.getAppHash(packageName,signature.toCharsString());
                if (app_hash != null) {
                    // Formatting with %s yields the same string; a hash is added only when
                    // getAppHash returned non-null.
                    hashCode=String.format("%s", app_hash);
                    appSignatures.add(hashCode);
                    System.out.println("devuser hashmap--"+hashCode);
                }
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            Log.e("AppSignatureHelper", "Unable to find package to obtain hash.", e);
        }

        // Requires at least one collected hash; with an empty list, get(0) throws
        // IndexOutOfBoundsException and onCreate does not complete.
        String appSignature = appSignatures.get(0);

        save.setOnClickListener(new ValidateAgentClickListener(this, appSignature));
    }
    public void showAlert(String msg) {
        final SweetAlertDialog dialog = new SweetAlertDialog(SignupPhoneNumberActivity.this, 3);
        dialog.setContentText(msg);
        dialog.show();
    }

}
