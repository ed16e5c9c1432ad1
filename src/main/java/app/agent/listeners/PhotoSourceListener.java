/*
 * Turns a choice in a photo-source dialog into a camera or gallery intent for the customer capture
 * screen, started for a result with request codes 1 and 2. CaptureSourceDialogListener does the
 * same with 10 and 11.
 */
package app.agent.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.telneren.awashbankAgentapp.CustomerImageAndIdCapture;

public final class PhotoSourceListener implements DialogInterface.OnClickListener {
   public final CustomerImageAndIdCapture activity;
   public final CharSequence[] options;
   
   public PhotoSourceListener(final CustomerImageAndIdCapture activity,
                              final CharSequence[] options) {
      this.activity = activity;
      this.options = options;
   }
   
   @Override public final void onClick(DialogInterface dialog, int which) {
      Intent intent;
      int requestCode;
      
      // Matching is on exact label text: Take Photo and Choose from Gallery launch an intent,
      // Cancel dismisses, and any other label returns without action.
      if (options[which].equals("Take Photo")) {
         intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
         requestCode = 1;
      } else if (options[which].equals("Choose from Gallery")) {
         intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
         requestCode = 2;
      } else if (options[which].equals("Cancel")) {
         dialog.dismiss();
         return;
         
      } else { return; }
      
      activity.startActivityForResult(intent, requestCode);
   }
}
