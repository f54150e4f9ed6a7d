/*
 * Builds an earlier version of the main menu: a heading and Play, Settings and Exit buttons
 * stacked in a full-screen table. The useJsonSkin flag chooses between a skin loaded from JSON
 * with an atlas and a skin and bitmap font generated through LGen and LS. Animations run on a
 * TweenManager created in show(), so render() must advance it every frame for them to move. hide()
 * disposes the stage, font, atlas and skin.
 */
package com.alvemex.deng8.screens;

import MelmeRex.LG;
import MelmeRex.LGen;
import MelmeRex.LS;

import SellaNia.ActorAccessor;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.alvemex.deng8.G;

import java.util.HashMap;

public class ScreenMM_old implements Screen {

    private BitmapFont bmFont;
    private TextButton buttonPlay, buttonExit, buttonSettings;
    private TextureAtlas atlas;
    private Skin skin;
    private Stage stage;
    private Table table;
    private TweenManager tweenMan;
    /**
     * Set false, so show() takes the generated-skin branch.
     */
    private Boolean useJsonSkin = false;
    private G game;

    public ScreenMM_old(G game){
        this.game = game;
    }

    @Override
    public void render(float delta) {
        LG.glc();

        stage.act(delta);
        stage.draw();

        tweenMan.update(delta);
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {

        // The map is passed, empty, to LS.TB when the button style is built.
        HashMap<String,String> ham = new HashMap<>();
        stage = new Stage();
        Gdx.input.setInputProcessor(stage);
        Label heading;

        if (useJsonSkin) {
            atlas = new TextureAtlas("ui/atlas.pack");
            skin = new Skin(LG.gfi("ui/menuSkin.json"), atlas);

            heading = new Label("Tilted Nail", skin);
            buttonPlay = new TextButton("PLAY", skin);
            buttonSettings = new TextButton("SETTINGS", skin);
            // Exit uses the "hand_write" button style from the JSON skin, while the other buttons
            // use the default style.
            buttonExit = new TextButton("EXIT", skin, "hand_write");

        } else {
            skin = LGen.genSkin("ui/atlas.pack");
            bmFont = LGen.genBMF("mmw", false, null);
            heading = new Label("Tilted Nail", new Label.LabelStyle(bmFont, Color.WHITE));

            // All three buttons share this one style object.
            TextButton.TextButtonStyle tbs = LS.TB(skin,null, null, "mmb", ham);

            buttonPlay = new TextButton("PLAY", tbs);
            buttonSettings = new TextButton("SETTINGS", tbs);
            buttonExit = new TextButton("EXIT", tbs);
        }

        // Only Exit and Play get 10 pixels of padding; Settings keeps its default.
        buttonExit.pad(10);
        buttonPlay.pad(10);

        buttonExit.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Gdx.app.exit();
            }
        });

        buttonSettings.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                game.goToSettings();
            }
        });

        buttonPlay.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
            }
        });

        table = new Table(skin);
        // The table fills the stage, so its rows are centred; the heading is followed by a
        // 50-pixel gap, and Play and Settings by 20-pixel gaps.
        table.setFillParent(true);

        table.add(heading);
        table.getCell(heading).spaceBottom(50);
        table.row();

        table.add(buttonPlay);
        table.getCell(buttonPlay).spaceBottom(20);
        table.row();

        table.add(buttonSettings);
        table.getCell(buttonSettings).spaceBottom(20);
        table.row();

        table.add(buttonExit);

        stage.addActor(table);

        // A new manager is made on every show(), and registering the accessor lets the tweens
        // below drive the heading, buttons and table, which are all Actors.
        tweenMan = new TweenManager();
        Tween.registerAccessor(Actor.class, new ActorAccessor());

        //Animate heading
        Timeline.createSequence().beginSequence()
                .push(Tween.to(heading, 1, 0.5f).target(0, 0, 1))
                .push(Tween.to(heading, 1, 0.5f).target(0, 1, 0))
                .push(Tween.to(heading, 1, 0.5f).target(1, 0, 0))
                .push(Tween.to(heading, 1, 0.5f).target(0, 1, 1))
                .push(Tween.to(heading, 1, 0.5f).target(1, 1, 0))
                .push(Tween.to(heading, 1, 0.5f).target(1, 0, 1))
                .push(Tween.to(heading, 1, 0.5f).target(1, 1, 1))
                .end().repeat(Tween.INFINITY, 0)
                .start(tweenMan);

        //Animate buttons
        Timeline.createSequence().beginSequence()
                .push(Tween.set(buttonPlay, 2).target(0))
                .push(Tween.set(buttonExit, 2).target(0))
                .push(Tween.from(heading, 2, 0.25f).target(0))
                .push(Tween.to(buttonPlay, 2, 0.25f).target(1))
                .push(Tween.to(buttonExit, 2, 0.25f).target(1))
                .end()
                .start(tweenMan);

        // Both tweens run from the given value back to the table's current one; on an
        // 800-pixel-high screen the second one starts at 100.
        Tween.from(table, 2, 0.5f).target(0).start(tweenMan);
        Tween.from(table, 0, 0.5f).target(Gdx.graphics.getHeight() / 8).start(tweenMan);

        // One update at start-up lets the tweens set their starting values before the first frame
        // is drawn.
        tweenMan.update(Gdx.graphics.getDeltaTime());
    }

    @Override
    public void hide() {
        // Disposing on hide means show() must rebuild the stage and skin before this screen is
        // shown again.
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
        // atlas exists only when useJsonSkin is true and bmFont only when it is false, hence the null
        // checks. The skin is created on both paths.
        stage.dispose();
        if (bmFont != null) { bmFont.dispose(); }
        if (atlas != null) { atlas.dispose(); }
        if (skin != null) { skin.dispose(); }
    }

}
