/*
 * Builds and runs a settings screen on a scene2d Stage. show() sets the layout switches, loads
 * textures and preferences, and computes sizes. It then lets topIni lay out the sections, adds a
 * grey overlay and loading label, and wires click listeners. Clicks do one of three things: move
 * to another screen through game.nextScreen, switch language through changeLanguage, or toggle
 * full-screen scoring-method and all-the-cards images, with their close buttons, over the grey
 * overlay. Every show() rebuilds the stage and textures, and hide() cancels the optional timed
 * task and disposes them, so show() must run again before render().
 */
package com.alvemex.deng8.screens;

import DorreTro.NM;
import DorreTro.SSM;

import WelteRia.ScreenSettingsDengLike;

import MelmeRex.LG;
import MelmeRex.LGen;
import MelmeRex.LRen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.alvemex.deng8.B9PatchSettingsSection;
import com.alvemex.deng8.ChoosaRen;
import com.alvemex.deng8.G;
import com.alvemex.deng8.V;

public class ScreenSettings extends ScreenSettingsDengLike {
	private final static String tag = "ScreenSettings";
	private static void log(String m) {LG.s(tag, m);}


	private G game;
	public ScreenSettings(G g) {
		game = g;
	}


	// 在 show() 初始化
	Texture tex_scoringMethod_eng, tex_scoringMethod_cht, tex_scoringMethod_chs,  tex_allTheCards;
	/**
	 * Hidden overlay images centred on the screen; the two imb images act as close buttons placed
	 * at the top-right corner of the overlay they belong to.
	 */
	Image imScoringMethod_eng, imScoringMethod_cht, imScoringMethod_chs, imAllTheCards, imbScoringMethod_xButton, imbAllTheCards_xButton;
	Texture tex_xButton_scoring_method;

	/**
	 * Static so the static showLoadingMessage() can reach the grey overlay and label; show()
	 * replaces all three on each call.
	 */
	private static Image imBigScreenGrey;
	private static Label labLoading;
	/**
	 * Set only when G.isJS is true; hide() cancels it so the timed screen change cannot fire after
	 * this screen is left.
	 */
	private static Timer.Task jsTask;



	@Override
	public void render(float delta) {
		LG.glc();

		// act() runs actor actions for the elapsed time before draw() paints actors in child
		// order, so actors added later or raised with toFront() appear on top.
		stage.act(delta);
		stage.draw();
	}



	@Override
	public void resize(int width, int height) {
	}


	@Override
	public void show() {
		// 在這裡初始化場景變數
		if(V.showLmGenerally) {
			log(V.lmShow);
		}

		// Makes dispose() also call ChoosaRen.dispose().
		useChoosaRen=true;

		// 用這個開關來決定編輯角色設定使用 button 或使用 preview image。
		goToEditSelfAvatarUsesButton=false;

		// 設定參數後就可以開始正式初始化
		bmf_SelfName= LGen.genBMF("chumbly_brk_white_outlined_"+V.getGenericTextSize("large"),false,null);

		// new stage
		// A new Stage is made on every show(), because hide() disposes the old one through
		// dispose().
		stage = new Stage();
		// Routing input to the new stage is what lets the click listeners added below receive
		// touches.
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);// 捕獲 Android 系統上的返回鍵
		mssi= LG.getMSSI();
		lang= G.lang;


		screenW = Gdx.graphics.getWidth();
		screenH = Gdx.graphics.getHeight();
		// Top margin is 2% of the screen height, e.g. 1920 px gives 38 after the int cast.
		secMarginTop= (int) (screenH*0.02f); // 頁面上方留白

		// general book keep
		hasTopBar= false;
		hasGameName= true;
		hasEditName= true;
		hasEditSelfPic= true;
		hasEditOppo= false;
		hasEditLang= true;
		editNameUseTable= false;
		tuiScaled= false;
		tuiMssi= true;
		// Must follow the assignment of lang above, because the language region word is built from
		// it, and must come before the path strings below that use the region words.
		setRegionWord();
		regionWordTraditionalChinese= "traditional_chinese";
		regionWordSimplifiedChinese= "simplified_chinese";
		regionWordEnglish= "english_eng";
		pathWordYourName= "img_word/"+regionWordYourName+".png";
		pathWordYourPic= "img_word/"+regionWordYourPic+".png";
		pathWordLanguage= "img_word/"+regionWordPickLanguage+".png";
		pathWordTraditionalChinese= "img_word/"+regionWordTraditionalChinese+".png";
		pathWordSimplifiedChinese= "img_word/"+regionWordSimplifiedChinese+".png";
		pathWordEnglish= "img_word/"+regionWordEnglish+".png";

