/*
 * Static shortcuts over Gdx for logging, screen size, clearing the screen and reaching the running
 * Game, plus geometry helpers. The geometry helpers cover angle folding, distance, and an overlap
 * test for two equally sized rotated rectangles. Other helpers open internal files, pick a size
 * index from the screen's shorter side, and read texture size and frame rate.
 */
package MelmeRex;

import DorreTro.NM;
import DorreTro.Trigo;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;

public class LG {


    public final static String SCALE = "scale";
    public static final String UVS = "use vertical scaling";




    private static final String tag = "LG";
    private static void logWithDefaultTag(String message){s(tag,message);}
    /**
     * Logs through Gdx.app.log under the given tag.
     */
    public static void s(String tag, String message){
        Gdx.app.log(tag, message);
    }

    public static float gw(){
        return Gdx.graphics.getWidth();
    }
    public static float gh(){
        return Gdx.graphics.getHeight();
    }
    public static void glc(){
        // Clears to opaque black; glcWhite below clears to opaque white.
        Gdx.gl.glClearColor(0,0,0,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }
    public static void glcWhite(){Gdx.gl.glClearColor(1,1,1,1);Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);}
    public static Game gg(){
        // Throws ClassCastException if the application listener is not a Game.
        return (Game)Gdx.app.getApplicationListener();
    }

    public static float translateRotation__not_used(float rotation){
        // shifts by 90 degrees and wraps into [0, 360)
        rotation += 90;
        // Java's % keeps the sign of the dividend, hence the correction below; for example -100
        // becomes -10 and then 350.
        rotation = rotation % 360;
        if(rotation<0){
            rotation += 360;
        }
        return rotation;
    }

    public static float foldRotationTo90 (float rotation){// folds a rotation into the range [-90, 90]
        // A rectangle looks the same after a half turn, so angles are reduced by 180 as well; 300
        // gives -60, 135 gives -45, and 270 gives -90.
        float folded =rotation%360;
        if (folded>180){
            folded-=360;
        }
        if(folded<-180){
            folded+=360;
        }
        if (folded<-90){
            folded+=180;
        }
        if(folded>90){
            folded-=180;
        }
        return folded;
    }

    public static Vector2 translatePosition(float x, float y, int w, int h){
        // offsets x, y from the centre of a w by h area
        return new Vector2(w/2+x, h/2+y);
    }

    public static float findDistance(Vector2 pointA, Vector2 pointB){
        return Trigo.findHypotenuse_side_side(pointA.x - pointB.x, pointA.y - pointB.y);
    }

