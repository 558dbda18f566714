/*
 * Shows and dismisses one non-cancelable progress dialog per instance; prograssCreate does nothing
 * while its dialog is still showing, and closePrograssBar may be called any number of times.
 */
package com.app.hungrez.utiles;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The wait spinner shown while a server call runs: a dialog the user can't cancel.
 */
public class CustPrograssbar {
    private Dialog dialog;

    public void prograssCreate(Context context) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        // A transparent window background leaves only the spinner visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    public void closePrograssBar() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Clearing the field lets the next prograssCreate build a fresh dialog for its own
        // context.
        dialog = null;
    }
}
