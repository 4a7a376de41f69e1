// Stand-in for the mobile ad SDK (an outside ad service, not rebuilt here): see README.
package ads;

/** Told when the user earns a reward. */
public interface RewardEarnedListener {
    void onRewardEarned(reward.EarnedReward reward);
}
