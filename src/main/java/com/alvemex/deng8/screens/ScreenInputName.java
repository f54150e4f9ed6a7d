/*
 * Lets the player type the name shown for them and saves it. show() draws a background and a
 * nine-patch panel near the top that holds a title image, a text field prefilled with the stored
 * name, thin border strips and an OK image. The OK image and the Android back key both call
 * okButtonPressed. It trims the text, uses "Me" when blank, cuts it to 24 characters, stores it
 * with an is-set flag, flushes, and moves to the next screen. hide() disposes the screen's
 * resources.
 */
package com.alvemex.deng8.screens;

import MelmeRex.LG;
import MelmeRex.LGen;
import MelmeRex.LRen;
import MelmeRex.LS;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.alvemex.deng8.B9PatchSettingsSection;
import com.alvemex.deng8.G;
import com.alvemex.deng8.V;

import java.util.HashMap;

public class ScreenInputName implements Screen {
	private final static String tag = "ScreenInputName";
	private static void logMessage(String msg) {
		LG.s(tag, msg);
	}

	// pixel value
	private int screenW, screenH;

	/**
	 * Read only in okButtonPressed, where it is passed as the last argument of game.nextScreen.
	 */
	public static V.screenNames fromFromScreen;	// 来自哪一个屏,innerClass回到屏幕用到
	/**
	 * These statics are replaced on each show() and passed to game.nextScreen.
	 */
	private static Image imBigScreenGrey;		// 大灰
	private static Label labLoading;
	private G game;
	public ScreenInputName(G game) {this.game = game;}
	private Stage stage;

	@Override
	public void show() {
		if(V.showLmGenerally) logMessage(V.lmShow);
		// Here BACK means OK, so leaving by the back key also saves the name.
		stage = new Stage(){
			@Override
			public boolean keyDown(int keyCode) {
				if (keyCode == Input.Keys.BACK) {
					okButtonPressed();	// 返回=确定
				}
				return super.keyDown(keyCode);
			}
		};
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);	// 安卓里按住返回按钮触发钩子，重载上面的keyDown

		screenW = Gdx.graphics.getWidth();
		screenH = Gdx.graphics.getHeight();
		// Holds the style names that LS.TF reads to build the text field style.
		HashMap<String,String> ham = new HashMap<>();

		tex_BG = new Texture(V.detImagePath("screen_background", false));
		Image imBG = LGen.genCenteredImage(screenW, screenH, 0, 0, tex_BG, 0, Texture.TextureFilter.Linear);
		LRen.resizeBackgroundImageUpIfNeeded(imBG, screenW, screenH);
		stage.addActor(imBG);

		// 九宫格
		B9PatchSettingsSection b9p = B9PatchSettingsSection.getInstance();
		// The OK image is created first because its height sets the panel height: a 60-pixel
		// button gives sec1H 120.
		Image imbOK = LGen.genImage(G.generalButtonSkin.getRegion("ok_narrow"), true);	//用作定,参考脐部
		int secW = screenW, secBgW = (int) (screenW * 0.96f); 	// 积木块box
		int sec1H = (int) (imbOK.getHeight() * 2);

		int secPaddingLeft = (int) (secW * 0.03f);
		// set
		Image secBg = new Image(b9p); secBg.setWidth(secBgW); secBg.setHeight(sec1H);
		secBg.setX(screenW/2 - secBgW/2);
		Group sec1 = new Group(); sec1.setWidth(secW); sec1.setHeight(sec1H);
		// With screenH 800 and sec1H 120, Y is 612, so 10% of the free height sits above the
		// panel.
		sec1.setY(((screenH - sec1H) * 0.9f));
		stage.addActor(sec1);
		sec1.addActor(secBg);

		String regionWordYourName="your_name_"+V.detLangExt("your_name");
		// tuiMssi is always true, so the empty Image below is always replaced by the region image.
		boolean tuiMssi = true;

		// 主名称
		Image imPlayerNameSubT = new Image();
		if (tuiMssi){
			skin_Text = LGen.genSkin("img_word/word_settings_ss"+ LG.getMSSI()+".pack");
			imPlayerNameSubT = LGen.genImage(skin_Text.getRegion(regionWordYourName), true);
		}
		imPlayerNameSubT.setColor(LGen.genColorFromHexString("FFa9fff8"));
		imPlayerNameSubT.setX(secPaddingLeft);
		imPlayerNameSubT.setY(sec1H/2 - imPlayerNameSubT.getHeight()/2);//vertical Center
		sec1.addActor(imPlayerNameSubT);

		// 脐
		imbOK.setX(secW - imbOK.getWidth() - secPaddingLeft);
		imbOK.setY(sec1H/2 - imbOK.getHeight()/2);		//vertical Center
		sec1.addActor(imbOK);




