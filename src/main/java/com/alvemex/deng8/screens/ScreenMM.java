/*
 * Builds the main menu on a fresh Stage each time the screen is shown. The stage holds a
 * background, the title image and play button in an upper table, the settings gear in a bottom
 * bar, a hidden "continue unfinished hand" prompt with its button, a grey full-screen image and a
 * hidden loading label. show() reads a replay flag from preferences once, and the play button's
 * listener branches on it: it either reveals the continue prompt or asks the game to move to the
 * avatar-choice screen. hide() calls dispose(), which frees the textures and the stage, so show()
 * must run again before render().
 */
package com.alvemex.deng8.screens;

import MelmeRex.LG;
import MelmeRex.LGen;
import MelmeRex.LRen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.alvemex.deng8.G;
import com.alvemex.deng8.Gal;
import com.alvemex.deng8.V;

public class ScreenMM implements Screen {
    private final static String tag = "ScreenMM";

    /**
     * Both textures are created in show() and freed in dispose(); the title comes from
     * LGen.genTexture with linear filtering, the prompt from a plain Texture constructor.
     */
    Texture tex_gameName, tex_unfinished_hand_available_lets_continue;
    private static Texture tex_BG;
    /**
     * These are static, so every instance shares them, and the click listeners created in show()
     * read the current values when they fire.
     */
    private static Image imbGoToPlay, imbGoToSettings, imBigScreenGrey, imBG, imUnfinishedHandAvailableLetsContinue, imbContinueLastGame;
    private static Stage stage;
    private static Label labLoading;
    private G game;
    private static Preferences preferences;
    private static int screenW;
    private static int screenH;
    public static V.screenNames fromFromScreen;

    /**
     * Set at the start of show() and read later by the play button's listener, so the menu
     * reflects the replay state as it was when the screen was shown.
     */
    private boolean hasUnfinishedHandAndItWillRunProperly = false;

    private static void log(String in) {
        LG.s(tag,in);
    }

    public ScreenMM(G game) {
        this.game = game;
    }

