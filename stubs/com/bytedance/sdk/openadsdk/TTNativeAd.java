// Stand-in for the Pangle SDK's TTNativeAd (the Pangle SDK is not served).
package com.bytedance.sdk.openadsdk;

public interface TTNativeAd {
}
