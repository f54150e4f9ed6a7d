/*
 * Builds a libGDX screen for picking avatars, either the player's own picture or opponents, using
 * only static state. Callers first fill the static settings (screen size, fonts, label styles,
 * skins, colors and flags such as isChooseSelf, isChooseOppo and drawStage) and then call topIni.
 * topIni lays out a back button and title along the top, a left table holding a grid of avatar
 * groups, and right-side tables with a "vs" preview and an OK button, then covers everything with
 * a grey screen and a hidden loading label. It calls resetArrayLists before generateOneAvatarGroup
 * so the public per-avatar lists start empty, and topDispose releases the skins, textures, fonts
 * and stage.
 */
package FenteVik;

import DorreTro.AM;

import MelmeRex.LG;
import MelmeRex.LGen;
import MelmeRex.LRen;
import MelmeRex.ScoresHelper;
import MelmeRex.TopAV;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.alvemex.deng8.AV;
import com.alvemex.deng8.G;
import com.alvemex.deng8.V;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("unused")
public class ChoosaRenSA {


    private static final String tag = "ChoosaRenSA__";

    /**
     * Scores keyed by avatar nip, read when an avatar block shows its score; an avatar with no
     * entry shows the text "null", since String.valueOf of a null Integer gives that.
     */
    public static HashMap<String, Integer> scores_ = new HashMap<String, Integer>();
    public static boolean useImageButtonScaled = false;
    public static boolean useTextButton;
    public static boolean useImageButtonNoScaling;
    public static boolean showImbBack;
    public static boolean isChooseOppo;
    public static boolean isChooseSelf;
    public static boolean isShowingAvaPlayingStyle;
    public static boolean isShowingAvaScore;
    public static boolean isShowingAvaScreenName;
    public static boolean isShowingAvaCheckMark;
    public static boolean boChangeBlockColorWhenSelected;

    public static TextButton tbButtonOK;

    protected static Stage stage;
    protected static Preferences PR;
    protected static BitmapFont bmf_PlayingStyle;
    protected static BitmapFont bmf_Score;
    protected static BitmapFont bmf_ScreenName;
    protected static BitmapFont bmf_TopLabel;
    protected static TextButton.TextButtonStyle tbs;

    protected static Image imTitle;
    protected static Image imBG;
    public static Image imbBack;
    public static Image imbOK;
    protected static Label.LabelStyle lsTitle;

    public static ArrayList<Group> avaGroups_;
    protected static String knAvaScreenName;
    protected static Label.LabelStyle lsScreenName;
    protected static String knAvaPlayingStyle;
    protected static Label.LabelStyle lsPlayingStyle;
    protected static Label.LabelStyle lsScore;

    /**
     * chosenSelf is compared against each grid avatar when choosing self, while chosenSelfAvaNip
     * picks the avatar drawn in the "vs" preview when choosing opponents.
     */
    public static String chosenSelfAvaNip, chosenSelf;
    public static ArrayList<String> chosenOppos_;


    // 相關參數
    protected static String lang, chooseAvatarKind;
    public static String chooseAvatarKindSelfTitleText, chooseAvatarKindOppoTitleText;

    protected static Texture tex_Title, tex_NotAllInChinese, tex_AvaCheck, tex_BG;
    protected static int mssi, screenW, screenH, screenNameTextSize;
    protected static Color blockFontColor, topLabelFontColor;
    protected static String topLabelFontName;
    protected static Skin skin_Avatar, skin_TextButton;
    /**
     * When drawStage is false, topIni only computes the layout sizes: no avatar groups, OK button
     * or overlay are built and no actors are added to the stage.
     */
    protected static boolean topTitleIsImage = false, drawStage;

    private static float paddingBigLeftTable;
    protected static float blockTextMarginTopAspoBlockText;
    private static int picW, picH, blockW, blockH, wrapW, wrapH,
            topSectionHeight,/* blockTextFirstRowY: 離圖示下方多少距離，寫代號 */
            blockTextFirstRowY, blockTextSecondRowY, blockBottomH,
            avaCheckW,/* 顯示是否已選用 */
            avaCheckX, eachPadding, rightSideTablesWidth;

    protected static int qoAvatarPerRow;

    private static String wordTopLabel;
    private static Label topLabel;

    protected static int avatarFrameW;


