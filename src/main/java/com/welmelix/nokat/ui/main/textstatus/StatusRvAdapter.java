/*
 * RecyclerView adapter that shows one card per AthkarModel with its title and a color chosen by
 * position. Tapping a card opens StatusListActivity with the card's index in the "positions"
 * extra, which is the value that activity's switch reads. The context is captured in
 * onAttachedToRecyclerView, so binding relies on the adapter having been attached first. Each bind
 * also creates and loads an interstitial ad stored in the holder, which the click shows if it has
 * loaded.
 */
package com.welmelix.nokat.ui.main.textstatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmelix.nokat.R;
import com.welmelix.nokat.model.AthkarModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

public class StatusRvAdapter extends RecyclerView.Adapter<StatusRvAdapter.ViewHolder> {
    /**
     * List size gives the item count, and the element at a position gives that card's title.
     */
    private List<AthkarModel> athkarModelList;

    private Context context;
    /**
     * A layout id that is returned as the view type, so onCreateViewHolder can inflate it
     * directly.
     */
    private int ROW_HEADER_ATHKAR = R.layout.row_card_big;

    public StatusRvAdapter(List<AthkarModel> athkarModelList) {
        this.athkarModelList = athkarModelList;
    }


    @Override
    public int getItemViewType(int position) {
        return ROW_HEADER_ATHKAR;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored for onBindViewHolder, which uses it for colors, strings, ads and starting the
        // activity.
        context = recyclerView.getContext();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // initialize ads
        MobileAds.initialize(context, context.getString(R.string.AdMobAppID));
        holder.mInterstitialAd = new InterstitialAd(context);
        holder.mInterstitialAd.setAdUnitId(context.getString(R.string.Interstitial_admob));
        holder.mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // card background color by position
        switch (position){
            case 0:
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorIconLike));
                break;
            case 1:
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorIconWallpar));
                break;
            case 2:
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorIconShare));
                break;
            case 3:
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorIconDownload));
                break;
            case 4:
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
                break;
            case 5:
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorIconWallpar));
                break;
            case 6:
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorIconShare));
                break;
            case 7:
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorIconDownload));
                break;
        }
        // set athkar category title
        holder.tvTitle.setText(athkarModelList.get(position).getTitle());
        // The lambda captures the position from bind time, and the activity starts whether or not
        // the ad was shown.
        holder.itemView.setOnClickListener(v ->{
            if (holder.mInterstitialAd.isLoaded()){
                holder.mInterstitialAd.show();
            }
            Intent intent = new Intent(context, StatusListActivity.class);
            // The key matches getIntExtra("positions") in StatusListActivity, so index 0 opens its
            // first case.
            intent.putExtra("positions", position);
            context.startActivity(intent);

        });

    }

    @Override
    public int getItemCount() {
        return athkarModelList.size();
    }

    /**
     * Holds the interstitial made on its last bind; each later bind replaces it.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        InterstitialAd mInterstitialAd;

        @BindView(R.id.tv_desc)
        AppCompatTextView tvTitle;
        @BindView(R.id.card_view)
        CardView cardView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
    public interface OnNoteListener{

        void onNoteClick(int position);

    }
}
