// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.opengl.font;

import android.graphics.Typeface;

/** A typeface at a size; load() has nothing to upload. */
public class Font implements IFont {
	private final Typeface mTypeface;
	private final float mSize;

	public Font(final FontManager pFontManager, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mTypeface = pTypeface;
		this.mSize = pSize;
	}

	@Override public Typeface getTypeface() { return this.mTypeface; }
	@Override public float getSize() { return this.mSize; }
	@Override public void load() { }
}
