/*
 * Minimal libGDX application adapter with empty create and render callbacks and a few instance and
 * static fields.
 */
package com.alvemex.deng8;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Deng88 extends ApplicationAdapter {
	
	SpriteBatch batch;
	Texture img;
	
	private int num =0;
	private int num2 = 1;
	
	private static String text = "ttt";
	private static String label = " s ";
	
	private static boolean flag = false;
	
	@Override
	public void create () {
	}

	@Override
	public void render () {

	}
}
