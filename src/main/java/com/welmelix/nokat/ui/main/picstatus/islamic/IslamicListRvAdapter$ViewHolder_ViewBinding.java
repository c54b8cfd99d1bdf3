/*
 * Binds the image and new-badge views of an IslamicListRvAdapter row holder by id within the row
 * view, and clears them on unbind. Both views are required, so a row layout missing either id
 * fails at bind time. unbind throws if called twice because it nulls target before clearing the
 * fields.
 */
package com.welmelix.nokat.ui.main.picstatus.islamic;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelix.nokat.R;

public class IslamicListRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IslamicListRvAdapter.ViewHolder target;

  @UiThread
  public IslamicListRvAdapter$ViewHolder_ViewBinding(IslamicListRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.icNew = Utils.findRequiredViewAsType(source, R.id.ic_new, "field 'icNew'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IslamicListRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.icNew = null;
  }
}
