// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.opengl.font;

import android.graphics.Typeface;

public interface IFont {
	Typeface getTypeface();
	float getSize();
	void load();
}
