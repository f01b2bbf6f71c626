package org.andengine.extension.svg;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.andengine.entity.primitive.Line;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that turns the ground outlines of a level file into static Box2D chain bodies in
 * the doc's world and a Line per segment on the doc. Coordinates are absolute scene pixels.
 * Supported elements:
 * <ul>
 * <li>&lt;polyline points="x,y x,y ..."/&gt; - an open outline;</li>
 * <li>&lt;polygon points="..."/&gt; - a closed outline;</li>
 * <li>&lt;line x1 y1 x2 y2/&gt; - a single segment;</li>
 * <li>&lt;path d="..."/&gt; with M, L, H, V, Z (upper case absolute, lower case relative); every M
 * starts a new outline.</li>
 * </ul>
 * The optional stroke="#rrggbb" and stroke-width attributes set how the lines are drawn. Anything
 * else in the file is ignored; a path command outside that set fails the load.
 */
public class SVGParser extends DefaultHandler {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final Pattern TOKEN = Pattern
			.compile("[MmLlHhVvZz]|[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?|[A-Za-z]");
	private static final float LINE_WIDTH_DEFAULT = 4;
	private static final float GROUND_FRICTION = 1.0f;

	// ===========================================================
	// Fields
	// ===========================================================

	private final SVGDoc mSVGDoc;
	private final VertexBufferObjectManager mVertexBufferObjectManager;
	private final FixtureDef mFixtureDef;

	// ===========================================================
	// Constructors
	// ===========================================================

	public SVGParser(final SVGDoc pSVGDoc,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this.mSVGDoc = pSVGDoc;
		this.mVertexBufferObjectManager = pVertexBufferObjectManager;
		this.mFixtureDef = PhysicsFactory.createFixtureDef(0, 0, GROUND_FRICTION);
		this.mFixtureDef.restitution = 0;
	}

	// ===========================================================
	// SAX
	// ===========================================================

