/*
 * Declares three operations for an implementation to supply: a default language, font loading by
 * name, language and size, and varargs string formatting.
 */
package com.alvemex.deng8;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public interface PlatformResolver {

	public String getDefaultLanguage();
	public BitmapFont loadFont(String fontName, String language, int size) ;
	public String format(String s, Object... args) ;
}
