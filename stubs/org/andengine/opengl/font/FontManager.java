// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.opengl.font;

/** Nothing to manage without GL. */
public class FontManager {
}