		// some image
		if(tuiMssi) {
			// The pack name includes the LG.getMSSI() value, so a different pack file is loaded
			// per value.
			skin_Text= LGen.genSkin("img_word/word_settings_ss"+mssi+".pack");
		}
		if(hasGameName) {
			tex_GameNameEng= LGen.genTexture("img_word/word_game_name_eng_ss"+mssi+".png", TextureFilter.Linear);
			tex_GameNameCh = LGen.genTexture("img_word/word_game_name_ch_ss"+mssi+".png", TextureFilter.Linear);
		}

		//// 點擊 show scoring method 後跳出的 image
		tex_scoringMethod_eng = new Texture("img_scoring_method/scoring_method_eng_ss"+LG.getMSSI()+".png");
		imScoringMethod_eng = LGen.genImage(tex_scoringMethod_eng,Texture.TextureFilter.Linear);
		tex_scoringMethod_cht = new Texture("img_scoring_method/scoring_method_cht_ss"+LG.getMSSI()+".png");
		imScoringMethod_cht = LGen.genImage(tex_scoringMethod_cht,Texture.TextureFilter.Linear);
		tex_scoringMethod_chs = new Texture("img_scoring_method/scoring_method_chs_ss"+LG.getMSSI()+".png");
		imScoringMethod_chs = LGen.genImage(tex_scoringMethod_chs,Texture.TextureFilter.Linear);
		LRen.putActorAtCenterOfScreen(imScoringMethod_eng, screenW, screenH);
		stage.addActor(imScoringMethod_eng);
		imScoringMethod_eng.setVisible(false);
		LRen.putActorAtCenterOfScreen(imScoringMethod_cht, screenW, screenH);
		stage.addActor(imScoringMethod_cht);
		imScoringMethod_cht.setVisible(false);
		LRen.putActorAtCenterOfScreen(imScoringMethod_chs, screenW, screenH);
		stage.addActor(imScoringMethod_chs);
		imScoringMethod_chs.setVisible(false);

		// imbScoringMethod_xButton
		tex_xButton_scoring_method = new Texture(V.detImagePath("x button",false));
		imbScoringMethod_xButton = LGen.genImage(tex_xButton_scoring_method, TextureFilter.Linear);
		// Right edge of the image minus half the button width: with image x 100, width 400 and a
		// 60-wide button, x is 470, so the button straddles the edge at 500. The Y line does the
		// same on the top edge. The position is taken from the English image only.
		imbScoringMethod_xButton.setX( imScoringMethod_eng.getX() + (imScoringMethod_eng.getWidth()-(imbScoringMethod_xButton.getWidth()/2)) ); // 這是在於右上角。
		imbScoringMethod_xButton.setY( imScoringMethod_eng.getY() + (imScoringMethod_eng.getHeight()-(imbScoringMethod_xButton.getHeight()/2)) );
		stage.addActor(imbScoringMethod_xButton);
		imbScoringMethod_xButton.setVisible(false);


		//////////////////////// all_the_cards_ss
		tex_allTheCards = new Texture("img/all_the_cards_ss"+LG.getMSSI()+".png");
		imAllTheCards = LGen.genImage(tex_allTheCards,Texture.TextureFilter.Linear);
		LRen.putActorAtCenterOfScreen(imAllTheCards, screenW, screenH);
		stage.addActor(imAllTheCards);
		imAllTheCards.setVisible(false);

		// imbAllTheCards_xButton
		imbAllTheCards_xButton = LGen.genImage(tex_xButton_scoring_method, TextureFilter.Linear);
		imbAllTheCards_xButton.setX( imAllTheCards.getX() + (imAllTheCards.getWidth()-(imbAllTheCards_xButton.getWidth()/2)) ); // 這是在於右上角。
		imbAllTheCards_xButton.setY( imAllTheCards.getY() + (imAllTheCards.getHeight()-(imbAllTheCards_xButton.getHeight()/2)) );
		stage.addActor(imbAllTheCards_xButton);
		imbAllTheCards_xButton.setVisible(false);



