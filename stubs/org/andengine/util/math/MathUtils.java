// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.util.math;

public final class MathUtils {
	private MathUtils() {}

	public static float degToRad(final float pDegree) {
		return (float) Math.toRadians(pDegree);
	}

	public static float radToDeg(final float pRad) {
		return (float) Math.toDegrees(pRad);
	}
}
