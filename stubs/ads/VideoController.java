// Stand-in for the AdMob native ad video controller.
package ads;

public interface VideoController {
    boolean hasVideoContent();

    void setCallbacks(VideoLifecycleCallbacks callbacks);

    interface VideoLifecycleCallbacks {
        void onVideoEnd();
    }
}
