/*
 * Builds the shared content of a settings screen from static fields and releases its resources
 * afterwards. topIni does the building, so callers must fill those fields first: textures, skin,
 * fonts, sizes, flags and the pre-built edit and back button images. It puts an optional game-name
 * banner, an optional name row and a row of side-by-side sections into the table mat. Then it adds
 * contact labels straight to the passed stage. Language changes go through
 * makeLanguageButtonActive, changeScoringMethodRelatedLanguageThings and setSubtWordImage, which
 * recolour, show or swap images that topIni already built. topDispose frees whichever textures,
 * skin and fonts are non-null.
 */
package WelteRia;

import MelmeRex.LG;
import MelmeRex.LGen;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.alvemex.deng8.AV;
import com.alvemex.deng8.B9PatchSettingsSection;
import com.alvemex.deng8.ChoosaRen;
import com.alvemex.deng8.G;
import com.alvemex.deng8.V;

import java.util.ArrayList;

/**
 * All layout state is static, so every instance and subclass shares one set of actors and sizes,
 * and each topIni call replaces the images stored in those fields.
 */
public class ScreenSettingsDengLike implements Screen{
	private static final String tag = "ScreenSettingsDengLike";
	/**
	 * Sends messages to LG.s under this class's tag; topDispose is its only caller.
	 */
	private static void log(String msg){
		LG.s(tag,msg);
	}
	protected Stage stage;
	/**
	 * Nine-patch drawn as the background of every section, one new Image per section.
	 */
	protected static B9PatchSettingsSection b9p;
	protected static Skin skin_Text;
	protected static BitmapFont bmf_SelfName,bmf_Contact;
	/**
	 * Y given to imbBack when hasTopBar is false, in which case imbBack is added to mat as a plain
	 * actor.
	 */
	protected static int imbBackYWhenThereIsNoTopBar;
	/**
	 * Receives the banner group, the name section and the holder for the avatar row, each in its
	 * own row.
	 */
	protected static Table mat;
	protected static boolean hasEditName;
	/**
	 * When true, the name subtitle is a Label in lsSubTitle.
	 */
	protected static boolean tuLab;
	/**
	 * When true, subtitles and the three language buttons are images cut from skin_Text. When
	 * false, the language button fields must already hold images if hasEditLang is set.
	 */
	protected static boolean tuiMssi;
	protected static boolean editNameUseTable;
	protected static Group secGameName;
	protected static int secGameNameH;
	protected static boolean hasGameName;
	protected static int sec1H,sec2H,sec3H,sec4H,sec5H,sec6H,sec7H;
	protected static boolean useChoosaRen;
	/**
	 * Identifiers of the chosen opponents, laid out left to right when useChoosaRen is true.
	 */
	protected static ArrayList<String>chosenOppos_;
	protected static String pathWordYourName;
	protected static String pathWordYourPic;
	protected static String pathWordEnglish;
	protected static String pathWordTraditionalChinese;
	protected static String pathWordSimplifiedChinese;
	protected static String pathWordLanguage;
	
	/**
	 * Region names looked up in skin_Text; setSubtWordImage reads them again, so changing them and
	 * calling it swaps the words.
	 */
	protected static String regionWordYourName;
	protected static String regionWordYourPic;
	protected static String regionWordEnglish;
	protected static String regionWordTraditionalChinese;
	protected static String regionWordSimplifiedChinese;
	protected static String regionWordPickLanguage;
	
