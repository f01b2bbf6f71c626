/*
 * Takes SAX element callbacks for a level file and keeps only polyline elements. startElement
 * checks the points attribute and parses it into pixel points, then buildOutline turns each
 * outline into one static chain body in mSVGDoc's world plus one Line per segment. Both the body
 * and the lines are registered with mSVGDoc, whose removeElements destroys the bodies and detaches
 * the lines.
 */
package org.andengine.extension.svg;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.primitive.Line;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that turns each ground outline of a level file, a &lt;polyline points="x,y x,y ..."/&gt;
 * in scene pixels, into one static Box2D chain body in the doc's world and a Line per segment on
 * the doc. Anything else in the file is ignored.
 */
public class SVGParser extends DefaultHandler {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final float LINE_WIDTH = 4;

	// ===========================================================
	// Fields
	// ===========================================================

	private final SVGDoc mSVGDoc;
	/**
	 * Used only to build the Line entities.
	 */
	private final VertexBufferObjectManager mVertexBufferObjectManager;

	// ===========================================================
	// Constructors
	// ===========================================================

	public SVGParser(final SVGDoc pSVGDoc,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this.mSVGDoc = pSVGDoc;
		this.mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public void startElement(final String pNamespaceURI, final String pLocalName,
			final String pQualifiedName, final Attributes pAttributes) throws SAXException {
		// A parser that is not namespace-aware leaves the local name empty, so the qualified name
		// is used.
		final String name = (pLocalName == null || pLocalName.length() == 0) ? pQualifiedName : pLocalName;
		if (!name.equals("polyline")) {
			return;
		}
		// Splits on runs of whitespace and commas, so "0,10 50,20" and "0 10, 50 20" both give
		// four numbers.
		final String[] numbers = pAttributes.getValue("points").trim().split("[\\s,]+");
		// An odd count or fewer than two points is rejected: "0,10 50" gives three numbers and
		// fails.
		if (numbers.length % 2 != 0 || numbers.length < 4) {
			throw new SAXException("A polyline needs two or more x,y points");
		}
		final Vector2[] points = new Vector2[numbers.length / 2];
		try {
			for (int i = 0; i < points.length; i++) {
				// Even entries are x and odd entries are y.
				points[i] = new Vector2(Float.parseFloat(numbers[2 * i]), Float.parseFloat(numbers[2 * i + 1]));
			}
		} catch (final NumberFormatException e) {
			throw new SAXException("Bad polyline point", e);
		}
		this.buildOutline(points);
	}

	/** One static chain body for the outline (friction 1, no bounce) and a visible line per segment. */
	private void buildOutline(final Vector2[] pPoints) {
		final Vector2[] vertices = new Vector2[pPoints.length];
		for (int i = 0; i < pPoints.length; i++) {
			// Copies before scaling, so pPoints stay in pixels for the lines; at 32 px per meter,
			// 64 px becomes 2 m.
			vertices[i] = new Vector2(pPoints[i]).scl(1 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		}
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.StaticBody;
		final Body body = this.mSVGDoc.mPhysicsWorld.createBody(bodyDef);
		final ChainShape chain = new ChainShape();
		chain.createChain(vertices);
		// Density 0, no elasticity and friction 1.
		final FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(0, 0, 1);
		fixtureDef.shape = chain;
		body.createFixture(fixtureDef);
		// The fixture keeps its own copy of the shape, so the chain can be freed once the fixture
		// exists.
		chain.dispose();
		this.mSVGDoc.addBody(body);

		// n points give n - 1 lines; the i + 1 bound keeps the last point from starting a line.
		for (int i = 0; i + 1 < pPoints.length; i++) {
			final Line line = new Line(pPoints[i].x, pPoints[i].y, pPoints[i + 1].x, pPoints[i + 1].y,
					LINE_WIDTH, this.mVertexBufferObjectManager);
			line.setColor(0.29f, 0.48f, 0.16f);
			this.mSVGDoc.addElement(line);
		}
	}
}
