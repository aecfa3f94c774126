// Stand-in for the Pangle SDK's TTAdDislike (the Pangle SDK is not served): only its callback type is used.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
    }
}
