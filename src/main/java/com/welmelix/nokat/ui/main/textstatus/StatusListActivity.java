/*
 * Shows one category of text statuses as a tappable list and opens StatusDetailsActivity with the
 * tapped row's index in the "pos" extra. onCreate binds the views, starts the banner and
 * interstitial ads and loads seven string arrays from resources. A switch on the "positions" extra
 * then picks one array for the list, sets the header title and saves a category key through
 * PrefsUtils. onBackPressed keeps a back-press count in PrefsUtils and, once it reaches four,
 * shows the interstitial before leaving if the ad has loaded.
 */
package com.welmelix.nokat.ui.main.textstatus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmelix.nokat.R;
import com.welmelix.nokat.prefs.PrefsUtils;
import com.welmelix.nokat.ui.base.BaseActivity;
import com.welmelix.nokat.utils.AdsUtil;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class StatusListActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.cv_top)
    CardView cvTop;
    @BindView(R.id.cv_ads)
    LinearLayout cvAds;
    @BindView(R.id.native_banner_ad_container)
    NativeAdLayout nativeBannerFacebook;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Intent intent;
    /**
     * Loaded once in onCreate and shown only from onBackPressed, which checks isLoaded first.
     */
    private InterstitialAd mInterstitialAd;

    private int position;
    /**
     * Each array holds the row texts of one category; all seven are loaded, but only the one the
     * switch picks is shown.
     */
    private String[] hekamTitle, sadTitle, jokeTitle, fridayTitle, birthdayTitle, monasbatTitle, loveTitle;
    ListView listView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_status_list);
        // Must come after setContentView, because the annotated fields are looked up in the layout
        // set there.
        ButterKnife.bind(this);

        cvTop.setCardBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        // Start Ads
        AdsUtil.BannerAds(this, findViewById(R.id.adView), cvAds, nativeBannerFacebook);
        //  Load interstitial ads
        MobileAds.initialize(this, getString(R.string.AdMobAppID));
        // Loading starts here so the ad may be ready by the time the user presses back.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstitial_admob));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        loveTitle = getResources().getStringArray(R.array.photo_names_love);
        hekamTitle = getResources().getStringArray(R.array.photoebber);
        sadTitle = getResources().getStringArray(R.array.photo_names_sad);
        monasbatTitle = getResources().getStringArray(R.array.photo_monasbat);
        jokeTitle = getResources().getStringArray(R.array.photo_joke);
        fridayTitle = getResources().getStringArray(R.array.photo_names_friday);
        birthdayTitle = getResources().getStringArray(R.array.photo_names_aed);

        // listView has no annotation, so it is looked up here; this must happen before the switch
        // below calls setAdapter.
        listView = findViewById(R.id.rv_list);

        // listening to single list item on click
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // This position parameter hides the field of the same name; it is the tapped row
            // index, not the category.
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Starting a new Intent
                Intent nextScreen = new Intent(getApplicationContext(), StatusDetailsActivity.class);

                // Sending data to another Activity
                nextScreen.putExtra("pos", position);
                startActivity(nextScreen);
            }
        });

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        intent = getIntent();
        // A missing extra gives 0, so the love list is shown by default.
        position = intent.getIntExtra("positions", 0);

        // A value outside 0 to 6 matches no case, which leaves the list without an adapter and the
        // title and saved key unchanged.
        switch (position) {
            case 0:
                setAdapter(loveTitle);
                tvTitle.setText("\u0631\u0648\u0645\u0646\u0633\u064a\u0627\u062a");
                PrefsUtils.getInstance().setStatusDetailes("love");
                break;
            case 1:
                setAdapter(sadTitle);
                tvTitle.setText("\u062d\u0627\u0644\u0627\u062a \u062d\u0632\u064a\u0646\u0629");
                PrefsUtils.getInstance().setStatusDetailes("sad");
                break;
            case 2:
                setAdapter(birthdayTitle);
                tvTitle.setText("\u0623\u0639\u064a\u0627\u062f \u0645\u064a\u0644\u0627\u062f");
                PrefsUtils.getInstance().setStatusDetailes("birth");
                break;
            case 3:
                setAdapter(hekamTitle);
                tvTitle.setText("\u062d\u0643\u0645 \u0648\u0639\u0628\u0631");
                PrefsUtils.getInstance().setStatusDetailes("hekam");
                break;
            case 4:
                setAdapter(jokeTitle);
                tvTitle.setText("\u062d\u0627\u0644\u0627\u062a \u0645\u0636\u062d\u0643\u0629");
                PrefsUtils.getInstance().setStatusDetailes("joke");
                break;
            case 5:
                setAdapter(fridayTitle);
                tvTitle.setText("\u0645\u0633\u062c\u0627\u062a \u064a\u0648\u0645 \u0627\u0644\u062c\u0645\u0639\u0629");
                PrefsUtils.getInstance().setStatusDetailes("friday");
                break;
            case 6:
                setAdapter(monasbatTitle);
                tvTitle.setText("\u0623\u0639\u064a\u0627\u062f \u0648\u0645\u0646\u0627\u0633\u0628\u0627\u062a");
                PrefsUtils.getInstance().setStatusDetailes("monasabat");
                break;
        }
    }


    /**
     * Wraps the array in an ArrayAdapter that uses the platform select_dialog_item row, whose
     * text1 view shows each string, and replaces any adapter set before.
     */
    public void setAdapter(String[] value) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.select_dialog_item, android.R.id.text1, value);

        listView.setAdapter(adapter);
    }
    @Override
    public void onBackPressed() {
        // With a count of 3 the else branch leaves the screen and stores 4. At 4 or more with a
        // loaded ad, the ad is shown and the count is set to 0 and then incremented, so it ends at
        // 1. At 4 or more without a loaded ad, the count stays unchanged, so the next back press
        // tries again.
        if (PrefsUtils.getInstance().getShowAds() >= 4) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                PrefsUtils.getInstance().setShowAds(0);
                PrefsUtils.getInstance().setShowAds(PrefsUtils.getInstance().getShowAds() + 1);
                super.onBackPressed();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
            PrefsUtils.getInstance().setShowAds(PrefsUtils.getInstance().getShowAds() + 1);
        }
    }
}
