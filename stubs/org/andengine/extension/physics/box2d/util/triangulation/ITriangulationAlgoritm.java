// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.extension.physics.box2d.util.triangulation;

import com.badlogic.gdx.math.Vector2;

import java.util.List;

public interface ITriangulationAlgoritm {
	/** Returns the triangles of the polygon, three vertices per triangle. */
	List<Vector2> computeTriangles(List<Vector2> pVertices);
}
