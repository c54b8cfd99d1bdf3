/*
 * Pager adapter that shows each string of an array as one page and supports text sizing and
 * sharing. instantiateItem inflates a page and configView sets its text, with the size set to the
 * layout's pixel size plus an offset stored in PrefsUtils. changeTextSize moves that offset by 7.
 * getItemPosition returns POSITION_NONE, so notifyDataSetChanged rebuilds the pages with the new
 * offset. The single tvDesc field is rebound for every page built, so it points at the most
 * recently built page.
 */
package com.welmelix.nokat.ui.main.textstatus;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmelix.nokat.R;
import com.welmelix.nokat.prefs.PrefsUtils;
import com.welmelix.nokat.utils.ShareUtil;

public class StatusVPAdapter extends PagerAdapter {

    String[] statusList;
    private Context context;

    @BindView(R.id.tv_desc)
    AppCompatTextView tvDesc;

    /**
     * textSizeDefault is the pixel size of the last page built; textSizeChanged is the offset
     * after the last change.
     */
    private int textSizeDefault, textSizeChanged;

    public StatusVPAdapter(Activity activity, String[] statusList) {
        this.context = activity;
        this.statusList = statusList;
    }


    @Override
    public int getCount() {
        return statusList.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its own root view, as returned by instantiateItem.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewGroup rowView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_athkar_details, container, false);
        configView(rowView, position);
        container.addView(rowView);
        return rowView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private void configView(ViewGroup rowView, int position) {
        ButterKnife.bind(this, rowView);
        tvDesc.setText(statusList[position]);
        // calculation the text size depends on the changed if exists
        textSizeDefault = (int) tvDesc.getTextSize() + PrefsUtils.getInstance().getTextSize();
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDefault);
    }


    /**
     * Only stores the new offset, so visible pages change after the caller rebuilds them. Starting
     * from 0, two increases give 14 and one decrease then gives 7; decreasing from 0 gives -7.
     */
    public void changeTextSize(boolean increase) {
        textSizeChanged = PrefsUtils.getInstance().getTextSize();
        if (increase) {
            textSizeChanged += 7;
        } else {
            textSizeChanged -= 7;
        }
        PrefsUtils.getInstance().setTextSize(textSizeChanged);
    }

    public void shareText(int position) {
        // position must lie between 0 and statusList.length - 1, or the array access throws.
        ShareUtil.shareTextOnWhatsapp(context, statusList[position]);
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as changed, so the pager destroys and rebuilds all pages on
        // notifyDataSetChanged.
        return POSITION_NONE;
    }
}
