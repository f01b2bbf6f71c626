// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.util.List;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.util.math.MathUtils;

/**
 * Builds bodies from shapes: the body sits at the shape's scene centre (pixels / 32), with the
 * shape's rotation, and its fixtures take the shape's scaled size. Vertices are in metres,
 * relative to the centre.
 */
public final class PhysicsFactory {
	private static final float RATIO = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

	private PhysicsFactory() {}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	private static Body createBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape, final BodyType pBodyType) {
		final float[] center = pAreaShape.getSceneCenterCoordinates();
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(center[0] / RATIO, center[1] / RATIO);
		bodyDef.angle = MathUtils.degToRad(pAreaShape.getRotation());
		return pPhysicsWorld.createBody(bodyDef);
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Body body = createBody(pPhysicsWorld, pAreaShape, pBodyType);
		final PolygonShape shape = new PolygonShape();
		shape.setAsBox(Math.abs(pAreaShape.getWidthScaled()) * 0.5f / RATIO, Math.abs(pAreaShape.getHeightScaled()) * 0.5f / RATIO);
		pFixtureDef.shape = shape;
		body.createFixture(pFixtureDef);
		shape.dispose();
		return body;
	}

	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Body body = createBody(pPhysicsWorld, pAreaShape, pBodyType);
		final CircleShape shape = new CircleShape();
		shape.setRadius(Math.abs(pAreaShape.getWidthScaled()) * 0.5f / RATIO);
		pFixtureDef.shape = shape;
		body.createFixture(pFixtureDef);
		shape.dispose();
		return body;
	}

	/** One polygon fixture per three vertices; degenerate triangles (which Box2D cannot take) are skipped. */
	public static Body createTrianglulatedBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape, final List<Vector2> pTriangleVertices, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Body body = createBody(pPhysicsWorld, pAreaShape, pBodyType);
		for (int i = 0; i + 2 < pTriangleVertices.size(); i += 3) {
			final Vector2 a = pTriangleVertices.get(i);
			final Vector2 b = pTriangleVertices.get(i + 1);
			final Vector2 c = pTriangleVertices.get(i + 2);
			// Unlike AndEngine's factory, which makes a fixture from every triple, triples with
			// near-coincident or collinear points are skipped here, so a body can get fewer
			// fixtures than triples, or none.
			if (isDegenerate(a, b, c)) {
				continue;
			}
			final PolygonShape shape = new PolygonShape();
			shape.set(new Vector2[] { a, b, c });
			pFixtureDef.shape = shape;
			body.createFixture(pFixtureDef);
			shape.dispose();
		}
		return body;
	}

	public static Body createPolygonBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape, final Vector2[] pVertices, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Body body = createBody(pPhysicsWorld, pAreaShape, pBodyType);
		final PolygonShape shape = new PolygonShape();
		shape.set(pVertices);
		pFixtureDef.shape = shape;
		body.createFixture(pFixtureDef);
		shape.dispose();
		return body;
	}

	private static boolean isDegenerate(final Vector2 a, final Vector2 b, final Vector2 c) {
		final float minDistance2 = 0.0025f * 0.0025f; // Box2D welds points closer than half its linear slop
		if (a.dst2(b) < minDistance2 || b.dst2(c) < minDistance2 || a.dst2(c) < minDistance2) {
			return true;
		}
		// This is twice the triangle's area by cross product; for (0,0), (1,1), (2,2) it is 1·2 −
		// 1·2 = 0, so that triple counts as degenerate.
		return Math.abs((b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x)) <= 1.0e-6f;
	}
}