    /* 字型及區塊顏色 */
    public static Color colorBlockTextSelected, colorBlockTextUnselected, colorBlockSelected, colorBlockUnselected;
    public static ArrayList<Label> labAvaScreenNames_;
    public static ArrayList<Label> labAvaPlayingStyles_;
    public static ArrayList<Image> imAvaBlocks_;
    public static ArrayList<Image> imAvaChecks_;
    public static Image imBigScreenGrey;
    public static Label labLoading;
    private static float imbBackTopMargin;


    private static String avaNip;

    private static HashMap<String, String> ham = new HashMap<String, String>();

    protected static Image imNotAllInChinese ;

    private static void log(String s) {
        LG.s(tag, s);
    }

    /**
     * Needs screenW, screenH, avatarFrameW, mssi, stage, lsTitle, skins and styles set beforehand,
     * since every size below derives from them and the actors are added straight to stage.
     */
    public static void topIni() {
        rightSideTablesWidth = screenW / 2;
        paddingBigLeftTable = avatarFrameW * .1f;
        // The top margin is 1% of screen height, so screenH 720 gives 7.2.
        imbBackTopMargin = screenH * .01f;

        //top title and back
        String buttonRegionName = "back_home_narrow";
        if (isChooseSelf)
            buttonRegionName = "back_narrow";
        imbBack = LGen.genImage(G.generalButtonSkin.getRegion(buttonRegionName),false);
        imbBack.setX(paddingBigLeftTable);
        imbBack.setY(screenH - (imbBack.getHeight() + imbBackTopMargin));
        imbBack.setWidth(imbBack.getPrefWidth());
        imbBack.setHeight(imbBack.getPrefHeight());
        if(showImbBack && drawStage) stage.addActor(imbBack);

        // The top strip is the back button height plus the margin above and below it, e.g. a 60 px
        // button with a 7.2 margin gives 74.
        topSectionHeight = (int) (imbBack.getHeight() + imbBackTopMargin * 2f);

        //  <===TOP LABEL===>
        lang = G.lang;
        log("lang = " + lang);
        // Only "eng" uses a text label; every other language loads a title image, and topLabel
        // stays unset on that path.
        if (lang.equals("eng"))
            topTitleIsImage = false;
        else
            topTitleIsImage = true;

        if (topTitleIsImage) {
            String imageName;
            String imageLangExt;
            if (isChooseOppo) {
                imageName = "word_pick_3_opponents";
                imageLangExt = V.detLangExt("pic_3_opponents");
            } else {
                imageName = "word_select_your_picture";
                imageLangExt = V.detLangExt("select_your_picture");
            }
            // Texture path is "img_word/" + name + "_" + language extension + "_ss" + mssi +
            // ".png", so mssi picks the size variant.
            tex_Title = LGen.genTexture("img_word/" + imageName + "_" + imageLangExt + "_ss" + mssi + ".png", Texture.TextureFilter.Linear);
            imTitle = new Image(tex_Title);
            imTitle.setX(paddingBigLeftTable + 1.3f * imbBack.getWidth());
            imTitle.setY(screenH - (.9f * imbBack.getHeight() + imbBackTopMargin));
            if (drawStage)  stage.addActor(imTitle);
        } else {//topTitleIsImage==false
            wordTopLabel = chooseAvatarKindSelfTitleText;
            if (isChooseOppo)
                wordTopLabel = chooseAvatarKindOppoTitleText;// Screen Name 或 Opponent Picture
            topLabel = new Label(wordTopLabel, lsTitle);

            topLabel.setX(imbBack.getWidth() * 1.5f + paddingBigLeftTable);
            // Places the label so it is vertically centred on the back button: the button's bottom
            // plus half the height difference.
            topLabel.setY(screenH - (imbBack.getHeight() + imbBackTopMargin -
                    (imbBack.getHeight() - topLabel.getHeight()) / 2f));

            if (drawStage)  stage.addActor(topLabel);

        }
        //  <===TOP LABEL END===>

        Table tableLeft = new Table();
        // Integer division, so an odd screenW loses half a pixel here.
        tableLeft.setWidth(screenW / 2);
        tableLeft.setHeight(screenH - topSectionHeight);
        tableLeft.left();
        tableLeft.top();
        tableLeft.padTop(paddingBigLeftTable);
        tableLeft.padLeft(paddingBigLeftTable);
        if (drawStage)  stage.addActor(tableLeft);

        Table tableLowerRight = new Table();
        tableLowerRight.setWidth(rightSideTablesWidth);
        tableLowerRight.setHeight(screenH / 2);
        tableLowerRight.setX(screenW - rightSideTablesWidth);
        if (drawStage)  stage.addActor(tableLowerRight);
        if (isChooseOppo) {
            log("G.langChs = chs");
            // The image shown in the lower-right table is loaded only when choosing opponents in
            // chs or cht.
            if(lang.equals("chs") || lang.equals("cht") ) {
                tex_NotAllInChinese = LGen.genTexture("img_word/word_not_all_in_chinese_" + V.detLangExt("NOT_ALL_IN_CHINESE") + "_ss" + mssi + ".png", Texture.TextureFilter.Linear);
                imNotAllInChinese = new Image(tex_NotAllInChinese);
                imNotAllInChinese.setX(0);
                imNotAllInChinese.setY(screenH / 2 - imNotAllInChinese.getHeight() / 2f);
                tableLowerRight.addActor(imNotAllInChinese);
            }
        }

        Table tableUpperRight = new Table();
        tableUpperRight.setWidth(rightSideTablesWidth);
        tableUpperRight.setHeight(screenH / 2);
        tableUpperRight.setX(screenW / 2);
        tableUpperRight.setY(screenH / 2);
        if (drawStage) stage.addActor(tableUpperRight);

        float tableW = tableLeft.getWidth();
        float tableH = tableLeft.getHeight();

        tableW -= 2f * (paddingBigLeftTable);
        // tableH starts as screenH minus the top strip, so with screenH 720 and a 74 px strip it
        // is 646 - 20 = 626, giving wrapH 156.
        tableH -= 2f * (paddingBigLeftTable);// bottom paddings
        // Four wraps fit across the padded left half. For example, screenW 1280 and avatarFrameW
        // 100 give padding 10, tableW 620 and wrapW 155.
        wrapW = (int) Math.floor(tableW / 4f);
        wrapH = (int) Math.floor(tableH / 4f);

        // With wrapW 155 this gives floor(4.65) = 4.
        eachPadding = (int) Math.floor(wrapW * 0.03f);
        if (!topTitleIsImage) {
            // Shifts the text title by the block inset, which is safe only because topLabel exists
            // whenever topTitleIsImage is false.
            topLabel.setX(topLabel.getX() + eachPadding);
        }

        // Room below the picture for two text rows; with screenNameTextSize 20 and
        // blockTextMarginTopAspoBlockText 1 it is 40.
        blockBottomH = (int) (screenNameTextSize * blockTextMarginTopAspoBlockText * 2f);
        picH = (wrapH - blockBottomH);
        picH -= eachPadding * 2;
        // The picture is square and sized from the height: with wrapH 156 and eachPadding 4, picH
        // = 156 - 40 - 8 = 108 and picW = 108.
        picW = picH;
        blockW = picW + eachPadding * 2;
        blockH = wrapH - eachPadding * 2;

        // wrapW is recomputed from the square block, so the earlier value served only to find
        // eachPadding; continuing the example, blockW 116 and wrapW 124.
        wrapW = blockW + eachPadding * 2;

        //再調整tableLeft的寬度，以用在right tables
        tableLeft.setWidth(wrapW * 4 + 2 * paddingBigLeftTable);
        tableLowerRight.setWidth(screenW - tableLeft.getWidth());
        tableLowerRight.setX(tableLeft.getWidth());

        avaCheckW = (int) (wrapW * 0.14f);
        // The check mark is 14% of the wrap and sits at its right edge, e.g. (int) 17.36 = 17 wide
        // at x = 124 - 17 - 8 = 99.
        avaCheckX = wrapW - avaCheckW - eachPadding * 2;

        blockTextFirstRowY = (int) (screenNameTextSize + eachPadding + blockTextMarginTopAspoBlockText);
        // The second text row (playing style) sits near the block bottom; the first row (screen
        // name) is one text size higher.
        blockTextSecondRowY = (int) (eachPadding + blockTextMarginTopAspoBlockText * 2f);

        // Must run before any generateOneAvatarGroup call, which appends to these lists without a
        // null check.
        resetArrayLists();

        if (drawStage) {
            for (int i = 0; i < TopAV.avaInfo__.size(); i++) {
                String avaNip = TopAV.avaInfo__.get(i).get(TopAV.nip);
                boolean isAlreadyChosen = false;
                if (isChooseOppo) {
                    // In opponent mode the chosen state is decided by AM.isInAL_s with
                    // chosenOppos_; in self mode it is a plain string match with chosenSelf.
                    isAlreadyChosen = AM.isInAL_s(chosenOppos_, avaNip);
                } else if (isChooseSelf) {
                    if (avaNip.equals(chosenSelf)) {
                        isAlreadyChosen = true;
                    } else {
                        isAlreadyChosen = false;
                    }
                }

                Group g = generateOneAvatarGroup(i, isAlreadyChosen, avaNip, false);
                tableLeft.add(g);

                // Starts a new table row after every qoAvatarPerRow avatars; with 4 per row the
                // breaks come after indices 3, 7 and 11.
                if (i != 0 && ((i + 1) % qoAvatarPerRow) == 0) {
                    tableLeft.row();
                }
            }

            // Any mode other than choosing self shows "vs" followed by the player's own avatar,
            // built with isPlayerSelf true so it is not added to avaGroups_.
            if (!isChooseSelf) {
                Label lab_vs = new Label("vs", lsTitle);
                tableUpperRight.add(lab_vs);
                Group g = generateOneAvatarGroup(AV.getAvaIndex(chosenSelfAvaNip), false, chosenSelfAvaNip, true);
                tableUpperRight.add(g).padLeft(lab_vs.getWidth());
            }

            // The three OK flags are checked independently, so each flag that is set adds its own
            // button.
            if(useImageButtonScaled){
                imbOK = new Image(G.generalButtonSkin.getRegion("ok"));
                float ratio = imbOK.getHeight()/imbOK.getWidth();
                // Width is 12% of the screen with the region's aspect ratio kept, e.g. screenW
                // 1280 gives 153; the button is centred in the lower-right area and on the
                // screen's middle height.
                int w = (int) (screenW * .12f);
                imbOK.setWidth(w);
                imbOK.setHeight(w * ratio);
                imbOK.setX( tableLeft.getWidth() + (tableLowerRight.getWidth()/2f -imbOK.getWidth()/2f));
                imbOK.setY(screenH/2 - imbOK.getHeight()/2f);

                stage.addActor(imbOK);
            }
            if(useImageButtonNoScaling){
                imbOK = LGen.genImage(G.generalButtonSkin.getRegion("ok"),false);
                tableLowerRight.add(imbOK);
                imbOK.setWidth(imbOK.getPrefWidth());
                imbOK.setHeight(imbOK.getPrefHeight());
            }
            if(useTextButton) {
                tbButtonOK = LGen.genTB(tbs, "OK",0f,0f);
                // The generated button is widened by 1.73 and flattened to 70% of its height
                // before being centred the same way as the scaled image.
                tbButtonOK.setWidth(tbButtonOK.getWidth()*1.73f);
                tbButtonOK.setHeight(tbButtonOK.getHeight()*.7f);

                tbButtonOK.setX(tableLeft.getWidth() + (tableLowerRight.getWidth()/2f -tbButtonOK.getWidth()/2f));
                tbButtonOK.setY(screenH/2 - tbButtonOK.getHeight()/2f);

                stage.addActor(tbButtonOK);
            }



            //最後畫bigscreen及labLoading

            imBigScreenGrey = LGen.genBigScreen(G.tidBigScreenGrey, screenW, screenH);
            // Added after everything else so the grey screen and loading label draw on top of the
            // grid and buttons.
            stage.addActor(imBigScreenGrey);

            labLoading = new Label(G.wordLoading, G.lsloading);
            labLoading.setVisible(false);
            LRen.putActorAtCenterOfScreen(labLoading, screenW, screenH);
            stage.addActor(labLoading);
        }
    }

