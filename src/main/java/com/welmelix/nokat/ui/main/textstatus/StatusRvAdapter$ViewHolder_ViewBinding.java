/*
 * Fills the view holder's tvTitle and cardView fields by id and type from the row view passed in,
 * and sets them to null in unbind. A second unbind throws IllegalStateException.
 */
package com.welmelix.nokat.ui.main.textstatus;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelix.nokat.R;

public class StatusRvAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StatusRvAdapter.ViewHolder target;

    public StatusRvAdapter$ViewHolder_ViewBinding(StatusRvAdapter.ViewHolder target, View source) {
        this.target = target;

        // The tvTitle field is filled from the view with id tv_desc.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvTitle'", AppCompatTextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
        StatusRvAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.cardView = null;
    }
}
