/*
 * Shows the products as a grid of images, backed by FavouriteFragmentRecyclerViewAdapter reading
 * ProductsV2.PRODUCT_V2LIST. The column count comes from the fragment arguments when
 * newInstance(int) supplies one. onCreateView builds the grid only when the inflated root is a
 * RecyclerView, and onResume depends on that having happened. Each resume rebinds every row, so
 * products that were parsed while the fragment was hidden appear once it returns.
 */
package com.garlevio.madeinindia.v2.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.madeinindia.R;

import java.util.List;

public class FavouriteFragment extends Fragment
{

    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Two columns unless newInstance(int) gives another count.
     */
    private int mColumnCount = 2;
    FavouriteFragmentRecyclerViewAdapter favouriteFragmentRecyclerViewAdapter;
    RecyclerView recyclerView;
    private String subCategory;
    private static List<Integer> mListValues ;
    public FavouriteFragment()
    {
    }

    /**
     * Stores the count in the arguments bundle so that onCreate can read it back, including after
     * the fragment is recreated.
     */
    public static FavouriteFragment newInstance(int columnCount) {
        FavouriteFragment fragment = new FavouriteFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets no arguments, so onCreate skips the argument block and the grid uses the default two
     * columns.
     */
    public static FavouriteFragment newInstance()
    {
        return new FavouriteFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Log.i("DIP", "onCreate: " );
        if (getArguments() != null) {
            subCategory = getArguments().getString("subCat");
            // The current value is the fallback. newInstance(3) gives three columns, and a bundle
            // without the key keeps two.
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT, mColumnCount);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        Log.i("DIP", "onActivityCreated: " );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.daily_fragment, container, false);
        Log.i("DIP", "onCreateView: " );
        // Set the adapter
        if (view instanceof RecyclerView)
        {
            recyclerView = (RecyclerView) view;
            // The adapter gets its context from getContext() here, which is only reliable while
            // the fragment is attached.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), mColumnCount));
            favouriteFragmentRecyclerViewAdapter = new FavouriteFragmentRecyclerViewAdapter(getContext());
            recyclerView.setAdapter(favouriteFragmentRecyclerViewAdapter);
        }
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Swapping in the same adapter makes RecyclerView treat its data as completely changed and
        // rebind every row against the current static list. recyclerView is null if the layout
        // root was not a RecyclerView.
        recyclerView.swapAdapter(favouriteFragmentRecyclerViewAdapter, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.i("DIP", "onAttach: " );
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i("DIP", "onDetach: " );
    }
}
