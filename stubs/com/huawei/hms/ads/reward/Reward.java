// Stand-in for the HMS ad reward, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.ads.reward;

public class Reward {
}