		// imBG
		tex_BG = new Texture(V.detImagePath("screen_background",false));
		imBG=LGen.genCenteredImage(screenW, screenH, 0, 0, tex_BG, 0, TextureFilter.Linear);
		LRen.resizeBackgroundImageUpIfNeeded(imBG,screenW,screenH);
		stage.addActor(imBG);

		// back btn
		imbBack = LGen.genImage(G.generalButtonSkin.getRegion("back_home_narrow"),false);
		if(G.generalBus){
			// Scale factor is screenH*0.06 over the current height, e.g. a 120 px image on a 1000
			// px screen gets 0.5, aiming at a height of 6% of the screen.
			imbBack= LRen.setSizeUsingScale(imbBack, screenH*0.06f/imbBack.getHeight());
		}
		if(hasTopBar) {
			// new topBar
			topBar = new Table();
			topBar.setWidth(screenW);
			topBarH= (int) (imbBack.getHeight() *1.4f);
			topBar.setHeight(topBarH);
			topBar.left();
			topBar.addActor(imbBack);
			topBar.setY(screenH - topBar.getHeight()); // 放在螢幕正上方。
			stage.addActor(topBar);
			imbBack.setY((topBar.getHeight()/2)-(imbBack.getHeight()/2));
		}
			// Runs whether or not there is a top bar. The left margin is 14% of the button height,
			// and the stored Y keeps the same gap under the top edge, e.g. height 60 on a 1000 px
			// screen gives X 8.4 and Y 931.
			imbBack.setX(imbBack.getHeight() *0.14f);
			imbBackYWhenThereIsNoTopBar= (int) (screenH- (imbBack.getHeight() + (imbBack.getHeight()*0.14f)));




		// 創造主畫面
		mat = new Table();
		mat.setWidth(screenW);
		// With no top bar the main table takes the full screen height.
		if(hasTopBar) {
			mat.setHeight(screenH-topBarH);
		}else {
			mat.setHeight(screenH);
		}
		stage.addActor(mat);


		maH = (int) mat.getHeight();
		maW = (int) mat.getWidth();
		wideSecW= (int) (maW*0.96f);

		// imbEditPlayerScreenName
		imbEditPlayerScreenName= LGen.genImage(G.generalButtonSkin.getRegion("edit"),true);

		// imbEditOppo
		imbEditOppos= LGen.genImage(G.generalButtonSkin.getRegion("edit"),true);

		// imbEditSelfAvatar
		if(goToEditSelfAvatarUsesButton) {
			imbEditSelfAvatar = LGen.genImage(G.generalButtonSkin.getRegion("edit"), true);
		}

		// colors for subtitles and language buttons
		colorSubt= LGen.genColorFromHexString("FFa9fff8");
		colorLangBnActive= Color.WHITE;
		colorLangBnInactive= LGen.genColorFromHexString("4Affffff");

		// basic constant
		editBnW= (int) imbEditPlayerScreenName.getWidth();
		editBnH= (int) imbEditPlayerScreenName.getHeight();
		// Section sizes derive from the edit button, e.g. a 100 px high button gives padding 24,
		// sec1H 140, and subtitle and language-button height 47.
		secPaddingHorizontal= (int) (editBnH*0.24f);
		sec1H= (int) (imbEditPlayerScreenName.getHeight()*1.4f);
		// The second and third sections each take 30% of the main table height.
		sec2H= (int) (maH*0.3f);
		sec3H= (int) (maH*0.3f);
		subtH= (int) (sec1H*0.34f); 
		languageBnH= subtH;
			this.textScale= V.getTextScale();
			b9p=B9PatchSettingsSection.getInstance();

		// stuff
		// The name and avatar prefs default to an empty string, but the opponent list is read with
		// no default.
		playerName= game.getPR().getString(V.pkPlayerScreenName,"");
		chosenSelfAvaNip= game.getPR().getString(V.pkChosenSelfAvatarNip,"");
		chosenOppos_= SSM.convertStringToArrayList(game.getPR().getString(V.pkChosenOppoNip));
		lsSubTitle= new LabelStyle( bmf_SelfName, colorSubt );
		lsPlayerName= new LabelStyle( bmf_SelfName, Color.WHITE );


