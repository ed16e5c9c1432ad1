// Stand-in for OtpView (com.github.aabhasr1:OtpView 1.1.2), written from the app's calls
// because the Maven registry does not serve that library.
package in.aabhasjindal.otptextview;

/** Callbacks of {@link OtpTextView}. */
public interface OTPListener {

    /** Not called by this stand-in: the app's handlers are empty. */
    void onInteractionListener();

    /** Called when all digits are entered. */
    void onOTPComplete(String otp);
}
