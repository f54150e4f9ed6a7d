package DorreTro;

import MelmeRex.LG;

import java.util.ArrayList;

public class NM {


    private static final String tag = "NM";//number method



    //return true if number > 0
    public static boolean toBoolean(float f){
        // NaN fails f<=0, so NaN gives true.
        boolean ttr = true;

        if(f<=0) ttr = false;

        return ttr;
    }
    //return true if number > 0
    public static boolean toBoolean(int i){
        boolean ttr = false;

        if(i>0) ttr = true;

        return ttr;
    }
    //return true if number > 0
    public static boolean toBoolean(double d){
        boolean ttr = true;

        if(d<=0) ttr = false;

        return ttr;
    }
    //return true if number > 0
    public static boolean toBoolean(String s){
        boolean ttr = true;

        // Throws NumberFormatException for text that is not a number.
        float f = Float.parseFloat(s);
        if(f<=0) ttr = false;

        return ttr;
    }

    private static void s(String s){
        LG.s(tag,s);
    }


    public static float findInverseValue(float origValue,float slope,float y_intercept){
        return ( (slope*origValue)+y_intercept);
    }

    public static int floorToInt(double number){
        // Floor, not truncation: -2.5 gives -3. Values outside the int range clamp to
        // Integer.MIN_VALUE or MAX_VALUE.
        return (int)Math.floor(number);
    }

    //ParseLong
    public static long myParseLong(String s){
        long ttr = 0;

        // Spaces, "$" and "," are stripped first, so "$1,234" gives 1234. Any other character,
        // including "-", passes a message to s and gives 0. Digits beyond the long range make
        // parseLong throw NumberFormatException.
        String s1 = SM.rC_(s);
        if((s1.length()==0)||(s1==null)) {
            return ttr;
        }else{
            if(s1.matches("[0-9]+")){
                ttr = Long.parseLong(s1);
            }else{
                s("This App ERROR, a myParseLong argument contains characters other than numbers");
            }
        }

        return ttr;
    }

    //ParseInteger
    public static int myParseInteger(String  origInput){
        int ttr = 0;

        // Same stripping, but one leading "-" is allowed: "-1,200" gives -1200. A lone "-" gives
        // 0, and values outside the int range throw NumberFormatException.
        String s = SM.rC_(origInput);
        if((s.length()==0)||(s==null)) {
            return ttr;
        }else{
            String origInputMinusNegativePrefix = s;
            if(s.substring(0,1).equals("-")){
                origInputMinusNegativePrefix = s.substring(1);
            }

            if(origInputMinusNegativePrefix.matches("[0-9]+")){
                ttr = Integer.parseInt(s);
            }else{
                s("ERROR, a myParseInteger argument contains characters other than numbers");
            }
        }

        return ttr;
    }

    public static float abs(float a){
        float ttr = a;

        if(a<=0f){
            ttr= 0f-a;
        }

        return ttr;
    }



    // Generates a random number within a range
    public static int ran(int min, int max) {
        // Both ends are inclusive: ran(1,6) returns 1 to 6. max must not be below min.
        return (int) (Math.random() * (max-min+1)) + min;
    }
    // Generates a random number within a range
    public static float ran(float min, float max) {
        return (float) (min + Math.random() * (max-min));
    }


    // generally: isBetween(1,10,5) will return true
    public static boolean isBetween(float min,float max,float tester){
        // Strict: isBetween(1,10,10) is false. isBetweenInclusive includes both ends.
        return (tester>min)&&(tester<max);
    }

    public static boolean isBetweenInclusive(float min,float max,float tester){
        return (tester>=min)&&(tester<=max);
    }


    //find a number generally within <leeway>% of the <origNum>
    public static float ranPer(float origNum,float leeway){
        // leeway is a fraction, not a percent: origNum 100 with leeway 0.1 gives min 90 and max
        // 110.
        float min = origNum-(origNum*leeway);
        float max = (origNum*leeway)+origNum;

        return ran(min,max);
    }



    public static int ranPosNeg(){
        int i = ran(0,1);

        int ttr = -1;
        if(i==0) ttr = -1;
        else ttr = 1;

        return ttr;
    }


    public static boolean isEven(int number){
        // -3 % 2 is -1 in Java, so both isEven and isOdd test against 0 instead of 1.
        return number%2==0;
    }
    public static boolean isOdd(int number){
        return number%2!=0;
    }


    public static boolean chance(int hit,int outOf){
        //this says that if hit is 3 then 3 numbers out of outOf will return true
        //hit should be less than outOf or equal to
        //
        //simulate Dice-Roll. If hit is 5 then 5 of 6 simulates below would be true
        //
        //Example of outOf and hit is: 6 and 4(, 4 out of 6 possible ways).
        int i = ran(1,outOf);

        if(i<=hit) return true;

        return false;
    }


    public static int getHistorySum(int steps){
        // Sum of 0 to steps-1: 4 gives 0+1+2+3 = 6. Zero or negative steps give 0.
        int ro = 0;

        for(int i=0;i<steps;i++) ro = ro+i;
        return ro;
    }





    public static ArrayList<Float> randomizeOrdering(ArrayList<Float> ar_){

        ArrayList<Float> ro = new ArrayList<Float>();
        // Works on a copy so the caller's list keeps its order. Each pass draws one of the i+1
        // items left and removes it. Empty input gives an empty list.
        ArrayList<Float> arCopy_ = new ArrayList<Float>(ar_);//needed for there is removal

        for(int i=ar_.size()-1;i>-1;i--){
            int ranIndex = ran(0,i);
            ro.add(arCopy_.get(ranIndex));
            arCopy_.remove(ranIndex);
        }

        return ro;
    }

    //REMEMBER...start and end values are inclusive
    public static ArrayList<Integer> randomizeOrdering(int start,int end){

        ArrayList<Integer> ro = new ArrayList<Integer>();

        int ranIndex=-1;

        // Example: start 3, end 5 gives size 3. An end below start gives an empty list.
        int size = (end-start)+1;
        ArrayList<Integer> temp_ = new ArrayList<Integer>();

        for(int i=start;i<=end;i++) temp_.add(i);
        for(int i=size-1;i>-1;i--){
            ranIndex = ran(0,i);
            ro.add(temp_.get(ranIndex));
            temp_.remove(ranIndex);
        }

        return ro;
    }








}
