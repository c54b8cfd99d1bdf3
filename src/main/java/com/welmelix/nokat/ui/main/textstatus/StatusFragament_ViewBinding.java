/*
 * Binds the fragment's RecyclerView field from the given root and clears it in unbind. The lookup
 * throws if rv_athkar is missing, and a second unbind throws.
 */
package com.welmelix.nokat.ui.main.textstatus;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelix.nokat.R;

public class StatusFragament_ViewBinding implements Unbinder {
  private StatusFragament target;

  public StatusFragament_ViewBinding(StatusFragament target, View source) {
    this.target = target;

    target.rvAthkar = Utils.findRequiredViewAsType(source, R.id.rv_athkar, "field 'rvAthkar'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StatusFragament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAthkar = null;
  }
}
