// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

/** A background colour, kept but not drawn. */
public class Background {
	private final Color mColor;

	public Background(final float pRed, final float pGreen, final float pBlue) {
		this(new Color(pRed, pGreen, pBlue));
	}

	public Background(final Color pColor) {
		this.mColor = new Color(pColor);
	}
}