    public static boolean hitBoundy(float objectW, float objectH, float objectHypotenuse, float ora, float hitAngle,
                                    Vector2 objectA_position_useCenterOfOject, Vector2 objectB_position_useCenterOfOject,
                                    float objectA_libGdxRotation, float objectB_libGdxRotation){
        // each object's boundary distance along the hit angle is compared with the distance between the centres;
        // ora decides whether the hit direction crosses the short or the long edge.

        // turn all angle to be smaller than 180
        float aFolded = foldRotationTo90(objectA_libGdxRotation);
        // Both objects are measured with the same objectW and objectH.
        float bFolded = foldRotationTo90(objectB_libGdxRotation);

        // A direction and its opposite cross the same edges, so the hit angle is reduced to one
        // half turn.
        if (hitAngle>180){
            hitAngle-=180;
        }
        // Measures the hit direction in each object's own frame, kept within [0, 180].
        float shiftedHitAngle [] = new float[] {hitAngle - aFolded, hitAngle - bFolded};
        if (shiftedHitAngle[0]<0){
            shiftedHitAngle[0] +=180;
        }
        if (shiftedHitAngle[0]>180){
            shiftedHitAngle[0]-=180;
        }
        if (shiftedHitAngle[1]<0){
            shiftedHitAngle[1]+=180;
        }
        if (shiftedHitAngle[1]>180){
            shiftedHitAngle[1]-=180;
        }
        float angleForFHaa[] = new float[] {0,0};float lengthForFHaa [] = new float[] {0,0};

        // ora splits [0, 180] into four bands: near 0 or 180 the line leaves through the ends at
        // half width, and between ora and 180-ora it leaves through the sides at half height, with
        // the angle taken from that edge's normal. For example, with ora=30 a shifted angle of 60
        // uses 30 and H/2.
        for (int i=0; i<2; i++) {
            if(shiftedHitAngle[i]< ora){
                angleForFHaa[i]=shiftedHitAngle[i];
                lengthForFHaa[i]=objectW/2;
            }
            else if(shiftedHitAngle[i] >=ora && shiftedHitAngle[i]<90){
                angleForFHaa[i]=90-shiftedHitAngle[i];
                lengthForFHaa[i]=objectH/2;
            }
            else if(shiftedHitAngle[i] <180-ora){
                angleForFHaa[i]=shiftedHitAngle[i]-90;
                lengthForFHaa[i]=objectH/2;
            }
            else {
                angleForFHaa[i]=180-shiftedHitAngle[i];
                lengthForFHaa[i]=objectW/2;
            }
        }
        float boundyA =Trigo.findHypotenuse_angle_adjacent(angleForFHaa[0], lengthForFHaa[0]);
        float boundyB =Trigo.findHypotenuse_angle_adjacent(angleForFHaa[1], lengthForFHaa[1]);
        float distanceBetweenObjects = NM.abs(LG.findDistance(objectA_position_useCenterOfOject, objectB_position_useCenterOfOject));

        // The rectangles count as touching when the two boundary distances add up to more than the
        // centre distance; exact equality is not a hit.
        if (boundyA + boundyB > distanceBetweenObjects){
            return true;} else {
            return false;}

    }

    /**
     * Reads through Gdx.files.internal.
     */
    public static FileHandle gfi(String path){ // pass the path which assets folder as root
        return Gdx.files.internal(path);
    }

    public static int[] getOutPileCenterXY(int civOffset){
        int[] result = new int[]{0, 0};
        result[0] = Gdx.graphics.getWidth()/2;
        // Screen centre with y moved up by civOffset, using integer halves.
        result[1] = Gdx.graphics.getHeight()/2 + civOffset;
        return result;
    }

    /**
     * A 720x1280 screen has a shorter side of 720, which falls below 801 and gives 50; anything
     * 1401 or larger gives 90.
     */
    public static int getMSSI(){ // size index chosen by the screen's shorter side
        int screenH = Gdx.graphics.getHeight();
        int screenW = Gdx.graphics.getWidth();
        int screenW_inPortraitMode = screenW;
        if (screenH <screenW){
            screenW_inPortraitMode = screenH;
        }

        int mssi;

        if (screenW_inPortraitMode < 240 ){
            mssi = 10;
        } else if (screenW_inPortraitMode < 320){
            mssi = 20;
        } else if (screenW_inPortraitMode < 480){
            mssi = 30;
        } else if (screenW_inPortraitMode <640){
            mssi = 40;
        } else if (screenW_inPortraitMode< 801){
            mssi = 50;
        } else if (screenW_inPortraitMode < 1025){
            mssi = 60;
        } else if (screenW_inPortraitMode <1221){
            mssi = 70;
        } else if (screenW_inPortraitMode <1401){
            mssi = 80;
        } else {
            mssi = 90;
        }
        return mssi;
    }

    public static int[] getImageFileDimension(Texture texture){
        int[] result = new int[]{0,0};
        // Returns [width, height] in pixels.
        result[0] = texture.getWidth();
        result[1] = texture.getHeight();
        return result;
    }

    public static float getFPS(){
        // Rate implied by the last frame only; a zero delta yields Infinity, since this is float
        // division.
        return 1/Gdx.graphics.getDeltaTime();
    }
}
