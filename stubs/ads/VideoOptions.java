// Stand-in for the AdMob native ad video options.
package ads;

public class VideoOptions {
    public VideoOptions(Builder builder, Object unused) {
    }

    public static class Builder {
    }
}
