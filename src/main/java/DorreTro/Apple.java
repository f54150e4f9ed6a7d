/*
 * Console printing helper plus small experiments. One method ignores its parameters, prints parts
 * of a fixed string and returns null. splitString1 breaks trimmed text into one-character strings.
 * main prints a percentage before and after rounding.
 */
package DorreTro;

import java.util.ArrayList;

public class Apple {

    private static ArrayList<String> ar = new ArrayList<String>();


    public static void s(String s){
        System.out.println(s);
    }

    public static ArrayList<int[]> genFusePD(int avatarFrameW,int avatarFrameH,int fusePicW,int fuseW){
        String s = "13";
        String[] s_ = s.split("");
        // Splitting "13" on "" gives ["1","3"], so this prints both characters and len = 2.
        s("   "+s_[0]+"   "+s_[1]+"    len = "+s_.length);

        return null;
    }


    /**
     * Returns null when the trimmed text is blank. Otherwise each character is added.
     */
    public static ArrayList<String> splitString1(String s){

        String s1 = SM.tac(s);
        if(s1.equals("")) return null;
        String[] s_ = s1.split("");

        ArrayList<String> ro = new ArrayList<String>();


        for(int i=0;i<s_.length;i++){
           // Empty pieces are skipped, so only single characters reach the list. Inner runs of
           // spaces have already been collapsed to one by SM.tac.
           if(s_[i].isEmpty()){
               continue;
           }else{
               ro.add(s_[i]);
           }
        }


        return ro;
    }


    public static void main(String[] args){
        float hw = 11;
        float hp = 30;
        // 11/30*100 gives about 36.67 as a float, and Math.round turns it into 37.
        float ratio = hw/hp*100;

        int rat = Math.round(ratio);

        s(""+ratio);
        s(""+rat);
    }


}
