package model;

import java.util.Comparator;

/**
 * One video template as the API lists it. Counts are decimal strings; the state fields hold
 * "true", "false" or, while a download runs, "processing".
 */
public class StatusItem {
    public String id;
    public String title;
    public String views;
    public String shares;
    public String downloads;
    public String directory;
    public String timeAgo;
    public String categoryName;
    public String bannerUrl;
    public String videoUrl;
    public String templateUrl;
    public Integer limit;
    /** The template is unpacked in overlayDir. */
    public String downloadState;
    /** The sample video is saved in templateDir. */
    public String shareState;
    /** The id is among the favourites. */
    public String inBucket;

    /**
     * Orders by view count, smallest first.
     */
    public static class PopularComparator implements Comparator<StatusItem> {
        @Override
        public int compare(StatusItem a, StatusItem b) {
            return Integer.compare(Integer.parseInt(a.views), Integer.parseInt(b.views));
        }
    }
}
