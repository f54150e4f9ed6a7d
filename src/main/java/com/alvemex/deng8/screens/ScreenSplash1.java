/*
 * Plays a splash sequence over a background. Six digit images from a skin appear one after another
 * in a centered row, and each fades in, holds, then fades out; once the last one has finished,
 * game.nextScreen is called. show() builds the stage and schedules one libGDX Timer task per
 * digit, plus a final task for the screen change. render() advances and draws the stage so the
 * queued alpha actions play. All state lives in static fields, and hide() cancels the two stored
 * tasks before disposing the skin, background texture and stage.
 */
package com.alvemex.deng8.screens;

import MelmeRex.LG;
import MelmeRex.LGen;
import MelmeRex.LRen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Timer;
import com.alvemex.deng8.G;
import com.alvemex.deng8.V;

import java.util.ArrayList;

public class ScreenSplash1 implements Screen {

    //===============================================
    //Log Method:
    private final static String tag = "ScreenSplash1";
    private static void log(String msg) {
        LG.s(tag, msg);
    }
    //==================Log Method (end)


    private G game;

    /**
     * The stage and the animation timings are static, so all instances share them; show() starts
     * the two growing timings again.
     */
    private static Stage stage;
    /**
     * Window size in pixels, read on each show(); it sizes the background, grey overlay and mat,
     * and centers the loading label.
     */
    private static int screenW, screenH;

    //animation parameters ---
    private static float
            digitFadeInSpeed = 0.22f,//second
            digitFadeOutSpeed = digitFadeInSpeed * 1.6f,
            digitOnScreenTime = 0.1f,//second
            digitOnScreenTimeIncr = 0.2f,//second
            mainDelay = 0.01f,
            mainDelayIncr = 0.32f;
    //==animation parameters (end)

    private static Skin skin_Image;
    private static Texture tex_BG;
    private static Image imBG;
    private static Image imBigScreenGrey ;
    private static Label labLoading;
    /**
     * Stored only so hide() can cancel them; the six per-digit tasks are not kept.
     */
    private static Timer.Task nextTask, jsTask;

    public static V.screenNames fromFromScreen;

    public ScreenSplash1(G g) {
        game = g;
    }

    @Override
    public void show() {
        if (V.showLmGenerally) log(V.lmShow);
        stage = new Stage();
        screenW = Gdx.graphics.getWidth();
        screenH = Gdx.graphics.getHeight();
        // Appended to the atlas name to pick its variant, e.g. 2 loads
        // img_digit_chooser/digit_chooser_ss2.pack.
        int mssi = LG.getMSSI();

        skin_Image = LGen.genSkin("img_digit_chooser/digit_chooser_ss" + mssi + ".pack");

        //Actors ======
        boolean hasMat = true;
        // With these fixed flags the mat fills the whole stage and the bottom bar is never added;
        // the other branches below run only if the flags change.
        boolean hasBottomBar = false;

        //settings
        int bottomBarH = 100;

        Table mat = new Table();
        Table bottomBar = new Table();


        //Background
        tex_BG = new Texture(V.detImagePath("screen_background", false));
        imBG = LGen.genCenteredImage(screenW, screenH, 0, 0, tex_BG, 0, null);
        stage.addActor(imBG);

        //Actor bottomBar
        if (hasBottomBar) {
            bottomBar.setWidth(screenW);
            bottomBar.setHeight(bottomBarH);
            stage.addActor(bottomBar);
        }

        //Actor mat
        if (hasMat) {
            if (hasBottomBar) {
                mat.setWidth(screenW);
                mat.setHeight(screenH - bottomBarH);
                mat.setY(bottomBarH);
            } else {
                mat.setFillParent(true);
            }
            stage.addActor(mat);
        }

        //g_ Array
        ArrayList<Group> g_ = new ArrayList<>();

        //define image and add to g_
        int imW = 0 ;
        int gW = 0 ;
        // Loads regions named "1" to "6". Every group is sized from the first digit's width, so a
        // 100 px image gives groups 105 wide and 100 tall for all six. Groups start hidden, and
        // only fadeInAndOut shows them.
        for (int i = 1; i < 7; i++) {

            Image im = LGen.genImage(skin_Image.getRegion("" + i), false);
            Group g = new Group();

            if( i == 1 ){
                imW = (int)im.getWidth();
                gW = (int)(imW  * 1.05f );
            }

            g.setWidth(gW);
            g.setHeight(imW);
            g.addActor(im);

            g_.add(g);
            g.setVisible(false);
            if (hasMat) {
                mat.add(g);
            }

        }

        //imBigScreenGrey
        imBigScreenGrey = LGen.genBigScreen(G.tidBigScreenGrey, screenW , screenH );
        // Added after the mat, so it is drawn above the digits; the loading label added next draws
        // above it but stays hidden here.
        stage.addActor(imBigScreenGrey);


        //labLoading
        labLoading = new Label(G.wordLoading, G.lsloading) ;
        labLoading.setVisible(false);
        LRen.putActorAtCenterOfScreen( labLoading, screenW, screenH ); 
        stage.addActor(labLoading);

        //animate
        if (G.animateSplash) {
            // Reset because the loop below grows these statics; without it a second show() would
            // start the digits later and hold them longer. Digit i starts at 0.01 + 0.32·i s,
            // giving 0.01, 0.33, 0.65, 0.97, 1.29 and 1.61.
            mainDelay = 0.01f;
            digitOnScreenTime = 0.1f;
            for (int i = 0; i < g_.size(); i++) {
                final Group gr = g_.get(i);

                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        fadeInAndOut(gr);
                    }
                }, mainDelay);

