// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A line from (x1, y1) to (x2, y2); its position is the first point, the second moves with it. */
public class Line extends Entity {
	private final float mDX, mDY;

	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final float pLineWidth, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX1, pY1);
		this.mDX = pX2 - pX1;
		this.mDY = pY2 - pY1;
	}

	public float getX1() { return this.getX(); }
	public float getY1() { return this.getY(); }
	public float getX2() { return this.getX() + this.mDX; }
	public float getY2() { return this.getY() + this.mDY; }
}