	@Override
	public void startElement(final String pNamespaceURI, final String pLocalName,
			final String pQualifiedName, final Attributes pAttributes) throws SAXException {
		String name = (pLocalName == null || pLocalName.length() == 0) ? pQualifiedName : pLocalName;
		name = name.substring(name.indexOf(':') + 1);

		if (name.equals("polyline") || name.equals("polygon")) {
			final List<Float> numbers = this.parseNumbers(pAttributes.getValue("points"));
			if (numbers.size() % 2 != 0) {
				throw new SAXException("Odd number of coordinates in " + name + " points");
			}
			final List<Vector2> points = new ArrayList<Vector2>();
			for (int i = 0; i < numbers.size(); i += 2) {
				points.add(new Vector2(numbers.get(i), numbers.get(i + 1)));
			}
			this.buildOutline(points, name.equals("polygon"), pAttributes);
		} else if (name.equals("line")) {
			final List<Vector2> points = new ArrayList<Vector2>();
			points.add(new Vector2(this.getFloat(pAttributes, "x1"), this.getFloat(pAttributes, "y1")));
			points.add(new Vector2(this.getFloat(pAttributes, "x2"), this.getFloat(pAttributes, "y2")));
			this.buildOutline(points, false, pAttributes);
		} else if (name.equals("path")) {
			this.parsePath(pAttributes.getValue("d"), pAttributes);
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================

	private void parsePath(final String pData, final Attributes pAttributes) throws SAXException {
		if (pData == null) {
			return;
		}
		final Matcher matcher = TOKEN.matcher(pData);
		final List<String> tokens = new ArrayList<String>();
		while (matcher.find()) {
			tokens.add(matcher.group());
		}

		List<Vector2> points = new ArrayList<Vector2>();
		char command = 0;
		float x = 0, y = 0;
		int i = 0;
		while (i < tokens.size()) {
			final String token = tokens.get(i);
			if (Character.isLetter(token.charAt(0))) {
				command = token.charAt(0);
				i++;
				if (command == 'Z' || command == 'z') {
					this.buildOutline(points, true, pAttributes);
					if (!points.isEmpty()) {
						x = points.get(0).x;
						y = points.get(0).y;
					}
					points = new ArrayList<Vector2>();
					points.add(new Vector2(x, y));
					continue;
				}
				if ("MmLlHhVv".indexOf(command) < 0) {
					throw new SAXException("Unsupported path command '" + command + "'");
				}
				if (command == 'M' || command == 'm') {
					this.buildOutline(points, false, pAttributes);
					points = new ArrayList<Vector2>();
				}
			}
			if (command == 0) {
				throw new SAXException("Path data must start with a command");
			}
			final boolean relative = Character.isLowerCase(command);
			switch (Character.toUpperCase(command)) {
			case 'M':
			case 'L':
				x = (relative ? x : 0) + this.number(tokens, i++);
				y = (relative ? y : 0) + this.number(tokens, i++);
				points.add(new Vector2(x, y));
				// Pairs following a moveto are implicit linetos.
				if (command == 'M') {
					command = 'L';
				} else if (command == 'm') {
					command = 'l';
				}
				break;
			case 'H':
				x = (relative ? x : 0) + this.number(tokens, i++);
				points.add(new Vector2(x, y));
				break;
			case 'V':
				y = (relative ? y : 0) + this.number(tokens, i++);
				points.add(new Vector2(x, y));
				break;
			default:
				// A number right after Z: no outline to continue.
				throw new SAXException("Coordinates after a closepath");
			}
		}
		this.buildOutline(points, false, pAttributes);
	}

	/**
	 * Builds one static chain body for the outline (pixels) and a visible line per segment.
	 * Repeated points are dropped; an outline with fewer than two points builds nothing.
	 */
	private void buildOutline(final List<Vector2> pPoints, final boolean pClosed,
			final Attributes pAttributes) throws SAXException {
		final List<Vector2> points = new ArrayList<Vector2>();
		for (final Vector2 point : pPoints) {
			if (points.isEmpty() || points.get(points.size() - 1).dst(point) > 0.5f) {
				points.add(point);
			}
		}
		boolean closed = pClosed;
		if (closed && points.size() > 1 && points.get(0).dst(points.get(points.size() - 1)) <= 0.5f) {
			points.remove(points.size() - 1);
		}
		if (points.size() < 2) {
			return;
		}
		if (points.size() < 3) {
			// A loop needs at least three vertices.
			closed = false;
		}

		final float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		final Vector2[] vertices = new Vector2[points.size()];
		for (int i = 0; i < vertices.length; i++) {
			vertices[i] = new Vector2(points.get(i).x / ratio, points.get(i).y / ratio);
		}

		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.StaticBody;
		final Body body = this.mSVGDoc.mPhysicsWorld.createBody(bodyDef);
		final ChainShape chain = new ChainShape();
		if (closed) {
			chain.createLoop(vertices);
		} else {
			chain.createChain(vertices);
		}
		this.mFixtureDef.shape = chain;
		body.createFixture(this.mFixtureDef);
		this.mFixtureDef.shape = null;
		chain.dispose();
		this.mSVGDoc.addBody(body);

		final float lineWidth = pAttributes.getValue("stroke-width") != null
				? this.getFloat(pAttributes, "stroke-width") : LINE_WIDTH_DEFAULT;
		final float[] color = this.parseColor(pAttributes.getValue("stroke"));
		final int segments = closed ? points.size() : points.size() - 1;
		for (int i = 0; i < segments; i++) {
			final Vector2 a = points.get(i);
			final Vector2 b = points.get((i + 1) % points.size());
			final Line line = new Line(a.x, a.y, b.x, b.y, lineWidth, this.mVertexBufferObjectManager);
			line.setColor(color[0], color[1], color[2]);
			this.mSVGDoc.addElement(line);
		}
	}

	private List<Float> parseNumbers(final String pValue) throws SAXException {
		final List<Float> numbers = new ArrayList<Float>();
		if (pValue == null) {
			return numbers;
		}
		final Matcher matcher = TOKEN.matcher(pValue);
		while (matcher.find()) {
			final String token = matcher.group();
			if (Character.isLetter(token.charAt(0))) {
				throw new SAXException("Unexpected '" + token + "' in points");
			}
			numbers.add(Float.parseFloat(token));
		}
		return numbers;
	}

	private float number(final List<String> pTokens, final int pIndex) throws SAXException {
		if (pIndex >= pTokens.size() || Character.isLetter(pTokens.get(pIndex).charAt(0))) {
			throw new SAXException("Missing coordinate in path data");
		}
		return Float.parseFloat(pTokens.get(pIndex));
	}

	private float getFloat(final Attributes pAttributes, final String pName) throws SAXException {
		final String value = pAttributes.getValue(pName);
		try {
			return Float.parseFloat(value.trim().replace("px", ""));
		} catch (final RuntimeException e) {
			throw new SAXException("Bad number in attribute " + pName + ": " + value);
		}
	}

	/** "#rrggbb" or "#rgb" to r, g, b in 0..1; anything else gives the default earth brown. */
	private float[] parseColor(final String pValue) {
		if (pValue != null && pValue.startsWith("#")) {
			String hex = pValue.substring(1);
			if (hex.length() == 3) {
				hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1)
						+ hex.charAt(2) + hex.charAt(2);
			}
			if (hex.length() == 6) {
				try {
					final int rgb = Integer.parseInt(hex, 16);
					return new float[] { ((rgb >> 16) & 0xFF) / 255f, ((rgb >> 8) & 0xFF) / 255f,
							(rgb & 0xFF) / 255f };
				} catch (final NumberFormatException e) {
				}
			}
		}
		return new float[] { 0.36f, 0.25f, 0.13f };
	}
}
