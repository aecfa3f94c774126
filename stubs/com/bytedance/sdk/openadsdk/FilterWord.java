// Stand-in for the Pangle SDK's FilterWord (the Pangle SDK is not served): a reason a user may give for disliking an ad.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
}
