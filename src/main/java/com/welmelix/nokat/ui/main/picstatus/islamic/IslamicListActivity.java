/*
 * Looks up the category by name, takes the first match's id and title, then loads its pictures
 * from page 1 onward into imagesList, which both the three-column grid and the pager render. Each
 * page is appended and both adapters are notified. The adapters are handed this activity, so they
 * can call loadMore for the next page and getPosition to move the pager to a grid item. The
 * loading and lastPage flags gate loadMore. The share, download and wallpaper buttons all act on
 * the pager's current picture.
 */
package com.welmelix.nokat.ui.main.picstatus.islamic;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welmelix.nokat.R;
import com.welmelix.nokat.network.HttpCall;
import com.welmelix.nokat.remote.category.CategoryRemoteDao;
import com.welmelix.nokat.remote.model.BaseWrapper;
import com.welmelix.nokat.remote.model.Data;
import com.welmelix.nokat.remote.model.Images;
import com.welmelix.nokat.ui.base.BaseActivity;
import com.welmelix.nokat.ui.componants.JanaTextViewBold;
import com.welmelix.nokat.utils.AdsUtil;
import com.welmelix.nokat.utils.ShareUtil;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSink;
import okio.Okio;
import xyz.hanks.library.bang.SmallBangView;

/**
 * The pictures of the category named by the string islamic_category, from the API server, page by
 * page: a grid below and a pager above, which share one list.
 */
