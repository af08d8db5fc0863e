// Stand-in for io.presage.common.network.models.RewardItem, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package io.presage.common.network.models;

public class RewardItem {
}
