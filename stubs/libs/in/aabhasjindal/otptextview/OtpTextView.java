// Stand-in for OtpView (com.github.aabhasr1:OtpView 1.1.2), written from the app's calls
// because the Maven registry does not serve that library.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/** A one-line field for a 4-digit OTP; XML attributes other than the standard ones are ignored. */
public class OtpTextView extends EditText {

    /**
     * The length is fixed in this stub; the library's OtpTextView reads it from an XML attribute
     * and draws one box per digit.
     */
    private static final int LENGTH = 4;

    private OTPListener otpListener;

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[] {OtpTextView::digitsOnly, new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (otpListener != null && s.length() == LENGTH) {
                    otpListener.onOTPComplete(s.toString());
                }
            }
        });
    }

    public void setOtpListener(OTPListener otpListener) {
        this.otpListener = otpListener;
    }

    /** Drops everything but ASCII digits from inserted text. */
    private static CharSequence digitsOnly(CharSequence source, int start, int end,
                                           Spanned dest, int dstart, int dend) {
        StringBuilder digits = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        return digits.length() == end - start ? null : digits;
    }
}
