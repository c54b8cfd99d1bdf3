/*
 * Shows one category of status texts in a swipeable pager, with a title, a position counter, arrow
 * buttons, share and text-size controls, and banner and interstitial ads. onCreate loads the title
 * and text arrays of seven categories and picks one from a stored preference. It then attaches a
 * StatusVPAdapter over that category's texts and moves to the index passed in the intent. A
 * page-change listener keeps the counter, title, arrow visibility and currentPosition in step with
 * the pager, and the share button reads currentStatusList at currentPosition. Both the back
 * control and the system back key hand the interstitial objects to AdsUtil.
 */
package com.welmelix.nokat.ui.main.textstatus;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmelix.nokat.R;
import com.welmelix.nokat.model.EbarModel;
import com.welmelix.nokat.prefs.PrefsUtils;
import com.welmelix.nokat.ui.base.BaseActivity;
import com.welmelix.nokat.utils.AdsUtil;
import com.welmelix.nokat.utils.InterstitialAdsManager;
import com.welmelix.nokat.utils.ShareUtil;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class StatusDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_athkar_details)
    ViewPager vpAthkarDetails;
    @BindView(R.id.tv_detail_number)
    AppCompatTextView tvDetailNumber;
    @BindView(R.id.iv_before)
    ImageView ivBefore;
    @BindView(R.id.iv_after)
    ImageView ivAfter;
    @BindView(R.id.cv_top)
    CardView cvTop;
    @BindView(R.id.cv_bar)
    CardView cvBar;
    @BindView(R.id.constraintLayout_main)
    ConstraintLayout constraintLayoutMain;
    /**
     * Built in init over the love title array; the text-size buttons call changeTextSize on this
     * instance, while the pager keeps the adapter attached in onCreate.
     */
    StatusVPAdapter statusVPAdapter;
    ArrayList<EbarModel> ebarList;
    /**
     * Filled from theme attributes in init.
     */
    private int colorPrimary, colorAccent, colorPrimaryDark;
    private TypedValue tValueColorPrimary;
    private TypedValue tValueColorPrimaryDark;
    private TypedValue tValueColorAccent;

    private int positionExtra;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.cv_ads)
    LinearLayout cvAds;

    @BindView(R.id.native_banner_ad_container)
    NativeAdLayout nativeBannerAdContainer;
    /**
     * Paired per category: each title array holds the titles and the matching ...Status array the
     * texts, both indexed by page position; currentStatusList points at the text array of the
     * category chosen in onCreate.
     */
    private String[] lovetvTitle, hekamtvTitle, sadtvTitle,
            monasbatTitle, joketvTitle, fridaytvTitle, birthdaytvTitle,
            currentStatusList,
            loveStatus, hekamStatus,
            sadStatus, monasbatStatus, jokeStatus, fridayStatus, birthdayStatus;
    InterstitialAdsManager adsManager;
    /**
     * Index of the page on screen: seeded from the "pos" extra, updated on each page selection,
     * and read when sharing.
     */
    private int currentPosition;
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_status_details);
        ButterKnife.bind(this);
        cvTop.setCardBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        adsManager = new InterstitialAdsManager(this);
        // Loading starts here, well before either exit path passes adsManager to
        // AdsUtil.showAdsFullScreen.
        adsManager.startLoadingAds();
        lovetvTitle = getResources().getStringArray(R.array.photo_names_love);
        hekamtvTitle = getResources().getStringArray(R.array.photoebber);
        sadtvTitle = getResources().getStringArray(R.array.photo_names_sad);
        monasbatTitle = getResources().getStringArray(R.array.photo_monasbat);
        joketvTitle = getResources().getStringArray(R.array.photo_joke);
        fridaytvTitle = getResources().getStringArray(R.array.photo_names_friday);
        birthdaytvTitle = getResources().getStringArray(R.array.photo_names_aed);

        loveStatus = getResources().getStringArray(R.array.status_love);
        hekamStatus = getResources().getStringArray(R.array.ebber);
        sadStatus = getResources().getStringArray(R.array.status_sad);
        monasbatStatus = getResources().getStringArray(R.array.status_monasbat);
        jokeStatus = getResources().getStringArray(R.array.status_joke);
        fridayStatus = getResources().getStringArray(R.array.status_friday);
        birthdayStatus = getResources().getStringArray(R.array.status_aed);
        ebarList = getIntent().getParcelableArrayListExtra("positions");
        // The intent must carry extras, because getExtras() returns null without them and the
        // chained getInt would then throw.
        positionExtra = getIntent().getExtras().getInt("KEY_ATHKAR_POSITION");
        // The caller must pass "pos" as a valid index into the chosen category's arrays; when it
        // is absent, the 9999 fallback is used as that index.
        final int intExtra = getIntent().getIntExtra("pos", 9999);
        currentPosition = intExtra;

        // The preference must hold one of these keys. Any other value matches no case, so no
        // adapter is attached and currentStatusList stays null. Each case pairs a title array with a
        // text array of the same category, and both are read at the same index.
        switch (PrefsUtils.getInstance().getStatusDetailes()) {
            case "love":
                tvTitle.setText(lovetvTitle[intExtra]);
                tvDetailNumber.setText((intExtra + 1) + "/" + loveStatus.length);
                currentStatusList = loveStatus;
                vpAthkarDetails.setAdapter(new StatusVPAdapter(this, currentStatusList));
                vpAthkarDetails.setCurrentItem(intExtra);
                // The listener is added after setCurrentItem, so the jump to intExtra fires no
                // onPageSelected, which is why the title and counter are set by hand above. With
                // intExtra 0 and 20 love texts, the counter reads "1/20".
                addOnPageChangeListener(lovetvTitle);
                break;
            case "sad":
                // Same steps as the love case in a different order; setAdapter must still come
                // before setCurrentItem, because a ViewPager with no adapter ignores
                // setCurrentItem.
                vpAthkarDetails.setAdapter(new StatusVPAdapter(this, sadStatus));
                vpAthkarDetails.setCurrentItem(intExtra);
                currentStatusList = sadStatus;
                tvTitle.setText(sadtvTitle[intExtra]);
                tvDetailNumber.setText((intExtra + 1) + "/" + sadStatus.length);
                addOnPageChangeListener(sadtvTitle);
                break;
            case "birth":
                vpAthkarDetails.setAdapter(new StatusVPAdapter(this, birthdayStatus));
                vpAthkarDetails.setCurrentItem(intExtra);
                currentStatusList = birthdayStatus;
                tvTitle.setText(birthdaytvTitle[intExtra]);
                tvDetailNumber.setText((intExtra + 1) + "/" + birthdayStatus.length);
                addOnPageChangeListener(birthdaytvTitle);
                break;
            case "hekam":

                vpAthkarDetails.setAdapter(new StatusVPAdapter(this, hekamStatus));
                vpAthkarDetails.setCurrentItem(intExtra);
                currentStatusList = hekamStatus;
                tvTitle.setText(hekamtvTitle[intExtra]);
                tvDetailNumber.setText((intExtra + 1) + "/" + hekamStatus.length);
                addOnPageChangeListener(hekamtvTitle);
                break;
            case "joke":

                vpAthkarDetails.setAdapter(new StatusVPAdapter(this, jokeStatus));
                vpAthkarDetails.setCurrentItem(intExtra);
                currentStatusList = jokeStatus;
                tvTitle.setText(joketvTitle[intExtra]);
                tvDetailNumber.setText((intExtra + 1) + "/" + jokeStatus.length);
                addOnPageChangeListener(joketvTitle);
                break;
            case "friday":

                vpAthkarDetails.setAdapter(new StatusVPAdapter(this, fridayStatus));
                currentStatusList = fridayStatus;
                vpAthkarDetails.setCurrentItem(intExtra);
                tvTitle.setText(fridaytvTitle[intExtra]);
                tvDetailNumber.setText((intExtra + 1) + "/" + fridayStatus.length);
                addOnPageChangeListener(fridaytvTitle);
                break;
            case "monasabat":

                vpAthkarDetails.setAdapter(new StatusVPAdapter(this, monasbatStatus));
                currentStatusList = monasbatStatus;
                vpAthkarDetails.setCurrentItem(intExtra);
                tvTitle.setText(monasbatTitle[intExtra]);
                tvDetailNumber.setText((intExtra + 1) + "/" + monasbatStatus.length);
                addOnPageChangeListener(monasbatTitle);
                break;
        }
        // init creates the interstitial and statusVPAdapter that onViewClicked later uses.
        init();
        // AdsUtil.BannerAds receives the AdMob banner, its container and the native banner
        // container bound above.
        AdsUtil.BannerAds(this, adView, cvAds, nativeBannerAdContainer);
    }

    /**
     * Starts AdMob with the app id, begins loading an interstitial, creates statusVPAdapter and
     * resolves three theme color attributes.
     */
    private void init() {
        MobileAds.initialize(this, getString(R.string.AdMobAppID));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstitial_admob));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        statusVPAdapter = new StatusVPAdapter(this, lovetvTitle);
        tValueColorPrimary = new TypedValue();
        tValueColorPrimaryDark = new TypedValue();
        tValueColorAccent = new TypedValue();
        // resolveAttribute with resolveRefs true follows references, so when the attribute
        // resolves to a color, data holds the packed ARGB int.
        this.getTheme().resolveAttribute(R.attr.colorPrimary, tValueColorPrimary, true);
        colorPrimary = tValueColorPrimary.data;
        this.getTheme().resolveAttribute(R.attr.colorPrimaryDark, tValueColorPrimaryDark, true);
        this.getTheme().resolveAttribute(R.attr.colorAccent, tValueColorAccent, true);
        colorAccent = tValueColorAccent.data;
        colorPrimaryDark = tValueColorPrimaryDark.data;
    }


    /**
     * The array passed in is the category's title array. onPageSelected shows statusList[position]
     * as the title and uses its length for the counter, so it must be at least as long as the text
     * array the pager shows.
     */
    private void addOnPageChangeListener(final String[] statusList) {
        vpAthkarDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                tvDetailNumber.setText((position + 1) + " / " + statusList.length);
                // Keeps currentPosition in step for the share button. Arrow taps also land here,
                // since setCurrentItem triggers this callback once the listener is registered.
                currentPosition = position;
                // Example with 20 titles: position 4 shows "5 / 20" with both arrows, position 0
                // hides ivBefore, and position 19 hides ivAfter.
                setViewVisibility(ivBefore, position != 0);
                setViewVisibility(ivAfter, position != (statusList.length - 1));
                tvTitle.setText(statusList[position]);
                vpAthkarDetails.getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the arrow's space in the layout, so the bar does not shift
     * when an arrow hides.
     */
    private void setViewVisibility(View view, boolean condition) {
        if (condition) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * One handler for all seven bound views; the binding class routes each click here and the
     * switch picks the action by view id.
     */
    @OnClick({R.id.ib_back, R.id.ib_zoomout_text, R.id.ib_download, R.id.fab_share, R.id.vp_athkar_details, R.id.iv_after, R.id.iv_before})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                // The interstitial objects go to AdsUtil before finish() closes the screen;
                // onBackPressed makes the same call, but only after super has already finished the
                // activity.
                AdsUtil.showAdsFullScreen(mInterstitialAd, this, adsManager);
                finish();
                break;
            case R.id.ib_zoomout_text:
                statusVPAdapter.changeTextSize(false);
                vpAthkarDetails.getAdapter().notifyDataSetChanged();
                break;
            case R.id.ib_download:
                statusVPAdapter.changeTextSize(true);
                vpAthkarDetails.getAdapter().notifyDataSetChanged();
                break;
            case R.id.fab_share:
                // Shares the text at currentPosition from the chosen category, not its title.
                ShareUtil.shareTextOnWhatsapp(this, currentStatusList[currentPosition]);
                break;
            case R.id.iv_before:
                // ViewPager clamps the target item to the valid range, so on the first or last
                // page these taps leave the page unchanged.
                vpAthkarDetails.setCurrentItem(vpAthkarDetails.getCurrentItem() - 1);
                vpAthkarDetails.getAdapter().notifyDataSetChanged();
                break;
            case R.id.iv_after:
                vpAthkarDetails.setCurrentItem(vpAthkarDetails.getCurrentItem() + 1);
                vpAthkarDetails.getAdapter().notifyDataSetChanged();
                break;
            // The pager is bound for clicks, but a click on it does nothing.
            case R.id.vp_athkar_details:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdsUtil.showAdsFullScreen(mInterstitialAd, this, adsManager);
    }
}
