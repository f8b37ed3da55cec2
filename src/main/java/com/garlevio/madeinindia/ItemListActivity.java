/*
 * Shows the product categories held in Products.PRODUCT_LIST and opens a category's Indian and
 * foreign product lists, either in a detail fragment beside the list when the layout has a detail
 * container or in ItemDetailActivity otherwise. The adapter reads the shared static list each time
 * it counts or binds rows, so the list must be filled before the screen shows. A banner ad sits on
 * the screen, and the share button sends a screenshot of the root layout. Pressing back loads a
 * rewarded video ad, and that ad's close or load failure is what finishes the activity.
 */
package com.garlevio.madeinindia;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * An activity representing a list of Items. This activity
 * has different presentations for handset and tablet-size devices. On
 * handsets, the activity presents a list of items, which when touched,
 * lead to a {@link ItemDetailActivity} representing
 * item details. On tablets, the activity presents the list of items and
 * item details side-by-side using two vertical panes.
 */
public class ItemListActivity extends AppCompatActivity implements
        RewardedVideoAdListener {

    /**
     * Whether or not the activity is in two-pane mode, i.e. running on a tablet
     * device.
     */
    private boolean mTwoPane;
    /**
     * Kept as fields because onResume restores the share icon and the banner that a share click
     * changes.
     */
    FloatingActionButton fab;

    private AdView mAdView;
    private RewardedVideoAd mRewardedVideoAd;
   /**
    * Created in onBackPressed and dismissed by the rewarded ad callbacks, which only come after
    * the request made there.
    */
   private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_list);

        MobileAds.initialize(this,
                initializationStatus -> {
                });

        mAdView = findViewById(R.id.adView);
        // The test device id comes from a string resource, so that device is served test ads
        // instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.mi_max_device_id))
                .build();
        mAdView.loadAd(adRequest);
        // The banner is shown only once an ad has loaded and is hidden on failure; the other
        // callbacks do nothing.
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

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());


        final CoordinatorLayout coordinatorLayout = findViewById(R.id.cl_rootlayout);

        fab = findViewById(R.id.fab);

        // Starts with nothing to draw; once the Lottie composition loads in the background it
        // loops without end, so the share button shows a moving icon after a click.
        final LottieDrawable animationDrawable = new LottieDrawable();
        LottieCompositionFactory.fromRawRes(this,
                R.raw.share_icon_animation)
                .addListener(result -> {
                    animationDrawable.setComposition(result);
                    animationDrawable.setRepeatCount(LottieDrawable.INFINITE);
                    animationDrawable.playAnimation();
                });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps in the animated icon and hides the banner before handing coordinatorLayout
                // to ScreenShotUtility with the share text and title; onResume undoes both when
                // the user comes back.
                fab.setImageDrawable(animationDrawable);
                mAdView.setVisibility(View.GONE);
                ScreenShotUtility.shareScreenShot(coordinatorLayout, ItemListActivity.this,
                        "Made In India स्वदेशी Products, Local ko Karo Vocal \n\n" +
                                "This app list all the Indian Products that are made in India \n" +
                                "\n https://play.google.com/store/apps/details?id=com.garlevio.madeinindia",
                        "Made In India Products");

            }
        });


        // Must be decided before setupRecyclerView, because the adapter copies mTwoPane into a
        // final field when it is built and never rereads it.
        if (findViewById(R.id.item_detail_container) != null) {
            // The detail container view will be present only in the
            // large-screen layouts.
            // If this view is present, then the
            // activity should be in two-pane mode.
            mTwoPane = true;
        }

        setupRecyclerView(findViewById(R.id.item_list));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Puts back the system share icon and the banner that a share click replaced or hid.
        fab.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_share));
        mAdView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so the activity stays open until a rewarded ad callback calls
        // finish(); the dialog shows while the ad loads.
        progress = new ProgressDialog(this);
        progress.setMessage("Loading Ad..");
        progress.show();

        Log.i("DIPT", "onBackPressed: ");
        // The rewarded ad instance is app-wide, so this activity sets itself as its listener on
        // each back press and onDestroy clears that again.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        AdRequest.Builder builder= new AdRequest.Builder();
        builder.addTestDevice("7B5053DEFA8F47F78B481C8535ACD3C2");
        builder.addTestDevice("52C366D01E47B8F9CFC6AF7A8FDD84B2");
        mRewardedVideoAd.loadAd(getResources().getString(R.string.ADMOB_REWARD_ID),builder.build());

    }

    /**
     * The rewarded ad instance is app-wide, so it lets go of this activity as its listener.
     */
    @Override
    protected void onDestroy() {
        // Null when back was never pressed, since only onBackPressed fetches the instance.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.setRewardedVideoAdListener(null);
        }
        super.onDestroy();
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(new SimpleItemRecyclerViewAdapter(this, mTwoPane));
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Dismisses the loading dialog and shows the ad as soon as it is ready; closing the ad
        // then ends the activity.
        progress.dismiss();
        mRewardedVideoAd.show();
        Log.i("DIPT", "onRewardedVideoAdLoaded: ");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.i("DIPT", "onRewardedVideoAdOpened: ");
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.i("DIPT", "onRewardedVideoStarted: ");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.i("DIPT", "onRewardedVideoAdClosed: ");
        // Closing the ad exits the screen whether or not a reward was earned.
        progress.dismiss();
        finish();
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Only logged; earning the reward changes nothing, since closing the ad is what exits.
        Log.i("DIPT", "onRewarded: ");

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Log.i("DIPT", "onRewardedVideoAdFailedToLoad: ");
        // A failed load still finishes the activity, so back leaves the screen even when no ad is
        // served.
        progress.dismiss();
        finish();
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.i("DIPT", "onRewardedVideoCompleted: ");
    }

    /**
     * Binds each product to a row showing its 1-based number and its category; a row click opens
     * that product by its id.
     */
    public static class SimpleItemRecyclerViewAdapter
            extends RecyclerView.Adapter<SimpleItemRecyclerViewAdapter.ViewHolder> {

        private final ItemListActivity mParentActivity;

        private final boolean mTwoPane;
        /**
         * One listener shared by all rows reads the product from the row's tag set in
         * onBindViewHolder. The id travels as a string, which the detail screens parse and use as
         * an index into PRODUCT_LIST, so it has to equal the product's list position;
         * ProductsDataController keeps this by assigning each id from the running line count as it
         * appends.
         */
        private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Products item = (Products) view.getTag();
                if (mTwoPane) {
                    Bundle arguments = new Bundle();
                    arguments.putString(ItemDetailFragment.ARG_ITEM_ID, ""+item.id);
                    ItemDetailFragment fragment = new ItemDetailFragment();
                    fragment.setArguments(arguments);
                     // Replace rather than add, so the container holds a single detail fragment as
                     // the user picks other rows.
                     mParentActivity.getSupportFragmentManager().beginTransaction()
                            .replace(R.id.item_detail_container, fragment)
                            .commit();
                } else {
                    Context context = view.getContext();
                    Intent intent = new Intent(context, ItemDetailActivity.class);
                    intent.putExtra(ItemDetailFragment.ARG_ITEM_ID, ""+item.id);

                    context.startActivity(intent);
                }
            }
        };

        SimpleItemRecyclerViewAdapter(ItemListActivity parent,
                                      boolean twoPane) {
            mParentActivity = parent;
            mTwoPane = twoPane;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_content, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            Log.i("DIPT", "onBindViewHolder:Products.PRODUCT_LIST.size() "+Products.PRODUCT_LIST.size());

            if(Products.PRODUCT_LIST.size()>0)
            {
                // The zero-based id is shown as a 1-based number, e.g. id 0 appears as 1.
                holder.mIdView.setText(""+(Products.PRODUCT_LIST.get(position).id+1));
                holder.mContentView.setText(Products.PRODUCT_LIST.get(position).category);
                holder.itemView.setTag(Products.PRODUCT_LIST.get(position));
                holder.itemView.setOnClickListener(mOnClickListener);

            }
        }

        @Override
        public int getItemCount() {
            // Read straight from the shared static list, so the row count is whatever the list
            // holds at the time.
            return Products.PRODUCT_LIST.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView mIdView;
            final TextView mContentView;

            ViewHolder(View view) {
                super(view);
                mIdView = view.findViewById(R.id.id_text);
                mContentView = view.findViewById(R.id.content);
            }
        }
    }
}
