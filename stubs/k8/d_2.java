// Stand-in for the mobile ad SDK (an outside ad service, not rebuilt here): see README.
package k8;

/** A granted reward. */
public class d_2 implements reward.EarnedReward {
}
