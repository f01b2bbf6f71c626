// Stand-in for the MoPub ad SDK's error codes: only the one the interstitial stand-in reports.
package com.mopub.mobileads;

public enum MoPubErrorCode {
	NO_FILL
}
