/*
 * Binds views for StatusDetailsActivity. The constructor looks up each required view in the given
 * root, casts it and stores it in the activity's package-visible fields. It also attaches
 * debouncing click listeners that all call the activity's onViewClicked. It keeps its own
 * references to the seven clickable views so that unbind can detach their listeners. unbind clears
 * every field it set and must run at most once, since a second call throws.
 */
package com.welmelix.nokat.ui.main.textstatus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelix.nokat.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;

public class StatusDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private StatusDetailsActivity target;

  /**
   * These seven view fields are held only so that unbind can remove their click listeners.
   * ib_back, ib_download, ib_zoomout_text and fab_share have no activity field, so these are their
   * only references here.
   */
  private View viewVpAthkarDetails;

  private View viewIvBefore;

  private View viewIvAfter;

  private View viewIbBack;

  private View viewIbDownload;

  private View viewIbZoomoutText;

  private View viewFabShare;

  public StatusDetailsActivity_ViewBinding(StatusDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StatusDetailsActivity_ViewBinding(final StatusDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the inflated layout or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Views that are both fields and click targets are looked up once and then cast, so the field
    // and the listener use the same instance.
    view = Utils.findRequiredView(source, R.id.vp_athkar_details, "field 'vpAthkarDetails' and method 'onViewClicked'");
    target.vpAthkarDetails = Utils.castView(view, R.id.vp_athkar_details, "field 'vpAthkarDetails'", ViewPager.class);
    viewVpAthkarDetails = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until its re-enable post
    // runs on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_detail_number, "field 'tvDetailNumber'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_before, "field 'ivBefore' and method 'onViewClicked'");
    target.ivBefore = Utils.castView(view, R.id.iv_before, "field 'ivBefore'", ImageView.class);
    viewIvBefore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_after, "field 'ivAfter' and method 'onViewClicked'");
    target.ivAfter = Utils.castView(view, R.id.iv_after, "field 'ivAfter'", ImageView.class);
    viewIvAfter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvTop = Utils.findRequiredViewAsType(source, R.id.cv_top, "field 'cvTop'", CardView.class);
    target.cvBar = Utils.findRequiredViewAsType(source, R.id.cv_bar, "field 'cvBar'", CardView.class);
    target.constraintLayoutMain = Utils.findRequiredViewAsType(source, R.id.constraintLayout_main, "field 'constraintLayoutMain'", ConstraintLayout.class);
    target.cvAds = Utils.findRequiredViewAsType(source, R.id.cv_ads, "field 'cvAds'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.nativeBannerAdContainer = Utils.findRequiredViewAsType(source, R.id.native_banner_ad_container, "field 'nativeBannerAdContainer'", NativeAdLayout.class);
    // Method-only binding: the view is found for its listener but not stored in the activity.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_download, "method 'onViewClicked'");
    viewIbDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_zoomout_text, "method 'onViewClicked'");
    viewIbZoomoutText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_share, "method 'onViewClicked'");
    viewFabShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatusDetailsActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vpAthkarDetails = null;
    target.tvDetailNumber = null;
    target.ivBefore = null;
    target.ivAfter = null;
    target.cvTop = null;
    target.cvBar = null;
    target.constraintLayoutMain = null;
    target.cvAds = null;
    target.adView = null;
    target.nativeBannerAdContainer = null;

    // Clearing the listeners drops the anonymous listeners, which hold the activity through the
    // final target captured by the constructor.
    viewVpAthkarDetails.setOnClickListener(null);
    viewVpAthkarDetails = null;
    viewIvBefore.setOnClickListener(null);
    viewIvBefore = null;
    viewIvAfter.setOnClickListener(null);
    viewIvAfter = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewIbDownload.setOnClickListener(null);
    viewIbDownload = null;
    viewIbZoomoutText.setOnClickListener(null);
    viewIbZoomoutText = null;
    viewFabShare.setOnClickListener(null);
    viewFabShare = null;
  }
}
