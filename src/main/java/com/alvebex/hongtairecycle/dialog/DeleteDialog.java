/*
 * Fills a layout without a title with a message and, for each of two buttons, its text and click
 * listener; nothing here closes the dialog on a click.
 */
package com.alvebex.hongtairecycle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alvebex.hongtairecycle.R;

/**
 * A question with two buttons; each button runs its own listener (which closes the dialog itself).
 */
public class DeleteDialog extends Dialog {

    public DeleteDialog(Context context, CharSequence message,
                        String leftText, View.OnClickListener leftListener,
                        String rightText, View.OnClickListener rightListener) {
        super(context);
        // Requested before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delete);
        ((TextView) findViewById(R.id.tv_delete_message)).setText(message);
        TextView left = (TextView) findViewById(R.id.tv_delete_left);
        left.setText(leftText);
        left.setOnClickListener(leftListener);
        TextView right = (TextView) findViewById(R.id.tv_delete_right);
        right.setText(rightText);
        // Listeners receive the clicked TextView, not the dialog, so they must hold their own
        // reference to the dialog to dismiss it.
        right.setOnClickListener(rightListener);
    }
}
