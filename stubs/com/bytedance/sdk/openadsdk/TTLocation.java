// Stand-in for the Pangle / CSJ ads SDK type com.bytedance.sdk.openadsdk.TTLocation (a location the
// app may hand to the SDK; the app hands none).
package com.bytedance.sdk.openadsdk;

public class TTLocation {
}
