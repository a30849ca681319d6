package model;

/**
 * One page of an image pager: the path of a stored image file.
 */
public class ImageItem {

    public final String imagePath;

    public ImageItem(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
