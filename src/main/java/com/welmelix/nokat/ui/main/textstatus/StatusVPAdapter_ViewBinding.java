/*
 * Finds the tv_desc text view under the given root, stores it in the adapter's tvDesc field, and
 * sets the field to null in unbind, which throws if called twice. StatusVPAdapter binds again for
 * every page, so each new binding overwrites the field.
 */
package com.welmelix.nokat.ui.main.textstatus;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelix.nokat.R;

public class StatusVPAdapter_ViewBinding implements Unbinder {
    private StatusVPAdapter target;

    public StatusVPAdapter_ViewBinding(StatusVPAdapter target, View source) {
        this.target = target;

        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        StatusVPAdapter target = this.target;
        // Guards against a second unbind, since target is cleared right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDesc = null;
    }
}
