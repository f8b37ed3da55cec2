/*
 * Home screen: on first creation it puts a FavouriteFragment into the fragment container, and its
 * products button starts ItemListActivity.
 */
package com.garlevio.madeinindia.v3;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garlevio.madeinindia.ItemListActivity;
import com.garlevio.madeinindia.R;
import com.garlevio.madeinindia.v2.ui.FavouriteFragment;

/**
 * Home screen: the grid of product images, and a button that opens the category list.
 */
public class MainActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, FavouriteFragment.newInstance())
                    .commit();
        }

        findViewById(R.id.btn_products).setOnClickListener(view ->
                startActivity(new Intent(MainActivity2.this, ItemListActivity.class)));
    }
}
