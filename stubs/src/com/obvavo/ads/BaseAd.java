// Stand-in for the ad network SDK: the base of its ads, shown as plain placeholders; a load fills at once.
package com.obvavo.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvavo.core.tool.MapWrapper;

public class BaseAd {

    protected final Activity activity;

    protected final MapWrapper properties;

    private final int color;

    public boolean loaded;

    public boolean showing;

    public int weight;

    /**
     * Set by the factory that holds the ad: told when a shown ad closes.
     */
    public Runnable closeListener = () -> { };

    private TextView view;

    private Dialog dialog;

    protected BaseAd(Activity activity, MapWrapper properties, int color) {
        this.activity = activity;
        this.properties = properties;
        this.color = color;
    }

    public AdType getAdType() {
        return (AdType) properties.get("adType");
    }

    /**
     * Fills at once, but fails when the placement id is empty.
     */
    public boolean load() {
        loaded = !TextUtils.isEmpty((CharSequence) properties.get("ad_placement_id"));
        return loaded;
    }

    /**
     * Shows the ad as a full-screen dialog; a tap or back closes it.
     */
    public void showAd() {
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder());
        dialog.setOnDismissListener(closedDialog -> close());
        dialog.show();
    }

    /**
     * Shows the ad as a view over the game; a tap closes it.
     */
    public void showAd(ViewGroup.LayoutParams params) {
        view = placeholder();
        activity.addContentView(view, params);
    }

    private TextView placeholder() {
        loaded = false;
        showing = true;
        TextView placeholder = new TextView(activity);
        placeholder.setText(getClass().getSimpleName() + " " + properties.get("ad_placement_id") + "  [x]");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(color);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setOnClickListener(clicked -> close());
        return placeholder;
    }

    public void close() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog = null;
        view = null;
        closeListener.run();
    }
}