	/**
	 * Width and height of the edit buttons; the avatar row's top strip is 1.4 times editBnH.
	 */
	protected static int editBnW;
	protected static int editBnH;
	protected static int languageBnH;
	protected static Texture tex_GameNameCh,tex_GameNameEng;
	protected static Group selfAvatar;
	/**
	 * wideSecW is the width of the name section and the avatar row. secMarginTop is used both as
	 * the gap between sections in that row and as their top and right margin.
	 */
	protected static int maW,maH,wideSecW,secBgW,secPaddingHorizontal,secMarginTop,subtH;
	protected static String playerName;
	protected static String chosenSelfAvaNip;
	protected static String lang;
	protected static Image imGameNameCh,imGameNameEng,imBG;
	protected static Image imbShowScoringMethod_eng,imbShowScoringMethod_ch,imbShowAllTheCards;
	protected static Texture tex_imbShowScoringMethod_eng,tex_imbShowScoringMethod_ch,tex_imbShowAllTheCards,tex_BG; 
	protected static Image imbBack;
	protected static boolean hasEditSelfPic,hasEditOppo,hasEditLang;
	protected static boolean hasTopBar;
	protected static int screenW,screenH;
	protected static Table topBar;
	protected static int topBarH;
	protected static LabelStyle lsPlayerName,lsSubTitle;
	protected static Image imSubtYourName,imSubtYourPic,imSubtLanguage;
	protected static Image imbEditPlayerScreenName,imbEditSelfAvatar,imbEditOppos,imbSimplifiedChinese,imbTraditionalChinese,imbEnglish;
	protected static Color colorSubt,colorLangBnActive,colorLangBnInactive;
	protected static int qoRows;
	protected static float textScale;
	protected static boolean tuiScaled;
	/**
	 * avaWrapW and avaWrapH are set by topIni, either from ChoosaRen or as 12% of the screen size.
	 */
	protected static int mssi,avaWrapW,avaWrapH;
	protected static boolean goToEditSelfAvatarUsesButton;
	/**
	 * Centres the chosen banner image horizontally and pins it to the top of secGameName, so
	 * secGameName must be sized first. With a width of 800 and an image 300 wide, x is 250.
	 */
	protected static void setImGameNamePosition(boolean isCh){
		Image im;
		if (isCh)im = imGameNameCh;
		else im = imGameNameEng;
		im.setX(secGameName.getWidth()/2-im.getWidth()/2);
		im.setY(secGameName.getHeight()-im.getHeight());
	}
	/**
	 * Requires secGameName's sources, mat, screen sizes, section sizes, b9p and the button images
	 * to be set before the call. The order of steps matters because later positions depend on
	 * widths computed earlier.
	 */
	protected static void topIni(Stage stagePassed){
		if (hasGameName){
			imGameNameCh = new Image(tex_GameNameCh);
			imGameNameEng = new Image(tex_GameNameEng);
			secGameName = new Group();
			// The banner height is the taller image times 1.2. For example, heights of 100 and 80
			// give 120, leaving 20 below the top-aligned image.
			int h = (int)imGameNameCh.getHeight();
			if (imGameNameEng.getHeight()>h)h=(int)imGameNameEng.getHeight();
			h = (int)(h*1.2f);
			secGameName.setWidth(screenW);
			secGameName.setHeight(h);
			
			mat.add(secGameName);
			// The two checks are independent, so either banner, both banners or none may be added.
			if (G.isCh()){
				setImGameNamePosition(true);
				secGameName.addActor(imGameNameCh);
			}
			if (G.isEng()){
				setImGameNamePosition(false);
				secGameName.addActor(imGameNameEng);
			}
			mat.row();
		}
		if (hasEditName){
			Label labPlayerNameSubT = new Label("Your Name:  ",lsSubTitle);
			Label labPlayerName = new Label(playerName+"  ",lsPlayerName);
			Image secBg = new Image(b9p);
			secBg.setWidth(wideSecW);
			secBg.setHeight(sec1H);
			Group secEditName = new Group();
			secEditName.setWidth(wideSecW);
			secEditName.setHeight(sec1H);
			secEditName.setY(maH-sec1H);
			mat.add(secEditName);
			secEditName.addActor(secBg);
			if (tuLab){
				labPlayerNameSubT.setX(secPaddingHorizontal);
				labPlayerNameSubT.setY((sec1H/2-labPlayerNameSubT.getHeight()/2));
				secEditName.addActor(labPlayerNameSubT);
			}
			if (tuiMssi){
				imSubtYourName = LGen.genImage(skin_Text.getRegion(regionWordYourName),false);
				imSubtYourName.setX(secPaddingHorizontal);
				imSubtYourName.setY((sec1H/2-imSubtYourName.getHeight()/2));
				imSubtYourName.setColor(colorSubt);
				secEditName.addActor(imSubtYourName);			
				subtH = (int)imSubtYourName.getHeight();
			}
			// The name label is centred, and the edit button is right-aligned inside the
			// horizontal padding.
			labPlayerName.setX(wideSecW/2-labPlayerName.getWidth()/2);
			labPlayerName.setY((sec1H/2-labPlayerName.getHeight()/2));
			secEditName.addActor(labPlayerName);
			
			imbEditPlayerScreenName.setX(wideSecW-imbEditPlayerScreenName.getWidth()-secPaddingHorizontal);
			imbEditPlayerScreenName.setY((sec1H/2-imbEditPlayerScreenName.getHeight()/2));
			secEditName.addActor(imbEditPlayerScreenName);
		}
		// This stays 0 unless hasEditSelfPic is true, and the opponent group reuses it for its Y.
		int avaSecPaddingBottom = 0;
		int avaSecTopSectionH = (int)(editBnH*1.4f);
		if (useChoosaRen){
			// The wrap sizes are read only after ChoosaRen.ini has run.
			ChoosaRen.ini(null,4,"self",false);
			avaWrapW = ChoosaRen.getAvaWrapW();
			avaWrapH = ChoosaRen.getAvaWrapH();
		}else{
			avaWrapW = (int)(screenW*0.12f);
			avaWrapH = (int)(screenH*0.12f);
		}
		int sec2W = (int)(avaWrapW*1.4f);
		int avaSecMaH = (int)(avaWrapH*1.1f);

		// For editBnH 50, avaWrapH 100 and subtH 20: the top strip is 70, avaSecMaH is 110 and the
		// background height is 180. The subtitle Y is 110+35-10=135. The holder is secMarginTop
		// taller than the background.
		int avaSecBgH = (avaSecMaH+avaSecTopSectionH);
		int avaSecH_real = avaSecBgH+secMarginTop;
		int avaSecSubtY = avaSecBgH - (avaSecTopSectionH)+(avaSecTopSectionH/2-subtH/2);
		Group avaSecHolder = new Group();
		avaSecHolder.setWidth(wideSecW);
		avaSecHolder.setHeight(avaSecH_real);
		mat.row();
		mat.add(avaSecHolder);
		if (hasEditSelfPic){
			Group sec2 = new Group();
			sec2.setWidth(sec2W);
			sec2.setHeight(avaSecH_real);
			avaSecHolder.addActor(sec2);
			Image secBg = new Image(b9p);
			secBg.setWidth(sec2W);
			secBg.setHeight(avaSecBgH);
			sec2.addActor(secBg);
			if (tuiMssi){
				imSubtYourPic = LGen.genImage(skin_Text.getRegion(regionWordYourPic),false);
				imSubtYourPic.setX(secPaddingHorizontal);
				imSubtYourPic.setY(avaSecSubtY);
				
				imSubtYourPic.setColor(colorSubt);
				sec2.addActor(imSubtYourPic);
			}
			if (goToEditSelfAvatarUsesButton){
				
				imbEditSelfAvatar.setX(sec2W-editBnW-secPaddingHorizontal);
				// Centres the button vertically in the top strip, which starts at avaSecMaH.
				imbEditSelfAvatar.setY((avaSecTopSectionH/2-editBnH/2+avaSecMaH));
				
				sec2.addActor(imbEditSelfAvatar);
			}
			
			
			
			if (useChoosaRen){
				selfAvatar = ChoosaRen.generateOneAvatarGroup(AV.getAvaIndex(chosenSelfAvaNip),true,chosenSelfAvaNip,true);
			}else{
				selfAvatar = new Group();
			}
			// This centres the avatar in the area below the strip, (avaSecMaH)/2 minus half its
			// height. A 100-high avatar in 110 gives 5, and an empty Group gives 55.
			avaSecPaddingBottom = (int)((avaSecBgH-avaSecTopSectionH)/2-selfAvatar.getHeight()/2);
			selfAvatar.setX(sec2W/2-selfAvatar.getWidth()/2);
			selfAvatar.setY(avaSecPaddingBottom);
			sec2.addActor(selfAvatar);
		}
		
		
		// Stays 0 when neither the opponent nor the language section exists, so sec4 then starts
		// right after sec2.
		int sec3W = 0;
		if (hasEditOppo){
			// The opponent section takes what is left of wideSecW after sec2 and one gap.
			sec3W = wideSecW-sec2W-secMarginTop;
			Group sec3 = new Group();
			sec3.setWidth(sec3W);
			sec3.setHeight(avaSecH_real);
			sec3.setX(secMarginTop+sec2W);
			avaSecHolder.addActor(sec3);
			Image secBg = new Image(b9p);
			secBg.setWidth(sec3W);
			secBg.setHeight(avaSecBgH);
			sec3.addActor(secBg);
			if (tuiMssi){
				Image subt = LGen.genImage(skin_Text.getRegion(regionWordYourPic),false);
				subt.setX(secPaddingHorizontal);
				subt.setY(avaSecSubtY);
				subt.setColor(colorSubt);
				sec3.addActor(subt);
			}
			
			imbEditOppos.setX(sec3W-editBnW-secPaddingHorizontal);
			imbEditOppos.setY((avaSecTopSectionH/2-editBnH/2+avaSecMaH));
			sec3.addActor(imbEditOppos);
			Group g = new Group();
			if(useChoosaRen){
				// The chosen opponents side by side.
				for(String nip: chosenOppos_){
					Group og = ChoosaRen.generateOneAvatarGroup(AV.getAvaIndex(nip),true,nip,false);
					// Each avatar starts at the group's current width, and the group then grows to
					// its right edge. Three avatars 60 wide sit at 0, 60 and 120, and the group is
					// 180 wide.
					og.setX(g.getWidth());
					g.addActor(og);
					g.setSize(og.getX()+og.getWidth(),og.getHeight());
				}
			}
			g.setX(sec3W/2-g.getWidth()/2);
			g.setY(avaSecPaddingBottom);
			sec3.addActor(g);
		}
		if (hasEditLang){
			// The language section is as wide as sec2 and starts at the same x as the opponent
			// section.
			sec3W = sec2W;
			Group sec3 = new Group();
			sec3.setWidth(sec3W);
			sec3.setHeight(avaSecH_real);
			sec3.setX(secMarginTop+sec2W);
			avaSecHolder.addActor(sec3);
			Image secBg = new Image(b9p);
			secBg.setWidth(sec3W);
			secBg.setHeight(avaSecBgH);
			sec3.addActor(secBg);
			if (tuiMssi){
				imSubtLanguage = LGen.genImage(skin_Text.getRegion(regionWordPickLanguage),false);
				imSubtLanguage.setX(secPaddingHorizontal);
				imSubtLanguage.setY(avaSecSubtY);
				imSubtLanguage.setColor(colorSubt);
				
				sec3.addActor(imSubtLanguage);
			}
			if (tuiMssi){
				imbTraditionalChinese = LGen.genImage(skin_Text.getRegion(regionWordTraditionalChinese),true);
				imbSimplifiedChinese = LGen.genImage(skin_Text.getRegion(regionWordSimplifiedChinese),true);
				imbEnglish = LGen.genImage(skin_Text.getRegion(regionWordEnglish),true);
			}
			
			// the three language buttons are stacked evenly above the bottom padding
			int langSecPaddingBottom = (int)(avaSecBgH*0.15f);
			// The padding comes from avaSecBgH while the stacked height comes from avaSecMaH. With
			// 180 and 110 the padding is 27 and each step is 27, so English sits at 27, Simplified
			// at 54 and Traditional at 81.
			int langBnH = (avaSecMaH-langSecPaddingBottom)/3;
			int langBnX = (int)(sec3W*0.2f);
			imbTraditionalChinese.setY(langSecPaddingBottom+langBnH+langBnH);
			imbSimplifiedChinese.setY(langSecPaddingBottom+langBnH);
			imbEnglish.setY(langSecPaddingBottom);
			imbTraditionalChinese.setX(langBnX);
			imbSimplifiedChinese.setX(langBnX);
			imbEnglish.setX(langBnX);
			// Runs after the button images exist, since it recolours them by the current lang.
			makeLanguageButtonActive(lang);
			sec3.addActor(imbTraditionalChinese);
			sec3.addActor(imbSimplifiedChinese);
			sec3.addActor(imbEnglish);
		}
		

		// Takes what remains of screenW after sec2, the third section and 30% of sec2W.
		float sec4W = screenW-(sec2W+sec3W+sec2W*0.3f);
		Group sec4 = new Group();
		sec4.setWidth(sec4W);
		sec4.setHeight(avaSecH_real);
		sec4.setX(secMarginTop+sec2W+sec3W);
		avaSecHolder.addActor(sec4);
		// The file name depends on LG.getMSSI(). Both scoring-method buttons are built, and only
		// the one matching G.lang is shown.
		tex_imbShowScoringMethod_eng = new Texture("img_scoring_method/show_scoring_method_button_eng_ss"+LG.getMSSI()+".png");
		imbShowScoringMethod_eng = LGen.genImage(tex_imbShowScoringMethod_eng, Texture.TextureFilter.Linear);
		imbShowScoringMethod_eng.setVisible(false);
		sec4.addActor(imbShowScoringMethod_eng);
		
		tex_imbShowScoringMethod_ch = new Texture("img_scoring_method/show_scoring_method_button_ch_ss"+LG.getMSSI()+".png");
		imbShowScoringMethod_ch = LGen.genImage(tex_imbShowScoringMethod_ch,Texture.TextureFilter.Linear);
		imbShowScoringMethod_ch.setVisible(false);
		sec4.addActor(imbShowScoringMethod_ch);
		
		tex_imbShowAllTheCards = new Texture("bn/show_all_the_cards_button_ss"+LG.getMSSI()+".png");
		imbShowAllTheCards = LGen.genImage(tex_imbShowAllTheCards,Texture.TextureFilter.Linear);
		// sec4's Y is never set, so this is its height minus the button height and one margin. The
		// show-all button sits below it, with a gap of half its own height.
		float y = sec4.getY()+sec4.getHeight()-imbShowScoringMethod_eng.getHeight()-secMarginTop;
		float x = secMarginTop;
		imbShowScoringMethod_eng.setY(y);
		imbShowScoringMethod_eng.setX(x);
		imbShowScoringMethod_ch.setY(y);
		imbShowScoringMethod_ch.setX(x);
		imbShowAllTheCards.setX(x);
		imbShowAllTheCards.setY(imbShowScoringMethod_eng.getY()-(imbShowScoringMethod_eng.getHeight()+imbShowAllTheCards.getHeight()*0.5f));
		sec4.addActor(imbShowAllTheCards);
		
		// Any language other than these three codes leaves both scoring buttons hidden.
		if (G.lang.equals("eng")){
			imbShowScoringMethod_eng.setVisible(true);
		}else if(G.lang.equals("cht")){
			imbShowScoringMethod_ch.setVisible(true);
		}else if(G.lang.equals("chs")){
			imbShowScoringMethod_ch.setVisible(true);
		}
		
		// The contact labels go on the stage rather than in mat, right-aligned one margin from the
		// screen edge. The second label sits above the first, with a gap of 40% of the first
		// label's height.
		bmf_Contact = LGen.genBMF("arial_white_"+V.getGenericTextSize("extra small"), false,null);
		Label.LabelStyle ls = new LabelStyle(bmf_Contact,Color.WHITE);
		Label labEmail = new Label("contact@mail.example",ls);
		Label labCopyright = new Label("© 2016 Alex Sample",ls);
		labEmail.setX(screenW-(secMarginTop+labEmail.getWidth()));
		labEmail.setY(labEmail.getHeight());
		labCopyright.setX(screenW-(secMarginTop+labCopyright.getWidth()));
		labCopyright.setY(labEmail.getY()+labEmail.getHeight()+labEmail.getHeight()*0.4f);
		
		stagePassed.addActor(labEmail);
		stagePassed.addActor(labCopyright);
		
		if (!hasTopBar){
			imbBack.setY(imbBackYWhenThereIsNoTopBar);
			mat.addActor(imbBack);
		}
	}
	/**
	 * None of the Screen lifecycle methods do anything, so drawing, input and cleanup for this
	 * screen are not driven from this class.
	 */
	@Override
	public void show() {
		
	}
	@Override
	public void render(float delta) {
		
	}
	@Override
	public void resize(int width, int height) {
		
	}
	@Override
	public void hide() {
		
	}
	@Override
	public void pause() {
		
	}
	@Override
	public void resume() {
		
	}
	@Override
	public void dispose() {
		
	}
	/**
	 * Visibility is decided by G.lang, not by newLang, so G.lang must already hold the new
	 * language. Both buttons are hidden first so that only one can stay visible.
	 */
	protected static void changeScoringMethodRelatedLanguageThings(String newLang){
		
		imbShowScoringMethod_eng.setVisible(false);
		imbShowScoringMethod_ch.setVisible(false);
		if (G.lang.equals("eng")){
			imbShowScoringMethod_eng.setVisible(true);
		}else if(G.lang.equals("cht")){
			imbShowScoringMethod_ch.setVisible(true);
		}else if(G.lang.equals("chs")){
			imbShowScoringMethod_ch.setVisible(true);
		}
	}
	/**
	 * Swaps in the regions now named by the region fields and resets each width to its preferred
	 * width, so a longer or shorter word is not stretched. The subtitle images must already exist,
	 * which needs tuiMssi when topIni ran.
	 */
	protected static void setSubtWordImage(){
		if (hasEditName){
			imSubtYourName.setDrawable(new TextureRegionDrawable(skin_Text.getRegion(regionWordYourName)));
			imSubtYourName.setWidth(imSubtYourName.getPrefWidth());
		}
		if (hasEditSelfPic){
			imSubtYourPic.setDrawable(new TextureRegionDrawable(skin_Text.getRegion(regionWordYourPic)));
			imSubtYourPic.setWidth(imSubtYourPic.getPrefWidth());
		}
		if(hasEditLang){
			imSubtLanguage.setDrawable(new TextureRegionDrawable(skin_Text.getRegion(regionWordPickLanguage)));
			imSubtLanguage.setWidth(imSubtLanguage.getPrefWidth());
		}
	}
	/**
	 * Any code other than "cht" or "chs" falls back to the English button.
	 */
	protected static void toggleLanguageBnAppearance(String lang,boolean makeActive){
		Image bn = imbEnglish;
		if (lang.equals("cht")){
			bn = imbTraditionalChinese;
		}else if (lang.equals("chs")){
			bn = imbSimplifiedChinese;
		}
		if (makeActive){
			bn.setColor(colorLangBnActive);
		}else {
			bn.setColor(colorLangBnInactive);
		}
	}
	/**
	 * Dims all three buttons before lighting one. An unknown code leaves all three inactive.
	 */
	protected static void makeLanguageButtonActive(String newLang){
		toggleLanguageBnAppearance("eng",false);
		toggleLanguageBnAppearance("cht",false);
		toggleLanguageBnAppearance("chs",false);
		if (newLang.equals("eng")){
			toggleLanguageBnAppearance("eng",true);
		}else if (newLang.equals("cht")){
			toggleLanguageBnAppearance("cht",true);
		}else if (newLang.equals("chs")){
			toggleLanguageBnAppearance("chs",true);
		}
	}
	/**
	 * Each resource is disposed only if non-null, so this works even if topIni never created the
	 * scoring textures or the contact font.
	 */
	protected static void topDispose(){
		if (V.showLmDispose){
			log(V.lmDispose);
		}
		if (skin_Text!=null)skin_Text.dispose();
		if (tex_GameNameCh!=null)tex_GameNameCh.dispose();
		if (tex_GameNameEng!=null)tex_GameNameEng.dispose();
		if (tex_BG!=null)tex_BG.dispose();
		
		if (tex_imbShowScoringMethod_eng!=null)tex_imbShowScoringMethod_eng.dispose();
		if (tex_imbShowScoringMethod_ch!=null)tex_imbShowScoringMethod_ch.dispose();
		if (tex_imbShowAllTheCards!=null)tex_imbShowAllTheCards.dispose();
		
		if (bmf_SelfName!=null)bmf_SelfName.dispose();
		if (bmf_Contact!=null)bmf_Contact.dispose();
	}
}
