// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.opengl.texture;

/** A texture of known size; load/unload are recorded in its TextureManager. */
public abstract class Texture {
	protected final TextureManager mTextureManager;

	protected Texture(final TextureManager pTextureManager, final TextureOptions pTextureOptions) {
		this.mTextureManager = pTextureManager;
	}

	public abstract int getWidth();
	public abstract int getHeight();

	public void load() {
		this.mTextureManager.loadTexture(this);
	}

	public void unload() {
		this.mTextureManager.unloadTexture(this);
	}
}
