/*
 * The dialog is built with its layout and cannot be closed by back or an outside tap. Once a
 * listener is set, the confirm button closes it.
 */
package shared.app.core.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.ixtetix.app.R;

/**
 * Tells the user that the payment went through; confirming closes it and calls the listener.
 */
public class PaySuccessDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public PaySuccessDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_pay_success);
        setCancelable(false);
    }

    /**
     * Call after the constructor, which sets the content view; dismiss runs before the listener,
     * so the listener sees a closed dialog.
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
    }
}
