// Stand-in for the AdMob SDK's global ad control; with no ads there is nothing to pause.
package adcontrol;

public class AdsController {
    public static void pause() {
    }
}
