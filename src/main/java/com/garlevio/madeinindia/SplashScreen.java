/*
 * Shows the splash layout, calls ApplicationController's initializeAppFirebaseConfig and loads
 * both product data sets on a background thread. Once loading is done it waits a fixed delay, then
 * opens MainActivity2 and finishes.
 */
package com.garlevio.madeinindia;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.garlevio.madeinindia.v2.controller.ApplicationController;
import com.garlevio.madeinindia.v2.controller.ProductV2Parser;
import com.garlevio.madeinindia.v2.model.ProductsV2;
import com.garlevio.madeinindia.v3.MainActivity2;

public class SplashScreen extends AppCompatActivity {
    /**
     * Milliseconds waited after loading finishes, so the splash lasts the load time plus 5
     * seconds.
     */
    private static final int SPLASH_TIME_OUT = 5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        ApplicationController.getInstance().initializeAppFirebaseConfig(SplashScreen.this);

        new SplashAsyncTask().execute();

    }

    private class SplashAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... urls) {
            // The remote product read uses the network, which Android does not allow on the main
            // thread, so it runs here in the background.
            new ProductsDataController(getApplicationContext()).getParseData();

            new ProductV2Parser().parseSubCategoryJSON(getApplicationContext(),"");

            return null;
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // The Handler is created in onPostExecute on the main thread, so the delayed launch
            // runs there too; finishing keeps back from returning to the splash.
            new Handler().postDelayed(() -> {
                Log.i("ditya", "ProductsV2.PRODUCT_V2LIST.size(): "+ProductsV2.PRODUCT_V2LIST.size());

                Intent i = new Intent(SplashScreen.this, MainActivity2.class);
                startActivity(i);
                finish();
            }, SPLASH_TIME_OUT);
        }

    }
}
