/*
 * Handles a choice in a photo-source dialog for the customer capture screen. The chosen label
 * selects a camera or gallery intent, which is started for a result with request codes 10 and 11.
 * These codes differ from the 1 and 2 that PhotoSourceListener uses on the same activity.
 */
package app.agent.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.telneren.awashbankAgentapp.CustomerImageAndIdCapture;

public final class CaptureSourceDialogListener implements DialogInterface.OnClickListener {
   public final CustomerImageAndIdCapture activity;
   public final CharSequence[] options;
   
   public CaptureSourceDialogListener(final CustomerImageAndIdCapture activity,
                                      final CharSequence[] options) {
      this.activity = activity;
      this.options = options;
   }
   
   @Override public final void onClick(DialogInterface dialog, int which) {
      Intent intent;
      int requestCode;
      // Options are matched by exact label text, so renaming an entry in the options array stops
      // it working. Cancel dismisses the dialog, and any other label does nothing.
      if (options[which].equals("Take Photo")) {
         intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
         requestCode = 10;
      } else if (options[which].equals("Choose from Gallery")) {
         intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
         requestCode = 11;
      } else if (options[which].equals("Cancel")) {
         dialog.dismiss();
         return;
         
      } else { return; }
      
      activity.startActivityForResult(intent, requestCode);
   }
}
