// Stand-in for the MdotM ad SDK, which no registry serves: a loaded banner is a solid box of the
// requested size that reports a click.
package com.mdotm.android.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.mdotm.android.listener.MdotMAdEventListener;
import com.mdotm.android.model.MdotMAdRequest;

public class MdotMAdView extends View {

    private int mWidthPx;
    private int mHeightPx;

    public MdotMAdView(Context context) {
        super(context);
    }

    public void loadBannerAd(final MdotMAdEventListener listener, MdotMAdRequest request) {
        if (!request.hasAppKey()) {
            listener.onFailedToReceiveBannerAd();
            return;
        }
        String[] size = request.getAdSize().split("x");
        float density = getResources().getDisplayMetrics().density;
        mWidthPx = Math.round(Integer.parseInt(size[0]) * density);
        mHeightPx = Math.round(Integer.parseInt(size[1]) * density);
        requestLayout();
        setBackgroundColor(Color.rgb(0, 120, 215));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBannerAdClick();
            }
        });
        listener.onReceiveBannerAd();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(mWidthPx, mHeightPx);
    }
}
