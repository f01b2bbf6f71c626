// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.util.modifier.ease;

/**
 * Duration of zero or less gives 1; AndEngine divides unguarded.
 */
public class EaseQuadIn implements IEaseFunction {
	private static final EaseQuadIn INSTANCE = new EaseQuadIn();

	public static EaseQuadIn getInstance() { return INSTANCE; }

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float p = pDuration <= 0 ? 1 : pSecondsElapsed / pDuration;
		return p * p;
	}
}
