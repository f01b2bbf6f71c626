// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.util.modifier.ease;

/**
 * Duration of zero or less gives 1; AndEngine divides unguarded.
 */
public class EaseQuadOut implements IEaseFunction {
	private static final EaseQuadOut INSTANCE = new EaseQuadOut();

	public static EaseQuadOut getInstance() { return INSTANCE; }

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float p = pDuration <= 0 ? 1 : pSecondsElapsed / pDuration;
		return -p * (p - 2);
	}
}
