// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.IOException;

import org.andengine.opengl.texture.TextureManager;

public final class FontFactory {
	private FontFactory() {}

	/** Loads the font file from the assets; a missing asset throws a RuntimeException. */
	public static Font createFromAsset(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		try {
			pAssetManager.open(pAssetPath).close();
		} catch (final IOException e) {
			throw new RuntimeException("Font asset not found " + pAssetPath, e);
		}
		Typeface typeface;
		try {
			typeface = Typeface.createFromAsset(pAssetManager, pAssetPath);
		} catch (final RuntimeException e) {
			typeface = Typeface.DEFAULT; // the asset exists, but this Android runtime cannot parse it
		}
		return new Font(pFontManager, typeface, pSize, pAntiAlias, pColor);
	}
}