                mainDelay += mainDelayIncr;
                // fadeInAndOut reads digitOnScreenTime when its task fires, after this loop has ended, so
                // every digit holds for 0.1 + 6 × 0.2 = 1.3 s.
                digitOnScreenTime += digitOnScreenTimeIncr;
            }

            // Delay is 1.93 (mainDelay after six increments) + 0.352 fade-out + 1.3 hold = 3.582
            // s. The last digit runs from 1.61 to 1.61 + 0.22 + 1.3 + 0.352 = 3.482 s, so the
            // switch comes 0.1 s after it ends.
            nextTask = Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    //Go to next screen:
                    game.nextScreen(V.screenNames.splash, null);
                }
            }, mainDelay + digitFadeOutSpeed + digitOnScreenTime);

        } else {
            // Without the animation, the screen change is requested straight from show(), and the
            // JS timer below is still scheduled.
            game.nextScreen(V.screenNames.splash, null);//Go to next screen
        }

        // This timer runs apart from the splash timer above; leaving cancels both.
        if (G.isJS) {
            //Auto next screen for JS
            jsTask = Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    //Go to Input Name Screen:
                    game.goToInputName(V.screenNames.mm);
                }
            }, G.jsWaitTime);
        }

    }

    // fade a digit group in, hold it, then fade it out
    private static void fadeInAndOut(final Group g) {
        // The zero-length fade sets alpha to 0 on the group's next act, which runs before that
        // frame's draw, so the fade-in starts from transparent instead of full opacity.
        g.addAction(Actions.fadeOut(0));
        g.setVisible(true);
        // Steps run in order: a 0.22 s fade-in, a hold for digitOnScreenTime, then a 0.352 s (0.22
        // × 1.6) fade-out; afterwards the group stays visible at alpha 0.
        SequenceAction sa = new SequenceAction();
        sa.addAction(Actions.fadeIn(digitFadeInSpeed));
        sa.addAction(Actions.delay(digitOnScreenTime));
        sa.addAction(Actions.fadeOut(digitFadeOutSpeed));
        g.addAction(sa);
    }


    @Override
    public void render(float delta) {
        LG.glcWhite();
        // act() comes before draw() so the alpha actions advance by delta before the frame is
        // drawn.
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void hide() {
        if (V.showLmHide) log(V.lmHide);
        // Cancelled before dispose() so neither pending task calls into the game once the stage is
        // gone.
        if (nextTask != null) nextTask.cancel();
        if (jsTask != null) jsTask.cancel();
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
        if (V.showLmDispose)  log(V.lmDispose);
        // The null checks cover dispose() being reached before show() has created the skin or
        // texture.
        if (skin_Image != null) skin_Image.dispose();
        if (tex_BG != null) tex_BG.dispose();
        stage.dispose();
    }
}
