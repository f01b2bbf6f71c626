// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.opengl.vbo;

/** Nothing to manage without GL. */
public class VertexBufferObjectManager {
}
