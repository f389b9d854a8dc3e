// Stand-in for com.samsung.android.sdk.accessory.SA (Samsung Accessory SDK, not served): the SDK's entry object.
package com.samsung.android.sdk.accessory;

public class SA {
}
