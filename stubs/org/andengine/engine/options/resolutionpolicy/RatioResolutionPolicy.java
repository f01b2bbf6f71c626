// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.engine.options.resolutionpolicy;

/** Keeps the width/height ratio; kept as values (nothing is laid out). */
public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		this.mRatio = pWidthRatio / pHeightRatio;
	}
}
