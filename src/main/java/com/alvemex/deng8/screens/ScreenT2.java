/*
 * Shows the ScreenT1 layout without the gear grid: a background, a 200 px bottom bar with an ok
 * button, and a mat holding the word_game_name_ch image. Clicking the button, or in JS mode a
 * timer after G.jsWaitTime, calls game.goToT1(), the counterpart of ScreenT1's call to
 * game.goToT2(). hide() cancels the JS task, then disposes the two textures and the stage.
 */
package com.alvemex.deng8.screens;

import MelmeRex.LG;
import MelmeRex.LGen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.alvemex.deng8.G;
import com.alvemex.deng8.V;

public class ScreenT2 implements Screen {
    
    //===============================================
    //Log Method:
    private final static String tag = "ScreenT2";
    private static void log(String msg) {
        LG.s(tag, msg);
    }
    //==================Log Method (end)

    private G game;

    private static Stage stage;
    private static int screenW, screenH;
    private static Texture tBG;
    private static Image imBG;
    private static Image ibGoToTestIN  ;
    private static Timer.Task jsTask;

    Texture textureGameName;

    public ScreenT2(G g) {
        game = g;
    }

    @Override
    public void show() {
        if (V.showLmGenerally) log(V.lmShow);
        stage = new Stage();
        // Needed so the ok button receives clicks; each show() points input at the newly created
        // stage.
        Gdx.input.setInputProcessor(stage);

        screenW = Gdx.graphics.getWidth();
        screenH = Gdx.graphics.getHeight();
        // Selects the game-name image variant, e.g. 3 loads img_word/word_game_name_ch_ss3.png.
        int mssi = LG.getMSSI();

        //Actors ======
        int bottomBarH = 200;

        Table mat = new Table();

        Table bottomBar = new Table();


        //imBG
        tBG = new Texture(V.detImagePath("screen_background", false));
        imBG = LGen.genCenteredImage(screenW, screenH, 0, 0, tBG, 0, null);
        stage.addActor(imBG);

        //Actors bottomBar and mat --- settings ---
        bottomBar.setWidth(screenW);
        bottomBar.setHeight(bottomBarH);
        stage.addActor(bottomBar);

        mat.setWidth(screenW);
        // The mat's height is the window minus the bar, and setY lifts it to sit directly on top
        // of the bar.
        mat.setHeight(screenH - bottomBarH);
        mat.setY(bottomBarH);
        stage.addActor(mat);
        //=======

        //Button of going to test in:
        ibGoToTestIN = LGen.genImage(G.generalButtonSkin.getRegion("ok"), false);
        ibGoToTestIN.setX(screenW/2 - (ibGoToTestIN.getWidth()/2f));
        bottomBar.add(ibGoToTestIN);

        //game name image
        textureGameName = LGen.genTexture("img_word/word_game_name_ch_ss" + mssi + ".png",Texture.TextureFilter.Linear);
        Image imGameName = new Image(textureGameName);
        mat.add(imGameName);
        mat.row();


        //Go to test in when press
        ibGoToTestIN.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.goToT1();//Go to test in.
            }
        });

        // The timer calls goToT1() just as a click would; it is stored so hide() can cancel it if
        // the screen is left first.
        if (G.isJS) {
            //Auto next screen for JS
            jsTask = Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    game.goToT1();//Go to test in.
                }
            }, G.jsWaitTime);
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

    @Override
    public void hide() {
        if (V.showLmHide) log(V.lmHide);
        // Cancelled before dispose() so a task still pending cannot ask for another screen change
        // after this stage is gone.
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
        if (V.showLmDispose) log(V.lmDispose);

        // The null checks matter if dispose() runs before show() has created the textures.
        if (textureGameName != null) textureGameName.dispose();
        if (tBG != null) tBG.dispose();
        stage.dispose();
    }
}
