// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public final class TextureRegionFactory {
	private TextureRegionFactory() {}

	/** A region covering the whole texture. */
	public static TextureRegion extractFromTexture(final Texture pTexture) {
		return new TextureRegion(pTexture, 0, 0, pTexture.getWidth(), pTexture.getHeight());
	}
}
