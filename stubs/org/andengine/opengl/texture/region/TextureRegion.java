// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public class TextureRegion implements ITextureRegion {
	private final float mWidth, mHeight;

	/**
	 * Drops the texture and offsets, which AndEngine's region keeps.
	 */
	public TextureRegion(final Texture pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override public float getWidth() { return this.mWidth; }
	@Override public float getHeight() { return this.mHeight; }
}
