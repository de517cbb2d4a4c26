// Stand-in for the GroMore (msdk) SDK's RewardItem, handed to onRewardVerify (only by a test's grantRewardForTest()).
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
