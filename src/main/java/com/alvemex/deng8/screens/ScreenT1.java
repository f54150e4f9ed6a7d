/*
 * Shows a fixed test layout: a background, a 200 px bottom bar holding an ok button, and above it
 * a mat with a game-name image and a grid of 100 gear images. Clicking the button, or waiting
 * G.jsWaitTime in JS mode, calls game.goToT2(). show() builds everything and makes the stage the
 * input processor, and hide() cancels the JS task before disposing this screen's textures and
 * stage.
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

import java.util.ArrayList;

public class ScreenT1 implements Screen {
    
    //===============================================
    //Log Method:
    private final static String tag = "ScreenT1";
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
    ArrayList<Image> gearImages;

    public ScreenT1(G g) {
        game = g;
    }

    @Override
    public void show() {
        if (V.showLmGenerally) log(V.lmShow);
        stage = new Stage();
        // Without this the stage gets no touch input, and the ok button's ClickListener never
        // fires.
        Gdx.input.setInputProcessor(stage);

        screenW = Gdx.graphics.getWidth();
        screenH = Gdx.graphics.getHeight();
        // Appended to the game-name file name, e.g. 1 loads img_word/word_game_name_eng_ss1.png.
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
        // The mat takes the space above the bottom bar, e.g. a 1080 px tall window leaves it 880
        // px starting at y = 200.
        mat.setHeight(screenH - bottomBarH);
        mat.setY(bottomBarH);
        stage.addActor(mat);
        //=======

        //Button of going to test in:
        ibGoToTestIN = LGen.genImage(G.generalButtonSkin.getRegion("ok"), false);
        ibGoToTestIN.setX(screenW/2 - (ibGoToTestIN.getWidth()/2f));
        bottomBar.add(ibGoToTestIN);

        //game name image
        textureGameName = LGen.genTexture("img_word/word_game_name_eng_ss" + mssi + ".png",Texture.TextureFilter.Linear);
        Image imGameName = new Image(textureGameName);
        mat.add(imGameName);
        mat.row();

        //gear
        gearImages = new ArrayList<>();
        mat.row();
        // A new row starts whenever i is a multiple of 13 (0, 13, …, 91), so the 100 gears form
        // seven rows of 13 and a last row of 9, all below the game-name image.
        for (int i = 0; i < 100; i++) {
            if( i % 13 == 0 ){
                mat.row();
            }
            // Each gear is a new Image built on the same "gear" region.
            Image im = LGen.genImage(G.generalButtonSkin.getRegion("gear"), false);
            mat.add(im);
            gearImages.add(im);
        }


        //Go to test in when press
        ibGoToTestIN.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.goToT2();//Go to test in.
            }
        });

        // After jsWaitTime this moves to ScreenT2 just as a click would; leaving first cancels it.
        if (G.isJS) {
            //Auto next screen for JS
            jsTask = Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    game.goToT2();//Go to test in.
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

        // Only the two textures created in show() are disposed here; the gears and the button draw
        // from G.generalButtonSkin, which this screen does not own.
        if (textureGameName != null) textureGameName.dispose();
        if (tBG != null) tBG.dispose();
        stage.dispose();
    }
}
