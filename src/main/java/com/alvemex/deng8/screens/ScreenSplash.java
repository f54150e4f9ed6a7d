/*
 * Shows a full-screen splash image, then hands off to the next screen. show() creates the batch,
 * the sprite and the tween manager, and asks MyTweenAction to play a flash on the sprite whose
 * callback calls game.nextScreen. render() draws the sprite and then advances the tweens by delta,
 * so the callback fires from inside render(). hide() disposes the texture and batch, so show() has
 * to run again before another render().
 */
package com.alvemex.deng8.screens;

import MelmeRex.LG;

import SellaNia.MyTweenAction;
import SellaNia.SpriteAccessor;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.alvemex.deng8.G;
import com.alvemex.deng8.V;

public class ScreenSplash implements Screen {


	private final static String tag = "ScreenSplash";
	private static void log(String m) {LG.s(tag, m);}
	
	private G game;
	
	private TweenManager tweenMan;
	private SpriteBatch sb;
	
	private Texture tSplash;
	private Sprite spSplash;
	
	private static int renderCount = 0; 

	private int screenW, screenH;
	
	public ScreenSplash(G game){
		this.game = game;
	}
	

	@Override
	public void show() {
		log("show()--------------------------------------");
		screenW = Gdx.graphics.getWidth();
		screenH = Gdx.graphics.getHeight();

		sb = new SpriteBatch();
		
		tSplash = new Texture("img/splash.png");
		tSplash.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		spSplash = new Sprite(tSplash);
		// Stretched to the screen size regardless of the image's aspect ratio; resize() repeats
		// this for new sizes.
		spSplash.setSize(screenW, screenH);

		tweenMan = new TweenManager();
		// The accessor must be registered before the tween that animates spSplash is built.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());

		TweenCallback tcb = new TweenCallback(){
			public void onEvent(int type,BaseTween<?> source){
				game.nextScreen(V.screenNames.splash, V.screenNames.splash);
			}
		};
		MyTweenAction.flashOnceThenStartNewScreen(tweenMan,spSplash,0.5f,0.5f,tcb);
		// A tiny first step starts the tween right away, before the first render() draws the
		// sprite.
		tweenMan.update(Float.MIN_VALUE);

	}

	@Override
	public void render(float delta) {
		LG.glc();

		sb.begin();
		spSplash.draw(sb);
		sb.end();
		tweenMan.update(delta);

	}

	@Override
	public void resize(int width, int height) {
		spSplash.setSize(width,height);
	}

	@Override
	public void hide() {
		log("hide()--------------------------------------");
		dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		log("dispose()  * * * * * * * * * * * * * * * * ");
		tSplash.dispose();
		sb.dispose();
	}

}
