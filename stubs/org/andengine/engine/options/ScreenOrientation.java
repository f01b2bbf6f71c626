// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
