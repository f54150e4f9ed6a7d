/*
 * Holds a static array named losing with two short lines of text.
 */
package com.alvemex.deng8;

public class DengSay {

	public static String[] losing = {
		"This game is fun, but I drank too many cards."
		, "Ok, I drink."
	} ; 
}