		////////////////////////
		// top ini
		////////////////////////
		topIni(stage);


		// Added after the sections so that, when visible, it covers them; the loading label is
		// added after it so it stays on top.
		imBigScreenGrey = LGen.genBigScreen(G.tidBigScreenGrey, screenW, screenH);
		stage.addActor(imBigScreenGrey);
		labLoading= new Label(G.wordLoading, G.lsloading);
		labLoading.setVisible(false);
		LRen.putActorAtCenterOfScreen(labLoading, screenW, screenH);
		stage.addActor(labLoading);
		
		
		////////////////////////
		// listener
		////////////////////////
		imbBack.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Passes null as the fourth argument, while the edit buttons below pass
				// V.screenNames.settings there.
				game.nextScreen(imBigScreenGrey, labLoading, V.screenNames.mm, null, null);
			}
		});
		if(hasEditName) {
			imbEditPlayerScreenName.addListener( new ClickListener()
				{public void clicked(
					InputEvent
					event,float x, float y
				)
			{
				game.nextScreen(
				                   imBigScreenGrey
				                   ,labLoading
				                   ,V.screenNames.inputName
				                   ,V.screenNames.settings
				                   ,null
			                   );
			}}
			);
		}

		if(hasEditSelfPic) {
			if(goToEditSelfAvatarUsesButton){
				imbEditSelfAvatar.addListener(new ClickListener() {
					public void clicked(InputEvent event, float x, float y) {
						game.nextScreen(
							imBigScreenGrey
							, labLoading
							,V.screenNames.chooseAvatarSelf
							,V.screenNames.settings
							,null
						);
					}
				});
			}else{
				// With the button switch off, the avatar preview itself is the click target.
				selfAvatar.addListener(new ClickListener() {
					public void clicked(InputEvent event, float x, float y) {
						game.nextScreen(
							imBigScreenGrey
							, labLoading
							,V.screenNames.chooseAvatarSelf
							,V.screenNames.settings
							,null
						);
					}
				});
			}
		}
		if(hasEditOppo) {
			imbEditOppos.addListener( new ClickListener()
				{public void clicked(InputEvent event,float x, float y)
			{
				game.nextScreen(imBigScreenGrey
					,labLoading
					, V.screenNames.chooseAvatarOppo
					, V.screenNames.settings
					, null
					);
			}}
			);
		}

		// 語言按鈕的反應模式完全一樣，只是傳入不同的字串，讓 changeLanguage 決定要做什麼動作而已
		if(hasEditLang) {
			imbTraditionalChinese.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					changeLanguage("cht");
				}
			});
			imbSimplifiedChinese.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					changeLanguage("chs");
				}
			});
			imbEnglish.addListener( new ClickListener()
				{public void clicked(InputEvent event,float x, float y)
			{
				changeLanguage("eng");
			}}
			);
		}

		imbShowScoringMethod_eng.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				showScoringMethod();
			}
		});
		imbShowScoringMethod_ch.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				showScoringMethod();
			}
		});
		imbShowAllTheCards.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				showAllTheCards();
			}
		});

		imbScoringMethod_xButton.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				hideScoringMethod();
			}
		});
		imbAllTheCards_xButton.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				hideAllTheCards();
			}
		});


		if(G.isJS) {
			// The delay is G.jsWaitTime seconds; the task picks the self or opponent avatar screen
			// by NM.chance(1,2).
			jsTask = Timer.schedule(new Timer.Task() {
				@Override
				public void run() {
					if (NM.chance(1,2)) {
						game.goToChooseAvatar("self", V.screenNames.settings);
					} else {
						game.goToChooseAvatar("oppo", V.screenNames.settings);
					}
				}
			}, G.jsWaitTime);
		}
	}

	/**
	 * Chooses the image by G.lang: eng and cht have their own images, and any other value falls
	 * through to the chs image. The grey overlay is shown first, then the image and the close
	 * button are raised in that order, so the button sits above the image.
	 */
	private void showScoringMethod() {
		Image im;
		if(G.lang.equals("eng")){
			im= imScoringMethod_eng;
		}else if(G.lang.equals("cht")){
			im= imScoringMethod_cht;
		}else {
			im= imScoringMethod_chs;
		}
		imBigScreenGrey.setVisible(true);
		im.setVisible(true);
		im.toFront();
		imbScoringMethod_xButton.setVisible(true);
		imbScoringMethod_xButton.toFront();
	}

	/**
	 * Picks the image by the same rule as showScoringMethod(), so it hides the one that was shown
	 * as long as G.lang has not changed between the two calls.
	 */
	private void hideScoringMethod() {
		Image im;
		if(G.lang.equals("eng")){
			im= imScoringMethod_eng;
		}else if(G.lang.equals("cht")){
			im= imScoringMethod_cht;
		}else {
			im= imScoringMethod_chs;
		}
		imBigScreenGrey.setVisible(false);
		im.setVisible(false);
		imbScoringMethod_xButton.setVisible(false);
	}

	/**
	 * Same sequence as showScoringMethod(), but with one image for every language.
	 */
	private void showAllTheCards() {
		imBigScreenGrey.setVisible(true);
		imAllTheCards.setVisible(true);
		imAllTheCards.toFront();
		imbAllTheCards_xButton.setVisible(true);
		imbAllTheCards_xButton.toFront();
	}

	private void hideAllTheCards() {
		imBigScreenGrey.setVisible(false);
		imAllTheCards.setVisible(false);
		imbAllTheCards_xButton.setVisible(false);
	}

	/**
	 * Writes the static region-word fields; the language word comes from lang, while the name and
	 * picture words come from V.detLangExt.
	 */
	private static void setRegionWord(){
		regionWordYourName= "your_name_"+V.detLangExt("your_name");
		regionWordYourPic= "your_pic_"+V.detLangExt("your_pic");
		regionWordPickLanguage= "language_"+lang;
	}


	/**
	 * Order matters: the game language and lang are set first, so setRegionWord() and the subtitle
	 * images read the new value. Both game-name images are removed before the matching one is
	 * re-added, so secGameName holds only one of them; remove() on an actor with no parent just
	 * returns false.
	 */
	private void changeLanguage(String newLang){
		game.setLang(newLang);
		lang= newLang;
		setRegionWord();
		makeLanguageButtonActive(newLang);
		setSubtWordImage();
		imGameNameCh.remove();
		imGameNameEng.remove();
		if(newLang.equals("eng")) {
			secGameName.addActor(imGameNameEng);
			setImGameNamePosition(false);
		}else {
			secGameName.addActor(imGameNameCh);
			setImGameNamePosition(true);
		}
		changeScoringMethodRelatedLanguageThings(newLang);
	}


	/**
	 * Raising the overlay before the label leaves the label drawn above it.
	 */
	protected static void showLoadingMessage() {
		// 這裡要切換到灰色背景
		imBigScreenGrey.setVisible(true);
		imBigScreenGrey.toFront();
		labLoading.toFront();
		labLoading.setVisible(true);
	}

	
	
	@Override
	public void hide() {
		// 在這裡釋放這個場景的變數
		if(V.showLmHide) {
			log(V.lmHide);
		}
		// jsTask is null when no timed task was scheduled.
		if (jsTask != null) jsTask.cancel();
		// Everything is freed here, so this screen can be used again only after a fresh show().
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
		if(V.showLmDispose) {
			log(V.lmDispose);
		}
		if(tex_scoringMethod_eng!=null){
			tex_scoringMethod_eng.dispose();
		}
		if(tex_scoringMethod_cht!=null){
			tex_scoringMethod_cht.dispose();
		}
		if(tex_scoringMethod_chs!=null){
			tex_scoringMethod_chs.dispose();
		}
		if(tex_allTheCards!=null){
			tex_allTheCards.dispose();
		}
		// The close-button texture shared by both close images is freed here alone.
		if(tex_xButton_scoring_method!=null){
			tex_xButton_scoring_method.dispose();
		}
		topDispose();
		stage.dispose();
		if(useChoosaRen){
			ChoosaRen.dispose();
		}
	}
	
	

}
