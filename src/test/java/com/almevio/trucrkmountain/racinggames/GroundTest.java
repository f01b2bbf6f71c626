package com.almevio.trucrkmountain.racinggames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;

import java.io.ByteArrayInputStream;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.svg.SVGDoc;
import org.andengine.extension.svg.SVGLoader;
import org.andengine.extension.svg.util.exception.SVGLoadException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The level files' ground: what the loader builds, and how it fails. */
@RunWith(RobolectricTestRunner.class)
public class GroundTest {

	private static void assertFails(SVGLoader loader, String svg) {
		try {
			loader.load(new ByteArrayInputStream(svg.getBytes()));
			fail("loaded: " + svg);
		} catch (SVGLoadException expected) {
		}
	}

	private static Body ball(PhysicsWorld world) {
		BodyDef def = new BodyDef();
		def.type = BodyType.DynamicBody;
		def.position.set(5, 0);
		Body body = world.createBody(def);
		CircleShape shape = new CircleShape();
		shape.setRadius(0.5f);
		body.createFixture(shape, 1);
		shape.dispose();
		return body;
	}

	private static void fall(PhysicsWorld world) {
		for (int i = 0; i < 150; i++) world.onUpdate(0.02f);
	}

	@Test
	public void aPolylineBecomesGroundAndRemovingItTakesItAway() throws Exception {
		PhysicsWorld world = new PhysicsWorld(new Vector2(0, 9.8f), false);
		SVGDoc doc = new SVGDoc(RuntimeEnvironment.getApplication(), world, null);
		SVGLoader loader = new SVGLoader(doc, null);
		loader.load(new ByteArrayInputStream("<svg><rect/><polyline points='0,100 320,100 640,164'/></svg>".getBytes()));
		assertEquals(2, doc.getChildCount());
		Body ball = ball(world);
		fall(world);
		assertEquals("rests on the ground at y 100 px", 100f / 32 - 0.5f, ball.getPosition().y, 0.05f);
		doc.removeElements();
		assertEquals(0, doc.getChildCount());
		fall(world);
		assertTrue("falls through once the ground is gone", ball.getPosition().y > 10);

		assertFails(loader, "<svg><polyline points='0,100 320'/></svg>");
		assertFails(loader, "<svg><polyline points='0,100 x,1'/></svg>");
		assertFails(loader, "<svg><polyline");
		try {
			loader.loadFromAsset("gfx/level99/level99.svg");
			fail();
		} catch (SVGLoadException expected) {
			assertTrue(expected.getMessage().contains("level99"));
		}
	}
}
