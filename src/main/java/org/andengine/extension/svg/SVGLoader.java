/*
 * Parses SVG XML into an SVGDoc, either from an app asset opened through the document's context or
 * from any input stream, using a SAX reader with SVGParser as the content handler. loadFromAsset
 * opens and closes the asset and delegates to load, which leaves closing its stream to the caller.
 * The vertex buffer object manager is kept in a static field, so each new loader replaces the one
 * that every loader passes to SVGParser.
 */
package org.andengine.extension.svg;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.extension.svg.util.exception.SVGLoadException;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class SVGLoader {
	// ===========================================================
	// Fields
	// ===========================================================

	final SVGDoc mSVGDoc;
	/**
	 * Static and overwritten by each constructor, so all instances share the most recently
	 * supplied manager.
	 */
	public static VertexBufferObjectManager mVertexBufferObjectManager;

	// ===========================================================
	// Constructors
	// ===========================================================

	public SVGLoader(final SVGDoc pSVGDoc,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this.mSVGDoc = pSVGDoc;
		SVGLoader.mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void loadFromAsset(final String pAssetPath) throws SVGLoadException {
		// An IOException from opening the asset is rethrown with the asset path. Failures inside
		// load propagate unchanged. The asset is closed either way.
		try (InputStream in = this.mSVGDoc.mContext.getAssets().open(pAssetPath)) {
			this.load(in);
		} catch (final IOException e) {
			Log.v("", "n Could not load SVG File from asset: ");
			throw new SVGLoadException("Could not load SVG File from asset: "
					+ pAssetPath, e);
		}
	}

	public void load(final InputStream pInputStream) throws SVGLoadException {
		try {
			// A new factory, parser and reader are built on every call, so no parser state carries
			// over between loads.
			final SAXParserFactory spf = SAXParserFactory.newInstance();
			final SAXParser sp = spf.newSAXParser();
			final XMLReader xr = sp.getXMLReader();
			final SVGParser svgParser = new SVGParser(this.mSVGDoc,
					mVertexBufferObjectManager);

			xr.setContentHandler(svgParser);
			// External entities are never fetched; they resolve to empty content.
			xr.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(final String pPublicId, final String pSystemId) {
					return new InputSource(new StringReader(""));
				}
			});
			// Wraps the caller's stream in a buffer; parse returns only after the whole document
			// has gone through SVGParser, or throws.
			xr.parse(new InputSource(new BufferedInputStream(pInputStream)));
		} catch (final SAXException e) {
			Log.v("", "n Could not load SVG File from asset: 2");
			throw new SVGLoadException(e);
		} catch (final ParserConfigurationException e) {
		} catch (final IOException e) {
			Log.v("", "n Could not load SVG File from asset: 3");
			throw new SVGLoadException(e);
		} catch (final Exception e) {
			Log.v("", "n Could not load SVG File from asset: 4");
			throw new SVGLoadException(e);
		}
	}

}
