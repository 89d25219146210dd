/*
 * Shows a title and a tip near the top of the screen by borrowing a long-duration Snackbar. The
 * Snackbar's own view is made transparent, unpadded and flat, then moved to the top centre. A
 * snack_bar_layout view carrying both texts is added into it before show. Any exception is printed
 * and swallowed, so callers never see a failure.
 */
package com.dalbetix.jiayinprint.UtilTools;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.dalbetix.jiayinprint.R;

public class SnackBarUtil {
    public static void show(final Activity act, View v, String title, String tip) {
        try {
            Snackbar mSnackBar =  Snackbar.make(v,"",Snackbar.LENGTH_LONG);
            // setElevation exists only from API 21.
            if (Build.VERSION.SDK_INT >= 21) {
                mSnackBar.getView().setElevation(0);
            }
            mSnackBar.getView().setBackgroundColor(Color.TRANSPARENT);
            mSnackBar.getView().setPadding(0,0,0,0);
            Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout)mSnackBar.getView();
            FrameLayout.LayoutParams params =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
            // The margin is in raw pixels, not dp, so its visible size varies with screen density.
            params.topMargin=80;
            layout.setLayoutParams(params);
            LayoutInflater inflater = LayoutInflater.from(act);
            // Inflating with a null root drops the layout parameters of the XML root view.
            View snackView = inflater.inflate(R.layout.snack_bar_layout, null);
            TextView tvTitle = (TextView)snackView.findViewById(R.id.snacl_bar_title);
            TextView tvTip = (TextView)snackView.findViewById(R.id.snacl_bar_tip);
            tvTitle.setText(title);
            tvTip.setText(tip);
            layout.addView(snackView);
            mSnackBar.show();
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
