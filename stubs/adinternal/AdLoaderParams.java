// Stand-in for the AdMob native ad loader parameters.
package adinternal;

public class AdLoaderParams {
}
