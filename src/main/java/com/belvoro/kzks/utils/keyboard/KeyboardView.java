/*
 * A six-digit password pad: digit keys fill six boxes with a dot per digit, delete removes the
 * last one, and cancel tells the listener. The sixth digit empties the boxes and hands the
 * password to onSurePay, so a wrong password can be retyped at once. Each getInstance builds a new
 * pad, whose view is then shown by a dialog such as KeyboardDialog.
 */
package com.belvoro.kzks.utils.keyboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvoro.kzks.R;

/**
 * 支付密码键盘  six boxes show a dot per digit typed; the sixth digit hands the password to
 * onSurePay and empties the boxes for another try. Each getInstance builds a new pad, since its
 * view can belong to one dialog only.
 */
public class KeyboardView implements View.OnClickListener {

    private static final int PASSWORD_LENGTH = 6;
    /**
     * Box ids in display order: box i shows whether digit i has been typed.
     */
    private static final int[] BOX_IDS = {R.id.keyboard_pwd1, R.id.keyboard_pwd2, R.id.keyboard_pwd3,
            R.id.keyboard_pwd4, R.id.keyboard_pwd5, R.id.keyboard_pwd6};
    /**
     * The index into this array is the digit the key types; the constructor stores it as the key's
     * tag.
     */
    private static final int[] KEY_IDS = {R.id.keyboard_key0, R.id.keyboard_key1, R.id.keyboard_key2,
            R.id.keyboard_key3, R.id.keyboard_key4, R.id.keyboard_key5, R.id.keyboard_key6,
            R.id.keyboard_key7, R.id.keyboard_key8, R.id.keyboard_key9};

    private View view;
    private TextView[] boxes = new TextView[PASSWORD_LENGTH];
    /**
     * The digits typed so far, never more than six.
     */
    private StringBuilder password = new StringBuilder();
    private OnPayListener onPayListener;

    public static KeyboardView getInstance(Context context, OnPayListener onPayListener) {
        return new KeyboardView(context, onPayListener);
    }

    private KeyboardView(Context context, OnPayListener onPayListener) {
        this.onPayListener = onPayListener;
        // Inflated with no parent, so the dialog that receives the view sets its layout.
        view = LayoutInflater.from(context).inflate(R.layout.view_keyboard, null);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            boxes[i] = (TextView) view.findViewById(BOX_IDS[i]);
        }
        for (int i = 0; i < KEY_IDS.length; i++) {
            View key = view.findViewById(KEY_IDS[i]);
            // The tag holds the digit as text; onClick appends it directly.
            key.setTag(String.valueOf(i));
            key.setOnClickListener(this);
        }
        view.findViewById(R.id.keyboard_delete).setOnClickListener(this);
        view.findViewById(R.id.keyboard_cancel).setOnClickListener(this);
    }

    public View getView() {
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.keyboard_cancel:
                // Only tells the listener; closing the dialog is left to it.
                onPayListener.onCancelPay();
                break;
            case R.id.keyboard_delete:
                if (password.length() > 0) {
                    password.deleteCharAt(password.length() - 1);
                    showBoxes();
                }
                break;
            default:
                // With six digits already typed, further keys are ignored.
                if (password.length() < PASSWORD_LENGTH) {
                    password.append((String) v.getTag());
                    showBoxes();
                    if (password.length() == PASSWORD_LENGTH) {
                        String typed = password.toString();
                        // Cleared before the callback, so the boxes are empty again whether the
                        // listener retries or closes the pad.
                        password.setLength(0);
                        showBoxes();
                        onPayListener.onSurePay(typed);
                    }
                }
                break;
        }
    }

    private void showBoxes() {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // Boxes up to the typed length get a dot, the others are blanked; this redraws after
            // every change.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    public interface OnPayListener {
        void onCancelPay();

        void onSurePay(String password);
    }
}
