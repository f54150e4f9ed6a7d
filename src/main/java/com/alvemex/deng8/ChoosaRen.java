/*
 * Sets up the avatar-choice screen state inherited from ChoosaRenSA, then calls topIni; dispose
 * hands off to topDispose. ini must run before topIni and does all of the setup: it reads
 * preferences and screen size, builds fonts and label styles, sets the selected and unselected
 * block colours, picks self or oppo mode from the kind argument and shows avatar extras only in
 * oppo mode, and loads the avatar skin and check-mark texture. When draw_stage is true it also
 * adds a centred background image to the passed stage. Every value goes into an inherited static
 * field, so a second ini call overwrites the first one's setup, including its stage.
 */
package com.alvemex.deng8;

import FenteVik.ChoosaRenSA;

import MelmeRex.LG;
import MelmeRex.LGen;
import MelmeRex.LRen;
import MelmeRex.LS;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.HashMap;

public class ChoosaRen extends ChoosaRenSA {
	
	private static final String tag = "ChoosaRen" ;
	
	private static HashMap<String, String> labelTexts = new HashMap<String, String>() ;
	
	private static void log(String s) {	
  	LG.s(tag, s) ;
  }
	
	public static void ini(Stage stagePassed, int qo_avatar_per_row, String choose_avatar_kind, boolean draw_stage) {
		
		PR = Gdx.app.getPreferences(V.PREFERENCES_FILE_NAME);
		showImbBack =  true;
		
		stage = stagePassed ;
		drawStage = draw_stage ;

		screenW = Gdx.graphics.getWidth() ;
		screenH = Gdx.graphics.getHeight() ;
		
		screenNameTextSize = V.getGenericTextSize("extra extra small") ;
		
		qoAvatarPerRow = qo_avatar_per_row ;
		chooseAvatarKind = choose_avatar_kind ;
		mssi = LG.getMSSI() ;
		// An empty string means no self avatar has been saved yet.
		chosenSelfAvaNip = PR.getString(V.pkChosenSelfAvatarNip, "") ;
		
		chooseAvatarKindSelfTitleText = "Select Your Picture";
		chooseAvatarKindOppoTitleText = "Pick 3 Other Players";
		avatarFrameW = V.getDimensions("avatar frame")[0] ;
		blockTextMarginTopAspoBlockText = 1.3f;

		colorBlockUnselected = LGen.genColorFromHexString("30ffffff");
		colorBlockSelected = LGen.genColorFromHexString("ffffffff");
		colorBlockTextUnselected = Color.WHITE ;
		colorBlockTextSelected = Color.BLACK ;
		
		topLabelFontColor = Color.WHITE ;
		blockFontColor = Color.WHITE ;
		
		bmf_ScreenName = LGen.genBMF("arial_white_bold_" + screenNameTextSize, false, null) ;
		bmf_TopLabel = LGen.genBMF("junegull_white_outlined_" + V.getGenericTextSize("medium"), false, null) ;
		bmf_PlayingStyle = LGen.genBMF("arial_white_" + V.getGenericTextSize("extra extra small"), false, null) ;
		bmf_Score = 
				LGen.genBMF("lets_go_digital_white_outlined_" + V.getTextSize("avatar hand handScore"), false, null);
		
		lsScreenName = new Label.LabelStyle(bmf_ScreenName, blockFontColor) ;
		lsPlayingStyle = new Label.LabelStyle(bmf_PlayingStyle, blockFontColor);
		lsScore = new Label.LabelStyle(bmf_Score, Color.WHITE);
		lsTitle = new Label.LabelStyle(bmf_TopLabel, topLabelFontColor) ;
		
		
		useImageButtonNoScaling = true;
		useImageButtonScaled = false;
		useTextButton = false;
		boChangeBlockColorWhenSelected = true ;
		
		isChooseSelf = true  ;
		isChooseOppo = false ;
		// Any kind other than "oppo" leaves self mode on, including "self" and unknown strings. A
		// null kind throws here, because equals is called on it.
		if (choose_avatar_kind.equals("oppo")) {
			isChooseSelf = false ;
			isChooseOppo = true  ;
		}
		
		// The two mode flags are opposites, so exactly one of these blocks runs. Oppo mode turns
		// on all four avatar extras, and self mode turns them all off.
		if (isChooseOppo) {
			isShowingAvaScore = true ;
			isShowingAvaCheckMark = true ;
			isShowingAvaScreenName = true ;
			isShowingAvaPlayingStyle = true ;
		}
		
		if (isChooseSelf) {
			isShowingAvaScore = false ;
			isShowingAvaCheckMark = false ;
			isShowingAvaScreenName = false ;
			isShowingAvaPlayingStyle = false ;			
		}
		
		// Cleared on each ini so entries from an earlier setup are not carried into LS.TB.
		labelTexts.clear() ;
		
		skin_Avatar = LGen.genSkin("img_avatar/avatar_biggest.pack") ;
		tex_AvaCheck = new Texture("img_avatar/avatarChecked.png") ;
		knAvaScreenName = AV.screenName ;
		knAvaPlayingStyle = AV.playStyleName ;
		
		// When drawStage is false, no background texture is created and nothing is added to the
		// stage here.
		if (drawStage) {
			
			if (useTextButton) {
				skin_TextButton = LGen.genSkin("bn/button_techno.pack") ;
				tbs = LS.TB(skin_TextButton, "button_techno_ss" + mssi, 
						"button_techno_ss" + mssi, 
						"junegull_white_outlined_" + V.getTextSize("start bn") , labelTexts) ;
			}
			
			tex_BG = new Texture(V.detImagePath("screen_background", false)) ;
			imBG = LGen.genCenteredImage(screenW, screenH, 
					0, 0, tex_BG, 0, null);
			// Centring alone can leave gaps on screens whose aspect ratio differs from the image,
			// so the image is scaled up to cover the screen when needed.
			LRen.resizeBackgroundImageUpIfNeeded(imBG, screenW, screenH);
			stage.addActor(imBG);
		}
		
		
		
		topIni();
	}

	public static void dispose() {
		
		if (V.showLmDispose) log(V.lmDispose) ;

	
		// Releasing the shared resources is left to topDispose; this method only adds the optional
		// log line.
		topDispose() ;
	}

}
