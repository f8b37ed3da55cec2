package com.garlevio.madeinindia;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * A fragment representing a single Item detail screen.
 * This fragment is either contained in a {@link ItemListActivity}
 * in two-pane mode (on tablets) or a {@link ItemDetailActivity}
 * on handsets.
 */
public class ItemDetailFragment extends Fragment {
    /**
     * The fragment argument representing the item ID that this fragment
     * represents.
     */
    public static final String ARG_ITEM_ID = "item_id";
    private static final String VIDEO_URL = "http://vimeo.com";

    /**
     * The product this fragment is presenting.
     */
    private Products mItem;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ItemDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes non-null arguments. Both shown creators always set a bundle.
        if (getArguments().containsKey(ARG_ITEM_ID)) {
            // Look up the product by the index passed in the arguments.
            int prodID=Integer.parseInt(getArguments().getString(ARG_ITEM_ID));
            // Guards only against an empty list. prodID must still be below size(), or get throws.
            if(Products.PRODUCT_LIST!=null && Products.PRODUCT_LIST.size()>0)
                mItem=Products.PRODUCT_LIST.get(prodID);

            Activity activity = this.getActivity();
            // Looks the view up in the hosting activity. The null check covers host layouts
            // without a toolbar_layout.
            CollapsingToolbarLayout appBarLayout = activity.findViewById(R.id.toolbar_layout);
            if (appBarLayout != null && mItem != null) {
                appBarLayout.setTitle(mItem.category);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_detail, container, false);

        // Show the product lists as bulleted text.
        if (mItem != null) {
            // Turns the comma list into bullet lines. The leading bullet is added below, so "A,B"
            // is shown as "•  A\n• B".
            String indianList=mItem.indianProductList.replace(",","\n• ");
            String foreignList=mItem.foreignProductList.replace(",","\n• ");


            TextView indianView = rootView.findViewById(R.id.item_indian_detail);
            indianView.setText("•  "+indianList);
            indianView.setTextColor(Color.parseColor("#006400"));

            TextView foreignView = rootView.findViewById(R.id.item_foreign_detail);
            foreignView.setText("•  "+foreignList);
            foreignView.setTextColor(Color.RED);

        }

        return rootView;
    }
}
