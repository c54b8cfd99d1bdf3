/*
 * Shows a two-column grid of entries parsed from the raw JSON resource maktobeh. onCreateView
 * binds the RecyclerView, sets its layout and header decoration, and fills it from getAzkarList;
 * onDestroyView releases the bindings.
 */
package com.welmelix.nokat.ui.main.textstatus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welmelix.nokat.R;
import com.welmelix.nokat.model.AthkarModel;
import com.welmelix.nokat.utils.GsonUtil;
import com.welmelix.nokat.utils.ReaderUtil;
import com.github.florent37.materialviewpager.header.MaterialViewPagerHeaderDecorator;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StatusFragament extends Fragment implements StatusRvAdapter.OnNoteListener {
    private static final boolean GRID_LAYOUT = true;
    Unbinder unbinder;
    @BindView(R.id.rv_athkar)
    RecyclerView rvAthkar;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pic_status, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        rvAthkar.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout.
        rvAthkar.setHasFixedSize(true);
        rvAthkar.addItemDecoration(new MaterialViewPagerHeaderDecorator());
        // The list is parsed on the calling thread each time the view is created.
        rvAthkar.setAdapter(new StatusRvAdapter(getAzkarList()));

        return rootView;
    }
    /**
     * ReaderUtil returns the resource text and Gson maps it to AthkarModel objects; the anonymous
     * TypeToken subclass keeps the List<AthkarModel> element type that erasure would otherwise
     * lose.
     */
    private List<AthkarModel> getAzkarList() {
        return GsonUtil
                .getGson()
                .fromJson(ReaderUtil.getResponse(
                        R.raw.maktobeh, getContext()),
                        new TypeToken<List<AthkarModel>>() {
                        }.getType());
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, which must run before this.
        unbinder.unbind();
    }



    /**
     * Taps reported by the adapter are ignored.
     */
    @Override
    public void onNoteClick(int position) {

    }
}
