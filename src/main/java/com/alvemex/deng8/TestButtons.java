/*
 * Builds sixteen square debug buttons on a scene2d Stage, each of which calls straight into game
 * actions on P or Gar when clicked. All buttons share one TextButtonStyle and a size taken from
 * the screen width. They are laid out in two rows at the bottom-left and two rows at the
 * bottom-right. Every button is positioned first, and only the final loop adds them to the stage.
 */
package com.alvemex.deng8;

import MelmeRex.LGen;
import MelmeRex.LS;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.alvemex.deng8.screens.P;

import java.util.HashMap;

public class TestButtons
{

    private static int getScore()
    { return 0;   }

    /**
     * Positions come from tbW and distanceBetweenButton alone. For example, screenW=1000 gives
     * tbW=tbH=40 and a gap of 2, so the left columns sit at x=0, 42, 84, 126 and the two rows at
     * y=0 and y=42.
     */
    public static void addTestButtonsToStage(Stage stage, Skin skin, int screenW)
    {
        //TESTBUTTONs  hardcode testfunction calling for needed parts of the game (here prepare deck and start game)


        int tbW = (int) (screenW * .04f);
        // Height uses screenW too, not a screen height, so the buttons are always square.
        int tbH = (int) (screenW * .04f);
        // The int cast truncates, so the gap is 0 whenever tbW is below 20 (screenW under 500),
        // and the buttons then touch.
        int distanceBetweenButton = (int)(tbW * 0.05f);

        HashMap<String, String> ham = new HashMap<String, String>();

        // This one style object is reused by every button below. Its font name is "arial_black_"
        // joined with whatever V.getTextSize returns, so that font must exist in the skin.
        TextButton.TextButtonStyle tbs = LS.TB(skin, null, null, "arial_black_" + V.getTextSize("avatar player name"), ham);

        TextButton dealButton = LGen.genTB(tbs, "deal", tbW, tbH);
        dealButton.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            { P.startNewHand(); }

        });
        // The bottom-left row starts at the origin, and each next slot shifts right by tbW plus
        // the gap.
        dealButton.setX(0);
        dealButton.setY(0);


        TextButton runButton = LGen.genTB(tbs, "run", tbW, tbH);
        runButton.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            { P.testRun_outtingCards____1(1f); }

        });
        runButton.setX(tbW + distanceBetweenButton);
        runButton.setY(0);



        TextButton yumButton = LGen.genTB(tbs, "sYum", tbW, tbH);
        yumButton.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            { P.prepareAndShowYummedCards(); }

        });
        yumButton.setX((tbW + distanceBetweenButton) * 2);
        yumButton.setY(0);


        TextButton scoreButton = LGen.genTB(tbs, "score", tbW, tbH);
        scoreButton.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                // The score button feeds Gar.showHandScore fixed sample values for indices 0 to 3,
                // a mix of positive and negative numbers.
                Gar.showHandScore(0, 125);
                Gar.showHandScore(1, -47);
                Gar.showHandScore(2, 24);
                Gar.showHandScore(3, 1);
            }

        });
        scoreButton.setX((tbW + distanceBetweenButton) * 3);
        scoreButton.setY(0);


        TextButton shuffleButton = LGen.genTB(tbs, "shuffle", tbW, tbH);
        shuffleButton.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            { P.prepareAndShuffleCards(); }

        });
        // The second left row begins at y=tbH+gap, directly above the first.
        shuffleButton.setX(0);
        shuffleButton.setY(tbH + distanceBetweenButton);



        TextButton stopFuseButton = LGen.genTB(tbs, "stopF", tbW, tbH);
        stopFuseButton.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {  Gar.stopFuse(0); }

        });
        stopFuseButton.setX(tbW + distanceBetweenButton);
        stopFuseButton.setY(tbH + distanceBetweenButton);

        TextButton fuseButton = LGen.genTB(tbs, "fuse", tbW, tbH);
        fuseButton.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            { P.fuse(0); }
        });
        fuseButton.setX((tbW + distanceBetweenButton) * 2);
        fuseButton.setY(tbH + distanceBetweenButton);




        TextButton bangButton = LGen.genTB(tbs, "B", tbW, tbH);
        bangButton.addListener(new ClickListener()
        {
            // This button sets a static flag on P instead of calling a method, so its effect
            // depends on whichever code later reads that flag.
            @Override
            public void clicked(InputEvent event, float x, float y) { P.nextCardWillBang = true; }
        });
        bangButton.setX((tbW + distanceBetweenButton) * 3);
        bangButton.setY(tbH + distanceBetweenButton);



        TextButton fuse1Button = LGen.genTB(tbs, "f1", tbW, tbH);
        fuse1Button.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            { P.fuse(1); }
        });
        // The right rows mirror the left ones from the screen edge. The rightmost slot is at
        // screenW-tbW, 960 in the 1000-wide example.
        fuse1Button.setX(screenW-tbW);
        fuse1Button.setY(0);



        TextButton fuse2Button = LGen.genTB(tbs, "f2", tbW, tbH);
        fuse2Button.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            { P.fuse(2); }
        });
        // The added gap makes slot n sit at screenW-n*(tbW+gap)+gap. For 1000 wide, that is
        // 1000-84+2=918, which leaves a 2-pixel gap before 960.
        fuse2Button.setX(screenW-(tbW + distanceBetweenButton)*2+distanceBetweenButton);
        fuse2Button.setY(0);

        TextButton stopFuse1Button = LGen.genTB(tbs, "stop 1", tbW, tbH);
        stopFuse1Button.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            { Gar.stopFuse(1); }
        });
        // The same formula with n=3 gives 876, and with n=4 for stopFuse2Button it gives 834.
        stopFuse1Button.setX(screenW-(tbW + distanceBetweenButton)*3+distanceBetweenButton);
        stopFuse1Button.setY(0);

        TextButton stopFuse2Button = LGen.genTB(tbs, "stop 2", tbW, tbH);
        stopFuse2Button.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            { Gar.stopFuse(2); }
        });
        stopFuse2Button.setX(screenW-(tbW + distanceBetweenButton)*4+distanceBetweenButton);
        stopFuse2Button.setY(0);


        // The label encodes the two fixed arguments passed to P.showDigitChooser.
        TextButton digitChooserButton = LGen.genTB(tbs, "dc34", tbW, tbH);
        digitChooserButton.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            { P.showDigitChooser(3, 4); }
        });
        digitChooserButton.setX(screenW-tbW);
        // The second right row uses the same x slots as the first, raised by tbH plus the gap.
        digitChooserButton.setY(tbH + distanceBetweenButton);

        // The three blank buttons have no-op listeners and only fill the remaining second-row
        // slots, at n=2, 3 and 4.
        TextButton emptyButton1 = LGen.genTB(tbs, "", tbW, tbH);
        emptyButton1.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            { }
        });
        emptyButton1.setX(screenW - (tbW + distanceBetweenButton) * 2 + distanceBetweenButton);
        emptyButton1.setY(tbH + distanceBetweenButton);


        TextButton emptyButton2 = LGen.genTB(tbs, "", tbW, tbH);
        emptyButton2.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            { }
        });
        emptyButton2.setX(screenW - (tbW + distanceBetweenButton) * 3 + distanceBetweenButton);
        emptyButton2.setY(tbH + distanceBetweenButton);

        TextButton emptyButton3 = LGen.genTB(tbs, "", tbW, tbH);
        emptyButton3.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            { }
        });
        emptyButton3.setX(screenW - (tbW + distanceBetweenButton) * 4 + distanceBetweenButton);
        emptyButton3.setY(tbH + distanceBetweenButton);

        // Nothing reaches the stage before this loop, so any new button must also be listed in
        // this array to appear.
        for (TextButton tb : new TextButton[]{dealButton, runButton, yumButton, scoreButton, shuffleButton, stopFuseButton,
                fuseButton, bangButton, fuse1Button, fuse2Button, stopFuse1Button, stopFuse2Button, digitChooserButton,
                emptyButton1, emptyButton2, emptyButton3}) stage.addActor(tb);
    }
}
