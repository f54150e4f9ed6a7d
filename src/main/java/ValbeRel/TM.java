/*
 * Diagnostic helpers that log results to the "TM" tag. One helper logs Trigo.findAngle from the
 * origin to eight points at distance 100 around it. Another logs one hundred NM.ran samples for a
 * given range.
 */
package ValbeRel;

import DorreTro.NM;
import DorreTro.Trigo;

import MelmeRex.LG;

import com.badlogic.gdx.math.Vector2;

public class TM {
    
    private static final String tag = "TM";

    /**
     * Both points are shared static state. testFindAngle moves endPoint before each sayAng call,
     * and sayAng reads it.
     */
    static Vector2 startPoint = new Vector2(0, 0);
    static Vector2 endPoint = new Vector2(100, 0);
    
    static float angle = 0;
    
    private static void log(String message){
        LG.s(tag, message);
    }
    
    public static void testFindAngle(){
        
        // The first reading uses the initial end point (100, 0), before any reassignment.
        sayAng();
        
        endPoint.x = -100;
        endPoint.y = 0;
        sayAng();
                
        endPoint.x = 0;
        endPoint.y = 100;
        sayAng();
        
        endPoint.x = 0;
        endPoint.y = -100;
        sayAng();
        
        endPoint.x = 100;
        endPoint.y = 100;
        sayAng();
        
        
        endPoint.x = -100;
        endPoint.y = 100;
        sayAng();
        
        endPoint.x = -100;
        endPoint.y = -100;
        sayAng();
        
        endPoint.x = 100;
        endPoint.y = -100;
        sayAng();
    }
    
    private static void sayAng(){
        // The last argument is passed as false to findAngle. The result is kept in the static
        // angle field as well as being logged.
        angle = Trigo.findAngle(startPoint.x, startPoint.y, endPoint.x, endPoint.y, false);
        
        log(endPoint.x + "," + endPoint.y + "    " + angle);
    }
    
    public static void sayRan(int min, int max) {
        for (int i = 0; i < 100; i++) {
            log("random... " + NM.ran(min, max));
        }
    }
}
