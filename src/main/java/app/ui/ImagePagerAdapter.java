/*
 * Supplies ViewPager pages, one per ImageItem, each inflating a layout and loading its image path
 * with Glide. The page View itself is the key object: instantiateItem adds it to the container and
 * returns it, isViewFromObject matches on it, and destroyItem removes it. No pager state is saved
 * or restored, so pages are rebuilt from the list.
 */
package app.ui;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import model.ImageItem;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public class ImagePagerAdapter extends PagerAdapter {

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Held by reference. getCount reads its size on every call, so a changed list needs
     * notifyDataSetChanged on this adapter.
     */
    public final ArrayList<ImageItem> images;

    public ImagePagerAdapter(Context context , ArrayList<ImageItem> images){
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            @NonNull Object object) {
        // The cast holds because instantiateItem returns the inflated View as the key.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflate the layout for each page
        View view = inflater.inflate(R.layout.layout_sliding_mutiple_images, container, false);

        // Get the current image item
        ImageItem imageItem = images.get(position);

        // Find the ImageView in the inflated layout
        ImageView imageView = view.findViewById(R.id.img_sliding);

        // An exception while starting the Glide load is printed, and the page is still added with
        // an empty image.
        try {
            Glide.with(imageView)
                    .load(imageItem.getImagePath())
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();

        }

        // The view is added before being returned, since the pager expects the container to hold
        // the page by the time it gets the key back.
        container.addView(view, 0);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means there is no adapter state to save, so restoreState has nothing to
        // read back.
        return null;
    }

}
