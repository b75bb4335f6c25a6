// Stand-in for the AdMob reward item; never given, since no rewarded ad fills.
package adimpl;

public interface RewardItem {
}
