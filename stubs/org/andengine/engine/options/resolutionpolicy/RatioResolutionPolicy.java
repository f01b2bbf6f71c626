// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.engine.options.resolutionpolicy;

/** A width/height ratio policy; nothing is laid out, so the ratio is not kept. */
public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
