// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

/** A background colour; nothing is drawn, so it is not kept. */
public class Background {
	public Background(final float pRed, final float pGreen, final float pBlue) {
	}

	public Background(final Color pColor) {
	}
}