    @Override
    public void show() {
        if (V.showLmGenerally) { log(V.lmShow); }

        // Preferences must be fetched first because the replay check on the next step reads them.
        preferences = game.getPR();

        hasUnfinishedHandAndItWillRunProperly = Gal.replayAvailableAndWillRunProperly(preferences, false);

        // A new stage is built on every show() because hide() disposes the previous one.
        stage = new Stage();


        Gdx.input.setInputProcessor(stage);
        // Back-key presses are delivered to the app instead of being handled by the system.
        Gdx.input.setCatchBackKey(true);
        screenW = Gdx.graphics.getWidth();
        screenH = Gdx.graphics.getHeight();
        // mssi selects the size variant of the word images through the "_ss"+mssi suffix in their
        // file names.
        int mssi = LG.getMSSI();

        boolean hasMat = true;
        boolean hasBottomBar = true;


        tex_gameName = LGen.genTexture("img_word/word_game_name_"+V.detLangExt("game_name")+"_ss"+mssi+".png", Texture.TextureFilter.Linear);
        Image imGameName = new Image(tex_gameName);

        imbGoToSettings = LGen.genImage(G.generalButtonSkin.getRegion("gear"), false);
        // The factor is screenH*0.1 over the image height; for screenH 1080 and a 54-pixel gear it
        // is 2.
        if (G.generalBus) { imbGoToSettings = LRen.setSizeUsingScale(imbGoToSettings, screenH * 0.1f / imbGoToSettings.getHeight()); }

        imbGoToPlay = LGen.genImage(G.generalButtonSkin.getRegion("go_to_play_"+V.detLangExt("go_to_play")), false);
        if (G.generalBus) { imbGoToPlay = LRen.setSizeUsingScale(imbGoToPlay, screenH * 0.2f / imbGoToPlay.getHeight()); }

        tex_unfinished_hand_available_lets_continue = new Texture("img_word/unfinished_hand_available_lets_continue_"+V.detLangExt("unfinished hand available lets continue")+"_ss"+mssi+".png");
        imUnfinishedHandAvailableLetsContinue = LGen.genImage(tex_unfinished_hand_available_lets_continue, null);

        imbContinueLastGame = LGen.genImage(G.generalButtonSkin.getRegion("play"), false);
        if (G.generalBus) { imbContinueLastGame = LRen.setSizeUsingScale(imbContinueLastGame, screenH * 0.2f / imbContinueLastGame.getHeight()); }

        float spacingBetweenWordAndButton = 0.08f * screenH;

        // The prompt, the gap and the continue button form one block that is centred vertically.
        // With screenH 1000, a 200 button, a 100 prompt and an 80 gap, groupH is 380 and groupY is
        // 310, so the button sits at y 310 and the prompt at 590.
        float groupH = imbContinueLastGame.getHeight() + imUnfinishedHandAvailableLetsContinue.getHeight() + spacingBetweenWordAndButton;

        float groupY = (screenH/2 - groupH/2);

        // screenW/2 is integer division, so on an odd width the centre is rounded down by half a
        // pixel.
        imUnfinishedHandAvailableLetsContinue.setX((screenW/2) - imUnfinishedHandAvailableLetsContinue.getWidth()/2);
        imUnfinishedHandAvailableLetsContinue.setY(groupY + groupH - imUnfinishedHandAvailableLetsContinue.getHeight());
        imbContinueLastGame.setX((screenW/2) - imbContinueLastGame.getWidth()/2);
        imbContinueLastGame.setY(groupY);
        // The prompt and the continue button stay hidden until the play button is pressed while an
        // unfinished hand is flagged.
        imUnfinishedHandAvailableLetsContinue.setVisible(false);
        stage.addActor(imUnfinishedHandAvailableLetsContinue);
        imbContinueLastGame.setVisible(false);
        stage.addActor(imbContinueLastGame);



        int gameNameH = (int) imGameName.getHeight();
        int goToPlayH = (int) imbGoToPlay.getHeight();
        int ibGoToSettingsH = (int) imbGoToSettings.getHeight();

        // The bottom bar is 1.4 times the gear's height, which leaves room around the button.
        int bottomBarH = (int) (ibGoToSettingsH*1.4f);

        Table mat = new Table();
        Table bottomBar = new Table();

        tex_BG = new Texture(V.detImagePath("screen_background",false));
        imBG = LGen.genCenteredImage(screenW, screenH,0,0, tex_BG, 0, null);

        // The background is added before every other actor so it is drawn behind them.
        LRen.resizeBackgroundImageUpIfNeeded(imBG, screenW, screenH);
        stage.addActor(imBG);

        // Both flags are set true above, so the mat sits above the bottom bar and the gear goes
        // into the bar.
        if (hasBottomBar) {
            bottomBar.setWidth(screenW);
            bottomBar.setHeight(bottomBarH);
            stage.addActor(bottomBar);
        }

        if (hasMat) {
            if (hasBottomBar) {
                mat.setWidth(screenW);
                // The mat covers the rest of the screen, starting where the bar ends; with screenH
                // 1000 and a 150 bar it is 850 high at y 150.
                mat.setHeight(screenH-bottomBarH);
                mat.setY(bottomBarH);
            } else {
                mat.setFillParent(true);
            }
            stage.addActor(mat);
        }

        imbGoToSettings.setX((screenW/2) - imbGoToSettings.getWidth()/2);
        if (hasMat) {
            mat.add(imGameName);
            mat.row();

            mat.add(imbGoToPlay);
            if (hasBottomBar) {
                bottomBar.add(imbGoToSettings);
            } else {
                mat.row();
                mat.add(imbGoToSettings);
            }
        } else {
            stage.addActor(imGameName);
            stage.addActor(imbGoToSettings);
            stage.addActor(imbGoToPlay);
        }

        // The grey image is added after the menu so it draws over it, and it is passed to every
        // nextScreen call together with the loading label.
        imBigScreenGrey = LGen.genBigScreen(G.tidBigScreenGrey,screenW,screenH);
        stage.addActor(imBigScreenGrey);

        // The loading label is centred, hidden and added last, so it draws above the grey image
        // when shown.
        labLoading = new Label(G.wordLoading, G.lsloading);
        labLoading.setVisible(false);
        LRen.putActorAtCenterOfScreen(labLoading,screenW,screenH);
        stage.addActor(labLoading);

        imbGoToPlay.addListener(new ClickListener(){
            public void clicked(InputEvent event, float x, float y){
                // With an unfinished hand the first press only reveals the continue prompt;
                // otherwise it goes straight to the avatar-choice screen.
                if (hasUnfinishedHandAndItWillRunProperly) {
                    showButtonFor_GoToReplay_continueLastGame();
                } else {
                    game.nextScreen(imBigScreenGrey, labLoading, V.screenNames.chooseAvatarOppo, null, null);
                }
            }
        });

        imbGoToSettings.addListener(new ClickListener(){
            public void clicked(InputEvent event, float x, float y){
                game.nextScreen(imBigScreenGrey,labLoading, V.screenNames.settings,null,null);
            }
        });

        imbContinueLastGame.addListener(new ClickListener(){
            public void clicked(InputEvent event, float x, float y){
                // The prompt is hidden before the hand-off so it does not stay drawn over the
                // overlay.
                imUnfinishedHandAvailableLetsContinue.setVisible(false);
                imbContinueLastGame.setVisible(false);

                game.nextScreen(imBigScreenGrey,labLoading,V.screenNames.play_replay,null,null);
            }
        });

        if (G.isJS) {
            // When G.isJS is set, the timer calls game.goToInputName with the mm screen name after
            // G.jsWaitTime seconds.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    game.goToInputName(V.screenNames.mm);
                }
            }, G.jsWaitTime);
        }

        boolean testInterpolation = false;



        // When testInterpolation is true, two gears start sliding right after one second over
        // three seconds, one with sine and one with sineIn easing, so the two curves can be
        // compared.
        if (testInterpolation) {
            final Image imb = LGen.genImage(G.generalButtonSkin.getRegion("gear"), false);
            imb.setX(imb.getWidth());
            imb.setY(150);
            stage.addActor(imb);
            imbGoToSettings.setX(0);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    imb.addAction(Actions.moveTo(screenW - imb.getWidth() * 2, imb.getY(), 3f, Interpolation.sine));
                }
            }, 1f);

            final Image imb2 = LGen.genImage(G.generalButtonSkin.getRegion("gear"), false);
            imb2.setX(imb2.getWidth());
            imb2.setY(50);
            stage.addActor(imb2);
            imbGoToSettings.setX(0);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    imb2.addAction(Actions.moveTo(screenW - imb2.getWidth() * 2, imb2.getY(), 3f, Interpolation.sineIn));
                }
            }, 1f);
        }
    }

    /**
     * The overlay was added after the prompt and button, so both are brought to the front to draw
     * above it and to receive clicks before it.
     */
    private void showButtonFor_GoToReplay_continueLastGame() {
        imBigScreenGrey.setVisible(true);

        imUnfinishedHandAvailableLetsContinue.toFront();
        imUnfinishedHandAvailableLetsContinue.setVisible(true);
        imbContinueLastGame.toFront();
        imbContinueLastGame.setVisible(true);
    }


    private void go(Image im) {
    }


    @Override
    public void render(float delta) {
        LG.glc();
        // act() runs actions and listeners before draw(), so moves and visibility changes show up
        // in the same frame.
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void hide() {
        if (V.showLmHide) { log(V.lmHide); }
        // Hiding frees everything, so returning to this screen relies on show() rebuilding the
        // stage and textures.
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
        if (V.showLmDispose) {
            log(V.lmDispose);
        }

        // The textures are freed only if they were created; tex_BG is static, so it is shared with
        // any other instance.
        if (tex_gameName != null) {tex_gameName.dispose();}
        if (tex_unfinished_hand_available_lets_continue != null) {tex_unfinished_hand_available_lets_continue.dispose();}
        if (tex_BG != null) {tex_BG.dispose();}
        stage.dispose();
    }
}
