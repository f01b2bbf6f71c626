// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.entity.scene.background;

import org.andengine.entity.IEntity;

/** A background with parallax layers; nothing is drawn, so the layers are not kept. */
public class ParallaxBackground extends Background {
	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
	}

	public static class ParallaxEntity {
		public ParallaxEntity(final float pParallaxFactor, final IEntity pEntity) {
		}
	}
}
