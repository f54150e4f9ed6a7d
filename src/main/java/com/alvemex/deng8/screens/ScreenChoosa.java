/*
 * Lets the player pick either opponent avatars or their own avatar, depending on the kind string
 * given to ini. ini loads the previous choice from game.getPR() and hands it, with stored scores,
 * to ChoosaRen.ini, which receives the stage. It then copies ChoosaRen's style flags and actor
 * references back into the inherited fields. show() builds the stage, runs ini, and wires the
 * Android back key, the back and OK buttons and one click listener per avatar group. Opponent mode
 * needs at least three picks before OK moves on, while self mode always moves on. Each way out
 * saves the current choice first, and hide() disposes everything.
 */
package com.alvemex.deng8.screens;

import DorreTro.SM;
import DorreTro.SSM;

import FenteVik.ChoosaRenSA;

import WelteRia.ScreenChoosaDengLike;

import MelmeRex.LG;
import MelmeRex.LGen;
import MelmeRex.LRen;
import MelmeRex.ScoresHelper;
import MelmeRex.TopAV;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.alvemex.deng8.ChoosaRen;
import com.alvemex.deng8.G;
import com.alvemex.deng8.V;

public class ScreenChoosa extends ScreenChoosaDengLike {
    private final static String tag = "ScreenChoosa";

    private static void log(String msg){LG.s(tag,msg);}

    /**
     * Read only when leaving in self mode, where it is passed unchanged as the last argument of
     * game.nextScreen.
     */
    public static V.screenNames fromFromScreen;	// 来自哪一个屏,innerClass回到屏幕用到
    private G game;
    public ScreenChoosa(G game){this.game=game;}

    /**
     * Only the exact string "oppo" selects opponent mode; any other string, the empty one
     * included, selects self mode, and null would throw at equals. The ChoosaRen statics are
     * filled before ChoosaRen.ini runs, and everything copied back is read after it.
     */
    public void ini(String choose_avatar_kind, boolean drawStage){
        // chose 什么？
        if(choose_avatar_kind.equals("oppo")){
            isChooseSelf= false; isChooseOppo= true;
        }else{
            isChooseSelf= true; isChooseOppo= false;
        }

        // This value is replaced after ChoosaRen.ini by the one ChoosaRen holds.
        boChangeBlockColorWhenSelected= true;

        // qoAvatarPerRow goes only to ChoosaRen.ini; qoOppo is kept in the inherited field.
        int qoAvatarPerRow=4; qoOppo = 3;

        if(isChooseOppo) {			// 载入上一回选的对手
            // This reads the key written by storeListOfChosenOppo, which joins the names with
            // ",". The two keys must stay spelled the same.
            chosenOppos_ = SSM.convertStringToArrayList(game.getPR().getString(V.pkChosenOppoNip));
            // These three display flags are also overwritten after ChoosaRen.ini with ChoosaRen's
            // values, as are the ones set in self mode below.
            isShowingAvaCheckMark = true; isShowingAvaScreenName= true; isShowingAvaPlayingStyle= true;
        }
        if(isChooseSelf) {			// 载入上一回选的自己
            // A missing key gives "", which storeChosenSelfAvatar later saves as "generic".
            chosenSelf = game.getPR().getString(V.pkChosenSelfAvatarNip, "");
            log("chosenSelf__________________"+chosenSelf);
            isShowingAvaCheckMark = false; isShowingAvaScreenName= false; isShowingAvaPlayingStyle= false;
        }

        // 转换并传递
        ChoosaRen.chosenOppos_ = chosenOppos_;
        ChoosaRen.chosenSelf = chosenSelf;
        // Scores are read under the key "scores" for every avatar name that TopAV.getAllAvaNip
        // returns.
        ChoosaRen.scores_ = ScoresHelper.get_scores_etc_from_preferences("scores", game.getPR(), TopAV.getAllAvaNip());
        // open
        ChoosaRen.ini(stage, qoAvatarPerRow,chooseAvatarKind, drawStage);

        // get
        boChangeBlockColorWhenSelected= ChoosaRen.boChangeBlockColorWhenSelected;
        // In show(), these flags decide which OK button gets the click listener; the listener is
        // added once for each flag that is true.
        useImageButtonScaled = ChoosaRen.useImageButtonScaled; useTextButton = ChoosaRen.useTextButton;
        useImageButtonNoScaling = ChoosaRen.useImageButtonNoScaling;
        colorBlockUnselected= ChoosaRen.colorBlockUnselected;
        colorBlockSelected = ChoosaRen.colorBlockSelected;
        colorBlockTextUnselected = ChoosaRen.colorBlockTextUnselected;
        colorBlockTextSelected = ChoosaRen.colorBlockTextSelected;
        // ava
        isShowingAvaCheckMark=ChoosaRen.isShowingAvaCheckMark;
        isShowingAvaScreenName=ChoosaRen.isShowingAvaScreenName;
        isShowingAvaPlayingStyle=ChoosaRen.isShowingAvaPlayingStyle;
        // The actor arrays are shared with ChoosaRen, not rebuilt here, and ChoosaRen.dispose runs
        // in dispose().
        imAvaChecks_=ChoosaRen.imAvaChecks_;
        imAvaBlocks_=ChoosaRen.imAvaBlocks_;
        labAvaScreenNames_=ChoosaRen.labAvaScreenNames_;
        labAvaPlayingStyles_=ChoosaRen.labAvaPlayingStyles_;
        // big
        imBigScreenGrey = ChoosaRen.imBigScreenGrey;
        labLoading= ChoosaRen.labLoading;
    }
    /**
     * Joins the names with a comma, so the list a, b, c is saved as "a,b,c", then flushes so the
     * value outlasts the screen change.
     */
    private void storeListOfChosenOppo(){		// 保存已选对手

        String tjList = SM.convertArrayListOfStringsToString(chosenOppos_,",");
        game.getPR().putString(V.pkChosenOppoNip,tjList);
        game.flushPR();
    }
    /**
     * An empty choice is saved as "generic", so the key never holds "" after this runs.
     */
    private void storeChosenSelfAvatar(){

        if(chosenSelf.equals(""))	// 未选时用 generic
            game.getPR().putString(V.pkChosenSelfAvatarNip, "generic");
        else
            game.getPR().putString(V.pkChosenSelfAvatarNip, chosenSelf);
        game.flushPR();
    }



