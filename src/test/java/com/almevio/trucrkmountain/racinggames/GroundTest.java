/*
 * Loads every level's SVG into one shared SVGDoc, as a level does, and expects each file to add
 * children to it. Malformed input must throw SVGLoadException, and a file without points must
 * leave the document's children as they were.
 */
package com.almevio.trucrkmountain.racinggames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.math.Vector2;

import java.io.ByteArrayInputStream;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.svg.SVGDoc;
import org.andengine.extension.svg.SVGLoader;
import org.andengine.extension.svg.util.exception.SVGLoadException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The level files' ground, loaded as Level loads it, and how the loader fails. */
@RunWith(RobolectricTestRunner.class)
public class GroundTest {

	@Test
	public void everyLevelFileDrawsItsGroundAndBadFilesFail() throws Exception {
		// Gravity 9.8 on y, with sleeping disabled.
		SVGDoc doc = new SVGDoc(RuntimeEnvironment.getApplication(), new PhysicsWorld(new Vector2(0, 9.8f), false), null);
		SVGLoader loader = new SVGLoader(doc, null);
		for (int i = 0; i < constants.levels; i++) {
			// The count is taken before each load, so each file must add at least one child of its
			// own and cannot pass on an earlier file's lines.
			int lines = doc.getChildCount();
			loader.loadFromAsset("gfx/level" + i + "/level" + i + ".svg");
			assertTrue("level " + i + " has ground", doc.getChildCount() > lines);
		}

		int lines = doc.getChildCount();
		try {
			loader.load(new ByteArrayInputStream("<svg><polyline/></svg>".getBytes()));
			fail("loaded a polyline without points");
		} catch (SVGLoadException expected) {
			// The child count is unchanged, so a file that fails adds nothing to the document.
			assertEquals(lines, doc.getChildCount());
		}
		try {
			// The file is cut off inside a tag, so the XML parse itself fails.
			loader.load(new ByteArrayInputStream("<svg><polyline".getBytes()));
			fail("loaded a cut-off file");
		} catch (SVGLoadException expected) {
		}
		try {
			loader.loadFromAsset("gfx/level99/level99.svg");
			fail();
		} catch (SVGLoadException expected) {
			// The message must name the missing asset's path.
			assertTrue(expected.getMessage().contains("level99"));
		}
	}
}
