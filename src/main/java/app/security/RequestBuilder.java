package app.security;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.telneren.awashbankAgentapp.R;

public final class RequestBuilder {

    public Dialog loaderDialog;

    /**
     * Shows a full-screen, untitled, non-cancelable loader with a transparent background. Each
     * call replaces the dialog stored in loaderDialog.
     */
    public Dialog showLoader(Context context) {
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.activity_loader, null);

        loaderDialog = new Dialog(context);
        // This must come before setContentView, otherwise Android throws.
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Set the layout for the dialog
        loaderDialog.setContentView(dialogView);
        loaderDialog.setCancelable(false);
        loaderDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loaderDialog.getWindow().setBackgroundDrawableResource(R.color.transparent_popup);
        loaderDialog.setOnCancelListener(null);
        loaderDialog.show();

        return loaderDialog;
    }
}
