/*
 * Binds each position in the shared ProductsV2.PRODUCT_V2LIST to one image cell and loads the
 * product image with Glide. The item count follows the list's current size, and binding indexes
 * the same list by position. Because of that, any change to the list must be followed by a rebind,
 * such as the fragment's swap on resume.
 */
package com.garlevio.madeinindia.v2.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garlevio.madeinindia.R;
import com.garlevio.madeinindia.v2.model.ProductsV2;

class FavouriteFragmentRecyclerViewAdapter extends RecyclerView.Adapter<FavouriteFragmentRecyclerViewAdapter.ItemViewHolder> {

    private Context mContext;

    public FavouriteFragmentRecyclerViewAdapter(Context context)
    {
        mContext = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.daily_fragment_item, viewGroup,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, final int position)
    {

        // Glide first shows a thumbnail at a tenth of the full size and shows the placeholder
        // until an image arrives. With AUTOMATIC disk caching, Glide chooses what to store based
        // on where the image came from. The position indexes the static list directly, so the list
        // must not have shrunk since getItemCount was last read.
        Glide.with(mContext)
                .load(ProductsV2.PRODUCT_V2LIST.get(position).getProductimg())
                .thumbnail(0.1f)
                .centerCrop()
                .placeholder(R.drawable.progress_animation)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(viewHolder.ivItem);


        viewHolder.ivItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
            }
        });


    }


    private void showAdandStartActivity(final String activityName)
    {

    }

    @Override
    public int getItemCount()
    {
        // A null list counts as zero items instead of throwing.
        if (ProductsV2.PRODUCT_V2LIST == null)
            return 0;
        return ProductsV2.PRODUCT_V2LIST.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView ivItem;
        public ItemViewHolder(View itemView) {
            super(itemView);
            // Caches the image view once per holder so that binding does not search the view tree
            // each time.
            ivItem = itemView.findViewById(R.id.daily_iv);
        }

    }
}
