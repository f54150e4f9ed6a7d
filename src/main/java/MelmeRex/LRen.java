/*
 * Static helpers that change existing scene2d actors in place: stepping an Image's rotation,
 * centring an actor in a screen-sized area and scaling an Image's size, with
 * resizeBackgroundImageUpIfNeeded combining enlargement and centring.
 */
package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class LRen {
    public static void continuallyRotateImage(Image im, float rotationIncrement, boolean clockWise){
        float r=im.getRotation();
        if (clockWise){
            // Clockwise lowers the angle by rotationIncrement; once it is below 0, the next call
            // resets it to 360 instead of stepping, and counter-clockwise mirrors this above 360.
            if (r<0f){r=360f;}
            else {r=r-rotationIncrement;}
        }
        else{
            if (r>360f){r=0f;}
            else {r=r+rotationIncrement;}
        }
        im.setRotation(r);
    }

    public static void putActorAtCenterOfScreenGivenCivOffset(Actor a, int screenW, int screenH, int civOffset){
        a.setX((screenW-a.getWidth())/2f);
        a.setY((screenH-a.getHeight())/2f+civOffset);
    }

    public static void putActorAtCenterOfScreen(Actor a, int screenW, int screenH){
        a.setX((screenW-a.getWidth())/2f);
        a.setY((screenH-a.getHeight())/2f);
    }

    public static Image setSizeUsingScale(Image ro,float scale){
        ro.setHeight(ro.getHeight()*scale);
        ro.setWidth(ro.getWidth()*scale);
        return ro;
    }

    public static void resizeBackgroundImageUpIfNeeded(Image imBG, int screenW, int screenH){
        float imBG_origH=imBG.getHeight();
        // Only enlarges: a height of 400 on a 480 screen gives a factor of 1.2, so a width of 600
        // becomes 720 and the image is recentred; taller images keep their size and position.
        if (imBG_origH<screenH) {
            imBG.setHeight(screenH);
            float increaseFactor = screenH / imBG_origH;
            float newW = imBG.getWidth() * increaseFactor;
            imBG.setWidth(newW);
            LRen.putActorAtCenterOfScreen(imBG,screenW,screenH);}
    }

}
