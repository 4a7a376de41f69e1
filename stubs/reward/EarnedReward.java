// Stand-in for the mobile ad SDK (an outside ad service, not rebuilt here): see README.
package reward;

/** A granted reward. */
public interface EarnedReward {
}
