// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

/** Records which textures are loaded. */
public class TextureManager {
	private final Set<Texture> mTexturesLoaded = new HashSet<Texture>();

	public boolean loadTexture(final Texture pTexture) {
		return this.mTexturesLoaded.add(pTexture);
	}

	public boolean unloadTexture(final Texture pTexture) {
		return this.mTexturesLoaded.remove(pTexture);
	}
}
