// Stand-in for the GroMore (msdk) SDK's RewardItem, handed to onRewardVerify (only by a test's grantRewardForTest()).
package com.bytedance.msdk.api.reward;

public class RewardItem {
    private final boolean verified;

    public RewardItem(boolean verified) {
        this.verified = verified;
    }

    /** Whether GroMore's check passed the reward. */
    public boolean rewardVerify() {
        return verified;
    }
}
