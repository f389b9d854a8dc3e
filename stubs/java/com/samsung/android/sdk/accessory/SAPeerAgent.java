// Stand-in for com.samsung.android.sdk.accessory.SAPeerAgent (Samsung Accessory SDK, not served): the watch-side agent.
package com.samsung.android.sdk.accessory;

public class SAPeerAgent {
}
