// Stand-in for the MdotM ad SDK, which no registry serves: a loaded interstitial is a dialog with a
// solid box that reports a click and, when dismissed, the dismissal.
package com.mdotm.android.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.mdotm.android.listener.MdotMAdEventListener;
import com.mdotm.android.model.MdotMAdRequest;

public class MdotMInterstitial {

    private MdotMAdEventListener mLoadedListener;

    public MdotMInterstitial(Activity activity) {
    }

    public void setStyle(int style) {
    }

    public void loadInterstitial(MdotMAdEventListener listener, MdotMAdRequest request) {
        if (!request.hasAppKey()) {
            listener.onFailedToReceiveInterstitialAd();
            return;
        }
        mLoadedListener = listener;
        listener.onReceiveInterstitialAd();
    }

    /** Shows the loaded interstitial; with none loaded, nothing shows. */
    public void showInterstitial(Activity activity) {
        final MdotMAdEventListener listener = mLoadedListener;
        if (listener == null) {
            return;
        }
        listener.willShowInterstitial();
        View content = new View(activity);
        content.setBackgroundColor(Color.rgb(230, 120, 0));
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInterstitialAdClick();
            }
        });
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(content);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onInterstitialDismiss();
            }
        });
        dialog.show();
        listener.didShowInterstitial();
    }
}