    // 以下是Screen接口的方法
    @Override
    public void show() {
        if(V.showLmGenerally) log(V.lmShow);
        // The stage uses the inherited screenW and screenH. keyDown is overridden to catch BACK
        // and still calls super, so actors on the stage get the key too.
        stage = new Stage(new ExtendViewport(screenW, screenH)){		// 要重载keyDown,参看游客输入姓名处

            @Override
            public boolean keyDown(int keyCode) {
                if (keyCode == Input.Keys.BACK) {

                    goBackOneScreen();

                }
                return super.keyDown(keyCode);
            }
        };
        Gdx.input.setInputProcessor(stage);
        // Without this, Android would handle the back key itself and keyDown would never see it.
        Gdx.input.setCatchBackKey(true);	// 安卓里按住返回按钮触发钩子，重载上面的keyDown

        // ini must run after the stage exists, because ChoosaRen.ini receives it.
        ini(chooseAvatarKind, true);


        soundAlert = Gdx.audio.newSound(Gdx.files.internal("sound/card_not_playable.mp3"));
        alertRemainsOnScreenForHowLong = 0.9f;
        alertSoundLoudness = 0.5f;
        ClickListener
            buttonOkLsnr = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // With fewer than 3 opponents, OK only shows the "min" alert and stays; with 3
                    // or more, it saves and goes to play_no_replay.
                    if(isChooseOppo) {

                        // 对手不够
                        if (chosenOppos_.size() < 3)
                            showQoAlert("min");
                            // 对手够，下一屏（屏名字，来自哪里去哪里？）
                        else {
                            storeListOfChosenOppo();
                            game.nextScreen(imBigScreenGrey, labLoading,
                                    V.screenNames.play_no_replay, null, null);

                        }
                    }
                    else{	// 选自己
                        // Self mode has no minimum: OK always saves and leaves.
                        storeChosenSelfAvatar();

                        game.nextScreen(imBigScreenGrey, labLoading, null,
                                    V.screenNames.chooseAvatarSelf, fromFromScreen);
                    }
                }
            },
            buttonBackLsnr = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    goBackOneScreen();
                }
            };
        ChoosaRenSA.imbBack.addListener(buttonBackLsnr);
        if(useImageButtonScaled) ChoosaRenSA.imbOK.addListener(buttonOkLsnr);
        if(useImageButtonNoScaling) ChoosaRenSA.imbOK.addListener(buttonOkLsnr);
        if(useTextButton) ChoosaRenSA.tbButtonOK.addListener(buttonOkLsnr);
        // Each group's name is its avatar key; copying it into a final local gives every listener
        // its own key.
        for(Group g: ChoosaRenSA.avaGroups_) {
            final String avaNip = g.getName();
            g.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    avaGroupTouched(avaNip);
                }
            });
        }

        // 2层过渡警告
        tMax3= new Texture("img_alert/max3.png");
        maxAlert= LGen.genImage(tMax3, Texture.TextureFilter.Linear);
        // The alert is sized to 10% of the screen width and keeps its aspect. For example, a
        // 200×100 image on a 1280-wide screen gives ratio 0.5, width 128 and height 64.
        float origW= maxAlert.getWidth(), origH = maxAlert.getHeight();
        float ratio= origH/origW;
        float newW= screenW * 0.1f;
        float newH = newW * ratio;
        maxAlert.setWidth(newW); maxAlert.setHeight(newH);
        LRen.putActorAtCenterOfScreenGivenCivOffset(maxAlert,screenW,screenH,0);
        // Setting the origin at the centre makes any scaling or rotation happen around the middle.
        maxAlert.setOrigin(maxAlert.getWidth()/2, maxAlert.getHeight()/2);
        // The alert starts hidden and is added after the avatar actors, so it draws above them
        // when shown.
        maxAlert.setVisible(false);
        stage.addActor(maxAlert);		// 第二层，过渡层，最大警告；

        // 2层过渡警告
        tNeed3= new Texture("img_alert/need3.png");
        minAlert= LGen.genImage(tNeed3, Texture.TextureFilter.Linear);
        origW= minAlert.getWidth(); origH = minAlert.getHeight();
        ratio= origH/origW;
        newW= screenW * 0.1f;
        newH = newW * ratio;
        minAlert.setWidth(newW); minAlert.setHeight(newH);
        LRen.putActorAtCenterOfScreenGivenCivOffset(minAlert,screenW,screenH,0);
        minAlert.setOrigin(minAlert.getWidth()/2, minAlert.getHeight()/2);
        minAlert.setVisible(false);
        stage.addActor(minAlert);		// 第二层，过渡层，最小警告；

        // 如果是 JS
        if(G.isJS) {
            Timer.schedule(new Timer.Task() {
                               @Override
                               public void run() {
                                   game.goToPlay(false);
                               }
                           },
                    G.jsWaitTime		// 几秒之后？
            );
        }
    }

    /**
     * The back key and the back button both lead here. In opponent mode it saves with no minimum
     * check and goes to mm; in self mode it does the same as OK.
     */
    private void goBackOneScreen(){
        if(isChooseOppo) {		// 对手
            storeListOfChosenOppo();
            game.nextScreen(imBigScreenGrey, labLoading,
                    V.screenNames.mm, null, null);
        }
        else{	// 选自己
            storeChosenSelfAvatar();
            game.nextScreen(imBigScreenGrey, labLoading, null,
                    V.screenNames.chooseAvatarSelf, fromFromScreen);
        }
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

    /**
     * hide() disposes everything, so reusing this object needs a fresh show(), which rebuilds the
     * stage.
     */
    @Override
    public void hide() {
        if(V.showLmHide) log(V.lmHide);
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
        if(V.showLmDispose) log(V.lmDispose);
        // The superclass cleanup runs first, then ChoosaRen releases what it built in ini.
        topDispose();
        ChoosaRen.dispose();
    }

}
