// Replacement for the outside feedback-dialog library, which no registry here serves: only the members
// that the app calls. build counts the app's starts in its SharedPreferences; from the count-th start
// on, show puts up a dialog that asks for feedback, whose send button opens a mail app addressed to
// the given email.
package com.feedback.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class FeedbackDialog {
    private static final String STARTS = "feedback_dialog_starts";

    private int count;
    private String email;
    private int starts;

    public void setCount(int count) {
        this.count = count;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public FeedbackDialog build(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        starts = preferences.getInt(STARTS, 0) + 1;
        preferences.edit().putInt(STARTS, starts).apply();
        return this;
    }

    public void show(final Context context) {
        if (starts < count) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("Feedback")
                .setMessage("Would you like to send us your feedback?")
                .setPositiveButton("Send", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
                    }
                })
                .setNegativeButton("Not now", null)
                .show();
    }
}
