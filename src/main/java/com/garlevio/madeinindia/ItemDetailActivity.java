package com.garlevio.madeinindia;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * An activity representing a single Item detail screen. This
 * activity is only used narrow width devices. On tablet-size devices,
 * item details are presented side-by-side with a list of items
 * in a {@link ItemListActivity}.
 */
public class ItemDetailActivity extends AppCompatActivity {

    FloatingActionButton fab;
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate before any ad request is built in this screen. The empty callback
        // ignores the initialization status, so ad loading does not wait for it.
        setContentView(R.layout.activity_item_detail);
        MobileAds.initialize(this,
                initializationStatus -> {
                });



        Toolbar toolbar = findViewById(R.id.detail_toolbar);
        setSupportActionBar(toolbar);


        final CoordinatorLayout layout = findViewById(R.id.cl_rootlayout);

        fab = findViewById(R.id.fab);

        // The composition loads asynchronously, so until it arrives the drawable has nothing to
        // draw.
        final LottieDrawable animationDrawable = new LottieDrawable();
        LottieCompositionFactory.fromRawRes(this,
                R.raw.share_icon_animation)
                .addListener(result -> {
                    animationDrawable.setComposition(result);
                    animationDrawable.setRepeatCount(LottieDrawable.INFINITE);
                    animationDrawable.playAnimation();
                });


        fab.setOnClickListener((View view) -> {
                // The banner is hidden before the layout is captured. onResume brings back the
                // static icon and the banner when the share flow returns here.
                fab.setImageDrawable(animationDrawable);
                mAdView.setVisibility(View.GONE);

                // The extra is the product's list index, passed as a string. A missing or
                // non-numeric extra makes parseInt throw. An index outside PRODUCT_LIST makes get
                // throw.
                int productIndex=Integer.parseInt(getIntent().getStringExtra(ItemDetailFragment.ARG_ITEM_ID));
                String category=Products.PRODUCT_LIST.get(productIndex).category;
                String indianProductList=Products.PRODUCT_LIST.get(productIndex).indianProductList;
                String foreignProductList=Products.PRODUCT_LIST.get(productIndex).foreignProductList;


                ScreenShotUtility.shareScreenShot(layout , ItemDetailActivity.this ,

                        " \n\n\nFor more Made In Indian Products download this app \n"+
                                "https://play.google.com/store/apps/details?id=com.garlevio.madeinindia",
                "Made In India Products");

        });

        // Show the Up button in the action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // savedInstanceState is non-null when there is fragment state
        // saved from previous configurations of this activity
        // (e.g. when rotating the screen from portrait to landscape).
        // In this case, the fragment will automatically be re-added
        // to its container so we don't need to manually add it.
        if (savedInstanceState == null) {
            // Create the detail fragment and add it to the activity
            // using a fragment transaction.
            Bundle arguments = new Bundle();
            // Passes the same string index on unchanged; the fragment parses it again.
            arguments.putString(ItemDetailFragment.ARG_ITEM_ID,
                    getIntent().getStringExtra(ItemDetailFragment.ARG_ITEM_ID));
            ItemDetailFragment fragment = new ItemDetailFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.item_detail_container, fragment)
                    .commit();
        }

        // mAdView is assigned after the fab listener is set. This still works because the listener
        // runs only on a click, after onCreate has finished.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.mi_max_device_id))
                .build();
        mAdView.loadAd(adRequest);
        // The listener is attached after loadAd, and the banner's visibility follows the load
        // result.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i("DIPT", "onAdLoaded");
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("DIPT", "onAdFailedToLoad"+errorCode);
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Undoes the share click: puts back the static share icon in place of the animation and
        // shows the banner again.
        fab.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_share));
        mAdView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // This ID represents the Home or Up button. In the case of this
            // activity, the Up button is shown.
            navigateUpTo(new Intent(this, ItemListActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
