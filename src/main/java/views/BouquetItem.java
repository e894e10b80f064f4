package views;

/**
 * One row of the letter list: the typed character and the image of its flower (null for a space,
 * which places no flower).
 */
public final class BouquetItem {
    public final String key;
    /**
     * Null for a space, so check it before loading an image.
     */
    public final String imagePath;

    public BouquetItem(String key, String imagePath) {
        this.key = key;
        this.imagePath = imagePath;
    }
}
