// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.entity.scene.background;

/** A parallax background that would scroll by itself; nothing is drawn, so its speed is not kept. */
public class AutoParallaxBackground extends ParallaxBackground {
	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
	}
}