    /**
     * Returns the wrap width from the last topIni, i.e. the recomputed square-block value.
     */
    public static int getAvaWrapW() {
        return wrapW;
    }

    public static int getAvaWrapH() {
        return wrapH;
    }

    public static void resetArrayLists() {
        avaGroups_ = new ArrayList<Group>();
        imAvaBlocks_ = new ArrayList<Image>();
        imAvaChecks_ = new ArrayList<Image>();
        labAvaScreenNames_ = new ArrayList<Label>();
        labAvaPlayingStyles_ = new ArrayList<Label>();
    }

    /**
     * Builds one avatar cell of size wrapW × wrapH, named by avaNip so it can be found later.
     * Blocks and screen-name labels go into their lists even for the player's own cell, which is
     * built after the grid, so the first entries of imAvaBlocks_ line up with avaGroups_ by index.
     */
    public static Group generateOneAvatarGroup(int avatarIndex, boolean isAlreadyChosen, String avaNip, boolean isPlayerSelf) {
        Group g = new Group();
        g.setWidth(wrapW);
        g.setHeight(wrapH);
        g.setName(avaNip);
        if (drawStage && !isPlayerSelf) avaGroups_.add(g);

        // A white texture tinted with setColor forms the block background; without
        // boChangeBlockColorWhenSelected every block stays the unselected color.
        Image im = new Image(G.tidWhite);
        im.setWidth(blockW);
        im.setHeight(blockH);
        im.setX(eachPadding);
        im.setY(eachPadding);
        if (boChangeBlockColorWhenSelected) {
            if (isAlreadyChosen || isPlayerSelf) {
                im.setColor(colorBlockSelected);
            } else {
                im.setColor(colorBlockUnselected);
            }
        } else {
            im.setColor(colorBlockUnselected);
        }
        g.addActor(im);
        imAvaBlocks_.add(im);

        // The picture sits inside the block, inset twice by eachPadding, with the text area of
        // height blockBottomH left below it.
        im = new Image(skin_Avatar.getRegion(avaNip)); //avaNip is the name of the avatar region in the skin
        im.setWidth(picW);
        im.setHeight(picH);
        im.setX(eachPadding * 2);
        im.setY(blockBottomH);
        g.addActor(im);

        // TODO 當然可以更簡化 score output ，不要那麼 long code
        Label lab;
        String name;
        if (isShowingAvaScore || isPlayerSelf) {
            if (isPlayerSelf) {
                // The player's own score is read from Preferences under "score"/"self" instead of
                // scores_.
                int selfScore = ScoresHelper.getScoreEtcFromPreferences("score", PR, "self");
                lab = new Label("" + selfScore, lsScore);
            } else
                lab = new Label(String.valueOf(scores_.get(avaNip)), lsScore);
            lab.setX(eachPadding * 2);
            // The score sits one text size (×1.03) above the screen name row.
            lab.setY(blockTextFirstRowY + (screenNameTextSize * 1.03f));
            g.addActor(lab);
        }

        if (isShowingAvaScreenName || isPlayerSelf) {
            if (isPlayerSelf) {
                // The player's own cell always shows "me" as its name, whatever
                // isShowingAvaScreenName says.
                name = "me";
            } else
                name = TopAV.avaInfo__.get(avatarIndex).get(knAvaScreenName);

            lab = new Label(name, lsScreenName);
            if (isAlreadyChosen || isPlayerSelf) {
                lab.setColor(colorBlockTextSelected);
            } else
                lab.setColor(colorBlockTextUnselected);
            lab.setX(eachPadding * 2);
            lab.setY(blockTextFirstRowY);
            labAvaScreenNames_.add(lab);
            g.addActor(lab);
        }

        if (isShowingAvaPlayingStyle && !isPlayerSelf) {
            lab = new Label(TopAV.avaInfo__.get(avatarIndex).get(knAvaPlayingStyle), lsPlayingStyle);
            if (isAlreadyChosen)
                lab.setColor(colorBlockTextSelected);
            else
                lab.setColor(colorBlockTextUnselected);
            lab.setX(eachPadding * 2);
            lab.setY(blockTextSecondRowY);
            labAvaPlayingStyles_.add(lab);
            g.addActor(lab);
        }

        if (isShowingAvaCheckMark && !isPlayerSelf) {
            im = LGen.genImage(tex_AvaCheck, Texture.TextureFilter.Linear);
            im.setWidth(avaCheckW);
            im.setHeight(avaCheckW);
            im.setX(avaCheckX);
            im.setY(blockTextSecondRowY);
            // The check mark is always added but starts hidden for avatars not yet chosen.
            if (!isAlreadyChosen) {
                im.setVisible(false);
            }
            g.addActor(im);
            imAvaChecks_.add(im);
        }

        return g;
    }

    /**
     * Each resource is null-checked because several are created only on some paths, e.g. tex_Title
     * only for non-"eng" languages and tex_NotAllInChinese only for chs or cht opponent screens.
     */
    protected static void topDispose() {
        if(V.showLmDispose) log(V.lmDispose);
        if (skin_Avatar != null) skin_Avatar.dispose();
        if (skin_TextButton != null) skin_TextButton.dispose();
        if (tex_AvaCheck != null) tex_AvaCheck.dispose();
        if (tex_BG != null) tex_BG.dispose();
        if (tex_Title != null) tex_Title.dispose();
        if (tex_NotAllInChinese != null)   tex_NotAllInChinese.dispose();

        if (bmf_ScreenName != null) bmf_ScreenName.dispose();
        if (bmf_PlayingStyle != null) bmf_PlayingStyle.dispose();
        if (bmf_TopLabel != null) bmf_TopLabel.dispose();
        if (bmf_Score != null) bmf_Score.dispose();
        if (stage != null) stage.dispose();
    }
}
