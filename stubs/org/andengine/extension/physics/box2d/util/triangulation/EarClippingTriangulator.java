// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.extension.physics.box2d.util.triangulation;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ShortArray;

import java.util.ArrayList;
import java.util.List;

/** Hands on to gdx's ear-clipping triangulator. */
public class EarClippingTriangulator implements ITriangulationAlgoritm {
	private final com.badlogic.gdx.math.EarClippingTriangulator mTriangulator = new com.badlogic.gdx.math.EarClippingTriangulator();

	@Override
	public List<Vector2> computeTriangles(final List<Vector2> pVertices) {
		final float[] points = new float[pVertices.size() * 2];
		for (int i = 0; i < pVertices.size(); i++) {
			points[2 * i] = pVertices.get(i).x;
			points[2 * i + 1] = pVertices.get(i).y;
		}
		// gdx does the clipping here, not AndEngine's own code; each index becomes a copy of its
		// input vertex.
		final ShortArray indices = this.mTriangulator.computeTriangles(points);
		final List<Vector2> triangles = new ArrayList<Vector2>(indices.size);
		for (int i = 0; i < indices.size; i++) {
			triangles.add(new Vector2(pVertices.get(indices.get(i))));
		}
		return triangles;
	}
}
