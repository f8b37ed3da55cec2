/*
 * Keeps one lazily created controller that owns the Firebase Remote Config instance and loads the
 * app's catalogue data from it. initializeAppFirebaseConfig sets a zero minimum fetch interval and
 * starts a fetch; the completion listener from getRemoteConfig then reads the subcategory and
 * product JSON strings and hands them to ProductV2Parser, which refills the static lists the
 * screens read. getFirebaseRemoteConfig initializes on first use, so any method here can be called
 * first. The application context saved during initialization is what the nested task's toast uses.
 */
package com.garlevio.madeinindia.v2.controller;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class ApplicationController
{

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private static ApplicationController applicationController;
    Context mContext;

    /**
     * Creates the single instance on the first call, with no locking, and returns that same object
     * on every later call.
     */
    public static ApplicationController getInstance()
    {
        if(applicationController == null)
        {
            applicationController = new ApplicationController();
        }
        return applicationController;
    }

    private ApplicationController()
    {
    }


    public void initializeAppFirebaseConfig(Activity activity)
    {
        // Assigned before getRemoteConfig runs, so the null check in getFirebaseRemoteConfig sees
        // a value and does not call back into this method.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings =
                new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(0)
                        .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // This registers the completion listener that parses the data; the fetch started on the
        // next lines has no listener of its own.
        getRemoteConfig(activity);
        mContext = activity.getApplicationContext();
        mFirebaseRemoteConfig.fetchAndActivate();
    }

    /**
     * Returns the shared config, first running full initialization with this activity if none
     * exists yet.
     */
    public FirebaseRemoteConfig getFirebaseRemoteConfig(Activity activity)

    {
        if (mFirebaseRemoteConfig == null)
        {
            initializeAppFirebaseConfig(activity);
        }
        return mFirebaseRemoteConfig;
    }

    /**
     * The listener is tied to the activity through the Tasks API, so it is dropped if the activity
     * stops before the fetch completes.
     */
    public void getRemoteConfig(Activity activity)
    {
        ApplicationController.getInstance()
                .getFirebaseRemoteConfig(activity)
                .fetchAndActivate()
                .addOnCompleteListener(activity, (task) -> {
                    if (task.isSuccessful())
                    {
                        Log.d("DIP", "Config params updated: " + task.getResult());
                        try
                        {
                            ProductV2Parser productV2Parser = new ProductV2Parser();
                            Log.d("DIP", "Remote Config params test : " +ApplicationController.getInstance()
                                    .getFirebaseRemoteConfig(activity).getString(FirebaseDynamicConfig.TEST_KEY));

                            // An empty remote value reaches the parser unchanged and makes it fall
                            // back to the bundled subcategory.json asset.
                            String subCategoryStr = ApplicationController.getInstance()
                                    .getFirebaseRemoteConfig(activity).getString(FirebaseDynamicConfig.SUB_CATEGORY_KEY);
                            Log.d("DIP", "Remote Config params subCategory : " +subCategoryStr);

                            // Subcategories are parsed before products; each parse clears its own
                            // static list before filling it.
                            productV2Parser.parseSubCategoryJSON(activity,subCategoryStr);
                            // The URL argument is empty, so the product parser uses this JSON
                            // string, or products.json from the assets when the string is empty.
                            productV2Parser.parseProductJSON(activity, ApplicationController.getInstance()
                                    .getFirebaseRemoteConfig(activity).getString(FirebaseDynamicConfig.PRODUCT_LIST_JSON_KEY), "");
                        }catch (Exception e){
                            // Only exceptions that escape the parsers land here; JSON errors are
                            // already caught inside the parser, and the lists may be left empty or
                            // partly filled.
                            Log.e("DIP", "Remote Config product data not parsed", e);
                        }

                    }
                    else
                    {
                        Log.d("DIP", "Remote Fetch Failed ");
                    }
                });
    }
    public class GCPImageLoaderTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings)
        {
            return null;
        }

        @Override
        protected void onPostExecute(String s)
        {
            super.onPostExecute(s);
               // mContext is only set by initializeAppFirebaseConfig, so this toast depends on
               // that call having happened first.
               Toast.makeText(mContext, "Failed to download Favourite Images, Please Try Again !!", Toast.LENGTH_LONG).show();
        }
    }

}