public class IslamicListActivity extends BaseActivity implements PassPosition, LoadMoreImages {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_title_number)
    JanaTextViewBold tvTitleNumber;
    @BindView(R.id.tv_title)
    JanaTextViewBold tvTitle;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.cv_ads)
    LinearLayout linearAds;
    @BindView(R.id.native_banner_ad_container)
    NativeAdLayout nativeBannerFacebook;
    @BindView(R.id.con_buttons)
    ConstraintLayout conButtons;
    @BindView(R.id.fab_share)
    SmallBangView fabShare;
    @BindView(R.id.fab_download)
    SmallBangView fabDownload;
    @BindView(R.id.fab_wallper_setter)
    SmallBangView fabWallperSetter;

    /**
     * Both adapters hold this list by reference, so it is only appended to, and each append is
     * followed by notifying both adapters. Answers arrive on the main thread, where the adapters
     * read the list.
     */
    private final List<Images> imagesList = new ArrayList<>();
    private IslamicListRvAdapter rvAdapter;
    private VPImageSlider imageSlider;
    private int categoryId;
    /**
     * Holds the last page that returned pictures and is 0 until the first one arrives. After pages
     * 1 and 2 it is 2, and loadMore asks for page 3.
     */
    private int loadedPage;
    /**
     * loading keeps the pager's repeated loadMore calls to one request at a time; lastPage is set
     * by the first empty page.
     */
    private boolean loading, lastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_islamic_list);
        ButterKnife.bind(this);
        AdsUtil.BannerAds(this, adView, linearAds, nativeBannerFacebook);

        RecyclerView rvImages = findViewById(R.id.rv_images);
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        rvAdapter = new IslamicListRvAdapter(this, imagesList, this);
        rvImages.setAdapter(rvAdapter);
        imageSlider = new VPImageSlider(this, imagesList, this);
        viewPager.setAdapter(imageSlider);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNumber(position);
            }
        });

        CategoryRemoteDao.getInstance().getAllCategories(getString(R.string.islamic_category))
                .enqueue(new HttpCall.HttpCallback<BaseWrapper<List<Data>>>() {
                    @Override
                    public void onSuccess(BaseWrapper<List<Data>> body) {
                        // When no category has that name, only an error is shown; categoryId stays
                        // 0 and no page is ever requested.
                        if (body.getData().isEmpty()) {
                            showNetworkError();
                            return;
                        }
                        // If the name matches several categories, only the first is used.
                        Data category = body.getData().get(0);
                        categoryId = category.getId();
                        tvTitle.setText(category.getName());
                        loadPage(1);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        showNetworkError();
                    }
                });
    }

    private void loadPage(int page) {
        // Set before the request, so loadMore calls made while it is in flight are dropped.
        loading = true;
        CategoryRemoteDao.getInstance().getCategoryById(categoryId, page)
                .enqueue(new HttpCall.HttpCallback<BaseWrapper<List<Images>>>() {
                    @Override
                    public void onSuccess(BaseWrapper<List<Images>> body) {
                        loading = false;
                        List<Images> images = body.getData();
                        if (images.isEmpty()) {
                            // An empty page ends paging for good; loadedPage does not advance and
                            // no further request is made.
                            lastPage = true;
                            return;
                        }
                        loadedPage = page;
                        // Captured before addAll so the grid inserts at the old end: with 20
                        // pictures shown and 10 new ones, items 20 to 29 are notified.
                        int start = imagesList.size();
                        imagesList.addAll(images);
                        rvAdapter.notifyItemRangeInserted(start, images.size());
                        imageSlider.notifyDataSetChanged();
                        // Refreshes the total, for example from 1 / 20 to 1 / 30, because the
                        // pager's position has not changed.
                        showNumber(viewPager.getCurrentItem());
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Clears loading but leaves lastPage alone, so the next loadMore retries
                        // the same page.
                        loading = false;
                        showNetworkError();
                    }
                });
    }

    private void showNetworkError() {
        Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    private void showNumber(int position) {
        // ViewPager positions start at 0, so position 0 of 30 shows 1 / 30.
        tvTitleNumber.setText((position + 1) + " / " + imagesList.size());
    }

    @Override
    public void getPosition(int position) {
        // When this changes the page, the page-change listener updates the counter.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void loadMore() {
        if (!loading && !lastPage) {
            loadPage(loadedPage + 1);
        }
    }

    @OnClick({R.id.ib_back, R.id.fab_share, R.id.fab_download, R.id.fab_wallper_setter})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ib_back) {
            finish();
            return;
        }
        // Until the first page arrives there is no current picture, so the three actions do
        // nothing.
        if (imagesList.isEmpty()) {
            return;
        }
        String path = imagesList.get(viewPager.getCurrentItem()).getPath();
        switch (view.getId()) {
            case R.id.fab_share:
                // Sends the picture's link as text, not the image itself.
                ShareUtil.shareTextOnWhatsapp(this, path);
                break;
            case R.id.fab_download:
                fetchImage(path, false);
                break;
            case R.id.fab_wallper_setter:
                fetchImage(path, true);
                break;
        }
    }

    /**
     * Fetches the image at path, then saves it into the app's pictures folder under its file name,
     * or sets it as the wallpaper.
     */
    private void fetchImage(String path, boolean asWallpaper) {
        // Glide fetches the image into a file in its cache. Its target callbacks run on the main
        // thread, so the copy or the wallpaper change below runs there too.
        Glide.with(this).asFile().load(path).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File file, @Nullable Transition<? super File> transition) {
                try (InputStream in = new FileInputStream(file)) {
                    if (asWallpaper) {
                        WallpaperManager.getInstance(IslamicListActivity.this).setStream(in);
                    } else {
                        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        // Names the copy after the link's last path segment, so a link ending in
                        // /images/a.jpg is saved as a.jpg. Okio.sink(File) truncates, so saving
                        // the same link again overwrites the file.
                        try (BufferedSink out = Okio.buffer(Okio.sink(new File(dir, Uri.parse(path).getLastPathSegment())))) {
                            out.writeAll(Okio.source(in));
                        }
                    }
                    Toast.makeText(IslamicListActivity.this, asWallpaper ? R.string.wallpaper_set : R.string.image_saved, Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    // A failed copy or wallpaper change shows the same network_error message as a
                    // failed download.
                    showNetworkError();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                showNetworkError();
            }

            // There is nothing to release here, because the file was fully used inside
            // onResourceReady.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
