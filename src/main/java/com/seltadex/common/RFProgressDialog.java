/*
 * Provides a Dialog that shows only a spinning ProgressBar in the NewDialog style. Every static
 * show overload calls the six-argument form. The defaults are an empty title and message, not
 * cancelable, and no listeners. The returned dialog is already visible, and the caller has to
 * dismiss it.
 */
package com.seltadex.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.endking.hidephone.R;

public class RFProgressDialog extends Dialog {

    public static RFProgressDialog show(Context context) {
        return show(context, "", "", false, null, null);
    }

    public static RFProgressDialog show(Context context, DialogInterface.OnShowListener showListener) {
        return show(context, "", "", false, null, showListener);
    }

    public static RFProgressDialog show(Context context, CharSequence title, CharSequence message) {
        return show(context, title, message, false, null, null);
    }

    public static RFProgressDialog show(Context context, CharSequence title, CharSequence message, boolean cancelable) {
        return show(context, title, message, cancelable, null, null);
    }

    public static RFProgressDialog show(Context context, CharSequence title, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        return show(context, title, message, cancelable, cancelListener, null);
    }

    /**
     * The message argument is never applied; only the title reaches the dialog.
     */
    public static RFProgressDialog show(Context context, CharSequence title, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener, DialogInterface.OnShowListener showListener) {

        RFProgressDialog dialog = new RFProgressDialog(context);
        // Listeners are attached before show(), so the OnShowListener fires for this showing.
        dialog.setOnShowListener(showListener);
        dialog.setTitle(title);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);

        ProgressBar progressBar = new ProgressBar(context);
        // addContentView adds the spinner as the dialog's only content, sized to wrap its
        // contents.
        dialog.addContentView(progressBar, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.show();
        return dialog;

    }

    public RFProgressDialog(Context context) {
        super(context, R.style.NewDialog);
    }
}
