// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.util.modifier.ease;

/**
 * Duration of zero or less gives 1; AndEngine divides unguarded.
 */
public class EaseLinear implements IEaseFunction {
	private static final EaseLinear INSTANCE = new EaseLinear();

	public static EaseLinear getInstance() { return INSTANCE; }

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		return pDuration <= 0 ? 1 : pSecondsElapsed / pDuration;
	}
}
