/*
 * Shows a one-time consent dialog about reading the device ID, and reports the user's choice
 * through OnRFNotice. The constructor does all the work. If the shared-preference flag
 * PREF_PROVISION is already true, it calls onOK at once and shows nothing. Otherwise it shows a
 * dialog that cannot be cancelled. Accepting stores the flag and calls onOK; declining calls
 * onEXIT and stores nothing, so the dialog returns on the next construction.
 */
package com.seltadex.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.endking.hidephone.R;

public class RFNotice {

    private Context mContext;

    public interface OnRFNotice {

        void onOK();

        void onEXIT();
    }

    public RFNotice(final Context context, final OnRFNotice onRFNotice) {
        mContext = context;

        // The default of false means a first run, with no stored value, always shows the dialog.
        boolean isProvisioned = Utils.getSharedPreferencesBooleanValue(
                context, Context.MODE_PRIVATE, RFEnvironment.PREF_PROVISION, false);

        if (!isProvisioned) {
            String title = "개인정보처리방침";
            String link = "<a href=\"http://privacy.example\">자세히보기</a>";
            String msg = "사용자 구별을 위해 기기ID 확인정보 제공에 대한 동의가 필요합니다.<br><br>암호화 되어 사용되며 사용자 구별 이외에는 다른 용도로 사용되지 않습니다.<br><br>" + link + "<br>";

            // The message is HTML so that the anchor becomes a clickable span.
            Spanned myMessage = Utils.fromHtml(msg);

            String posBtn = "동의하기";
            String negaBtn = "종료";

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setIcon(R.drawable.icon);
            builder.setTitle(title);
            builder.setMessage(myMessage);
            // Back and outside touches cannot close the dialog, so it can only end through one of
            // the two buttons, and each of them reaches a callback.
            builder.setCancelable(false);
            builder.setPositiveButton(posBtn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The flag is written before onOK, so a later RFNotice built from inside onOK
                    // already sees consent and skips the dialog.
                    Utils.setSharedPreferencesBooleanValue(
                            context, Context.MODE_PRIVATE, RFEnvironment.PREF_PROVISION, true);
                    dialog.dismiss();

                    if (onRFNotice != null) {
                        onRFNotice.onOK();
                    }
                }
            });

            builder.setNegativeButton(negaBtn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    if (onRFNotice != null) {
                        onRFNotice.onEXIT();
                    }
                }
            });

            AlertDialog alert = builder.create();
            alert.show();

            // The message view exists only after show(); a LinkMovementMethod is needed for taps
            // on the link span to open it.
            TextView myMessageView = alert.findViewById(android.R.id.message);
            myMessageView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            if (onRFNotice != null) {
                onRFNotice.onOK();
            }
        }
    }
}
