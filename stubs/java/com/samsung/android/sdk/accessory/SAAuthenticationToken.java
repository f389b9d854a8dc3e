// Stand-in for com.samsung.android.sdk.accessory.SAAuthenticationToken (Samsung Accessory SDK, not served).
package com.samsung.android.sdk.accessory;

public class SAAuthenticationToken {
}
