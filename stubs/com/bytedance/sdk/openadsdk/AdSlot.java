// Stand-in for the Pangle SDK's AdSlot (the Pangle SDK is not served): the ad request's slot, passed on as it is.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
}
