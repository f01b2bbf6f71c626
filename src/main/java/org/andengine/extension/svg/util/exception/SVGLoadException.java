package org.andengine.extension.svg.util.exception;

/**
 * Checked exception thrown by SVGLoader when a level file cannot be opened or parsed.
 */
public class SVGLoadException extends Exception {

	private static final long serialVersionUID = 1L;

	public SVGLoadException(final String pMessage, final Throwable pThrowable) {
		super(pMessage, pThrowable);
	}

	public SVGLoadException(final Throwable pThrowable) {
		super(pThrowable);
	}
}
