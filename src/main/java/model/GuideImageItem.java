package model;

import androidx.annotation.DrawableRes;

/**
 * One page of the onboarding guide: the drawable that the page shows.
 */
public class GuideImageItem {

    @DrawableRes
    private final int imageRes;

    public GuideImageItem(@DrawableRes int imageRes) {
        this.imageRes = imageRes;
    }

    @DrawableRes
    public int getImageRes() {
        return imageRes;
    }
}
