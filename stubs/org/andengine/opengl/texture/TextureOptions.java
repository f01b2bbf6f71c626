// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.opengl.texture;

/** Texture filtering options; nothing is drawn, so they are not kept. */
public class TextureOptions {
	public static final TextureOptions NEAREST = new TextureOptions(false, false);
	public static final TextureOptions BILINEAR = new TextureOptions(true, false);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true, true);
	public static final TextureOptions DEFAULT = NEAREST;

	private TextureOptions(final boolean pBilinear, final boolean pPreMultiplyAlpha) {
	}
}
