/*
 * Finds the five views that StatusListActivity's annotated fields need under a root view and
 * assigns them, then sets them back to null in unbind. Each lookup is required, so a missing id or
 * a view of the wrong type throws with the field's name in the message.
 */
package com.welmelix.nokat.ui.main.textstatus;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelix.nokat.R;
import com.facebook.ads.NativeAdLayout;

public class StatusListActivity_ViewBinding implements Unbinder {
    private StatusListActivity target;

    public StatusListActivity_ViewBinding(StatusListActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public StatusListActivity_ViewBinding(StatusListActivity target, View source) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.cvTop = Utils.findRequiredViewAsType(source, R.id.cv_top, "field 'cvTop'", CardView.class);
        target.cvAds = Utils.findRequiredViewAsType(source, R.id.cv_ads, "field 'cvAds'", LinearLayout.class);
        target.nativeBannerFacebook = Utils.findRequiredViewAsType(source, R.id.native_banner_ad_container, "field 'nativeBannerFacebook'", NativeAdLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        StatusListActivity target = this.target;
        // unbind works only once: target is set to null right after this check, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.cvTop = null;
        target.cvAds = null;
        target.nativeBannerFacebook = null;
        target.tvTitle = null;
    }
}
