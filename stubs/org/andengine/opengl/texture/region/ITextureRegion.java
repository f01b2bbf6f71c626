// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();
	float getHeight();
}