		// 输入框
		String existingName = game.getPR().getString(V.pkPlayerScreenName);
		bmf_NameInput = LGen.genBMF("chumbly_brk_white_outlined_"+V.getGenericTextSize("large"), false, null);
		ham.put("fontColor", "white");
		ham.put("messageFontColor","gray");ham.put("tiledBackground", "transgrey10");
		ham.put("cursor", "green_blue_2px");
		TextField.TextFieldStyle tfs = LS.TF(G.generalSkin, bmf_NameInput, ham);

		nameInput = new TextField(existingName,tfs);
		nameInput.setWidth(screenW * 0.3f);
		nameInput.setX(secW /2 - nameInput.getWidth()/2);	// 水平居中
		nameInput.setY(sec1H /2 - nameInput.getHeight()/2);	// 垂直居中
		sec1.addActor(nameInput);

		// 输入框边线
		int w = 2;
		Image	bl = new Image(G.generalSkin.getRegion("transgrey30")), // 灰
				bt = new Image(G.generalSkin.getRegion("transgrey30")),
				br = new Image(G.generalSkin.getRegion("transwhite20")),
				bb = new Image(G.generalSkin.getRegion("transwhite20"));    // 白
		bl.setWidth(w); bl.setHeight(nameInput.getHeight() + w);
		bl.setX(nameInput.getX()-w);bl.setY(nameInput.getY() -w);
		sec1.addActor(bl);
		bt.setWidth(nameInput.getWidth() + 4); bt.setHeight(w);
		bt.setX(nameInput.getX()-w);bt.setY(nameInput.getY() +nameInput.getHeight());
		sec1.addActor(bt);
		br.setWidth(w); br.setHeight(nameInput.getHeight() + w);
		br.setX(nameInput.getX()+nameInput.getWidth());br.setY(nameInput.getY() -w);
		sec1.addActor(br);
		bb.setWidth(nameInput.getWidth()); bb.setHeight(w);
		bb.setX(nameInput.getX());bb.setY(nameInput.getY() - w);
		sec1.addActor(bb);




		ClickListener buttonHandler = new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (event.getListenerActor() == imbOK) {
					okButtonPressed();
				}
			}
		};
		imbOK.addListener(buttonHandler);

		// The grey overlay and loading label are added last, so they draw above everything else
		// when game.nextScreen uses them.
		imBigScreenGrey = LGen.genBigScreen(G.tidBigScreenGrey, screenW, screenH);
		stage.addActor(imBigScreenGrey);

		// 2.Loading...
		labLoading = new Label(G.wordLoading,G.lsloading);
		labLoading.setVisible(false);		//当下是不可见的!
		LRen.putActorAtCenterOfScreen(labLoading,screenW,screenH);
		stage.addActor(labLoading);

		// for Javascript
		if(G.isJS) {
			Timer.schedule(new Timer.Task() {
							   @Override
							   public void run() {
								   game.goToSettings();
							   } }, G.jsWaitTime );
		}
	}

	private Skin skin_Text;
	private Texture tex_BG;
	private BitmapFont bmf_NameInput;
	private TextField nameInput;


	/**
	 * For example, "  Al  " is saved as "Al", "   " as "Me", and a 30-character name as its first
	 * 24 chars.
	 */
	private void okButtonPressed() {

		String name="";
		// 确定时，考虑2种情况，为空与否
		if(nameInput.getText().trim().equals("")) {
			// 如果空，取值'Me'
			name = "Me";
		}else{name = nameInput.getText().trim();}

		String newName=name;
		// 如果过长，骤截取
		if(name.length()>24) {newName = name.substring(0,24);}

		// The is-set flag is stored alongside the name, and the flush saves both before the screen
		// changes.
		game.getPR().putString(V.pkPlayerScreenName,  newName);
		game.getPR().putBoolean(V.pkPlayerScreenNameIsSet,   true);
		game.getPR().flush();

		game.nextScreen(imBigScreenGrey, labLoading,
				null, V.screenNames.inputName, fromFromScreen);
	}


	@Override
	public void render(float delta) {
		LG.glc();
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
		if(V.showLmHide) logMessage(V.lmHide);
		dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/**
	 * The field checks guard resources that may never have been created, but stage has no check,
	 * so dispose assumes show() has run.
	 */
	@Override
	public void dispose() {
		if(V.showLmDispose) logMessage(V.lmDispose);
		if(skin_Text !=null) skin_Text.dispose();
		if(tex_BG !=null) tex_BG.dispose();
		if(bmf_NameInput !=null) bmf_NameInput.dispose();
		stage.dispose();
	}
}
