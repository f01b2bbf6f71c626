// Stand-in for the MoPub ad SDK's conversion tracker: it reports to no server.
package com.mopub.mobileads;

import android.content.Context;

public class MoPubConversionTracker {

	public void reportAppOpen(Context context) {
	}
}
