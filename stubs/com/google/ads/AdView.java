package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the old AdMob SDK's banner view, which no registry here serves. Ads are not
 * rebuilt: the view is a plain grey box that shows where the banner stands, and loadAd does
 * nothing.
 */
public class AdView extends View {

    /**
     * Unlike AdMob's view, reads no ad attributes.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF424242);
    }

    public void loadAd(AdRequest request) {
    }
}
