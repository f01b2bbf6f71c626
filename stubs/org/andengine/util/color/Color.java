// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.util.color;

/**
 * Immutable and without getters, unlike AndEngine's settable Color.
 */
public class Color {
	public static final Color BLACK = new Color(0, 0, 0);

	private final float mRed, mGreen, mBlue, mAlpha;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
		this.mAlpha = pAlpha;
	}

	public Color(final Color pColor) {
		this(pColor.mRed, pColor.mGreen, pColor.mBlue, pColor.mAlpha);
	}
}
