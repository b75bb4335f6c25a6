package model;

/**
 * One gallery image as the picker lists it.
 */
public class PickerImage {
    public String path;
    public String bucketName;
    /**
     * How many times the image sits in the selection; 0 means not selected.
     */
    public int count;
}
