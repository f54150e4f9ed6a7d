/*
 * Static helpers that queue scene2d action sequences on actors: removing all actions, dropping an
 * actor in from the top of the screen with a bounce, sending it up and out and then hiding it,
 * scale pumps, and raising an image and its label. Each helper builds one SequenceAction, so the
 * steps run in order, and step durations are fractions of the given total time.
 */
package MelmeRex;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

public class LActor {

    public static void removeAllActionFromActor (Actor actor){
        Array<Action> actions_ = actor.getActions();
        // Runs backwards because removeAction takes entries out of the same array getActions
        // returns; a forward loop would skip every other action.
        for (int i=actions_.size-1; i>=0; i--){
            actor.removeAction(actions_.get(i));
        }
    }

    /**
     * Starts at the top edge and overshoots 5% of screenH below targetY, then rebounds 2% above
     * and settles; with screenH 800, targetY 300 and tripTime 1 it reaches 260 at 0.75, 316 at 0.9
     * and 300 at 1.0, after any delay.
     */
    public static void bounceDown1(Actor actor, float x, float targetY, int screenH, float tripTime, float initialDelay, boolean toFront){
        actor.setY(screenH);actor.setVisible(true);
        if (toFront){actor.toFront();}
        SequenceAction sa = new SequenceAction();
        // A zero delay adds no step.
        if(initialDelay!=0){sa.addAction(Actions.delay(initialDelay));}
        sa.addAction(Actions.moveTo(x, targetY-screenH*0.05f, 0.75f*tripTime, Interpolation.exp5In));
        sa.addAction(Actions.moveTo(x, targetY+screenH*0.02f, 0.15f*tripTime, Interpolation.exp5Out));
        sa.addAction(Actions.moveTo(x, targetY, 0.1f*tripTime, Interpolation.exp5In));
        actor.addAction(sa);
    }
    /**
     * Moves from the actor's current position and uses startingY only for the dip target 5% of
     * screenH below it; the actor then rises to screenH and is hidden.
     */
    public static void bounceUp1(Actor actor, float x, float startingY, int screenH, float tripTime, float initialDelay){
        SequenceAction sa= new SequenceAction();
        if(initialDelay!=0){sa.addAction(Actions.delay(initialDelay));}
        sa.addAction(Actions.moveTo(x, startingY-screenH*0.05f, 0.17f*tripTime, Interpolation.exp5Out));
        sa.addAction(Actions.moveTo(x, screenH, 0.83f*tripTime, Interpolation.exp5In));
        sa.addAction(MyActions.makeInvisible());
        actor.addAction(sa);
    }
    public static void bounceUp2(Actor actor, float x, float startingY, int screenH, float tripTime, float initialDelay){
        SequenceAction sa= new SequenceAction();
        if(initialDelay!=0){sa.addAction(Actions.delay(initialDelay));}
        // Same shape as bounceUp1 with a shallower 3.5% dip over 11% of the trip.
        sa.addAction(Actions.moveTo(x, startingY-screenH*0.035f, 0.11f*tripTime, Interpolation.exp5Out));
        sa.addAction(Actions.moveTo(x, screenH, 0.89f*tripTime, Interpolation.exp5In));
        sa.addAction(MyActions.makeInvisible());
        actor.addAction(sa);
    }
    /**
     * Splits the duration evenly between growing and shrinking.
     */
    public static void pump(Actor actor, float expandedScale, float duration){
        SequenceAction sa = new SequenceAction();
        sa.addAction(MyActions.expandTo(expandedScale, duration/2,Interpolation.exp5Out));
        sa.addAction(MyActions.contractToNormal(expandedScale,duration/2, Interpolation.exp5In));
        actor.addAction(sa);
    }
    public static void pump2(Actor actor, float expandedScale, float duration){
        // Scales relative to the current scaleX (scaleY is not read), e.g. 0.5 and expandedScale
        // 1.2 grow to 0.6 over 60% of the time, then return to 0.5.
        float startingScale = actor.getScaleX();
        float targetScale = expandedScale * startingScale;
        SequenceAction sa = new SequenceAction();
        sa.addAction(MyActions.expandFromTo(startingScale,targetScale,0.6f*duration,Interpolation.exp5Out));
        sa.addAction(MyActions.contractFromTo(targetScale, startingScale, 0.4f*duration, Interpolation.exp5Out));
        actor.addAction(sa);
    }

    public static void showAndBringToFront(Image im, Label lab){
        // The label is raised after the image so it draws above it.
        im.toFront();
        im.setVisible(true);
        lab.toFront();
        lab.setVisible(true);
    }

}
