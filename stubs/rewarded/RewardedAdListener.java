// Stand-in for the AdMob rewarded video ad listener.
package rewarded;

import adimpl.RewardItem;

public interface RewardedAdListener {
    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoStarted();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoCompleted();
}
