/*
 * Connects the views of an IslamicListActivity layout to the activity's fields and sends clicks on
 * the back button and the three action buttons to its onViewClicked method. The constructor looks
 * up each view by id in the given root and casts it to the field's type. It also keeps the
 * clickable views so that unbind can detach their listeners. unbind clears target first, so a
 * second call throws; it then nulls every bound field and removes every listener.
 */
package com.welmelix.nokat.ui.main.picstatus.islamic;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmelix.nokat.R;
import com.welmelix.nokat.ui.componants.JanaTextViewBold;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;

import xyz.hanks.library.bang.SmallBangView;

public class IslamicListActivity_ViewBinding implements Unbinder {
  private IslamicListActivity target;

  /**
   * Clickable views are kept here, apart from the target's fields, so unbind can still reach them
   * after those fields are nulled.
   */
  private View viewIbBack;

  private View viewFabShare;

  private View viewFabDownload;

  private View viewFabWallperSetter;

  @UiThread
  public IslamicListActivity_ViewBinding(IslamicListActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IslamicListActivity_ViewBinding(final IslamicListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description text names the field and
    // method in that failure.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    viewIbBack = view;
    // The debouncing listener drops rapid repeat taps. Each accepted tap passes the clicked view
    // to onViewClicked, so the activity can tell the four buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are looked up and cast in one step.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvTitleNumber = Utils.findRequiredViewAsType(source, R.id.tv_title_number, "field 'tvTitleNumber'", JanaTextViewBold.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", JanaTextViewBold.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // The id cv_ads, not the field name, decides which view is bound here.
    target.linearAds = Utils.findRequiredViewAsType(source, R.id.cv_ads, "field 'linearAds'", LinearLayout.class);
    target.nativeBannerFacebook = Utils.findRequiredViewAsType(source, R.id.native_banner_ad_container, "field 'nativeBannerFacebook'", NativeAdLayout.class);
    target.conButtons = Utils.findRequiredViewAsType(source, R.id.con_buttons, "field 'conButtons'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_share, "field 'fabShare' and method 'onViewClicked'");
    target.fabShare = Utils.castView(view, R.id.fab_share, "field 'fabShare'", SmallBangView.class);
    viewFabShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_download, "field 'fabDownload' and method 'onViewClicked'");
    target.fabDownload = Utils.castView(view, R.id.fab_download, "field 'fabDownload'", SmallBangView.class);
    viewFabDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_wallper_setter, "field 'fabWallperSetter' and method 'onViewClicked'");
    target.fabWallperSetter = Utils.castView(view, R.id.fab_wallper_setter, "field 'fabWallperSetter'", SmallBangView.class);
    viewFabWallperSetter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IslamicListActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.viewPager = null;
    target.tvTitleNumber = null;
    target.tvTitle = null;
    target.adView = null;
    target.linearAds = null;
    target.nativeBannerFacebook = null;
    target.conButtons = null;
    target.fabShare = null;
    target.fabDownload = null;
    target.fabWallperSetter = null;

    // Removing the listeners drops the click closures, which hold the activity, from views that
    // may outlive it.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewFabShare.setOnClickListener(null);
    viewFabShare = null;
    viewFabDownload.setOnClickListener(null);
    viewFabDownload = null;
    viewFabWallperSetter.setOnClickListener(null);
    viewFabWallperSetter = null;
  }
}
