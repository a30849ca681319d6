/*
 * Supplies a ViewPager with its pages from a list of guide images. Each page is built when the
 * pager asks for its position and removed when the pager drops it. The list is kept as given, so
 * changing it needs notifyDataSetChanged before the pager sees the change.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import app.ui.binding.SlidingGuideBinding;
import model.GuideImageItem;

/**
 * One page per GuideImageItem, each an image inflated from layout_sliding_guide. Each page's root
 * view is also its key object.
 */
public class GuidePagerAdapter extends PagerAdapter {

    public final LayoutInflater inflater;
    public final ArrayList<GuideImageItem> images;

    public GuidePagerAdapter(Context context, ArrayList<GuideImageItem> images) {
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, so the addView below attaches it once; a view already
        // attached to a parent could not be added again.
        SlidingGuideBinding page = SlidingGuideBinding.inflate(inflater, container, false);
        page.getRootImage().setImageResource(images.get(position).getImageRes());
        container.addView(page.getRoot());
        return page.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the root view added in instantiateItem, so the cast to View holds.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
