/*
 * Console print helpers plus string splitting and list building. A sentence can be expanded into
 * all its runs of consecutive words, or text can be split into characters or comma-separated
 * items. generateArrayListOfStringWithOrderingRandomized takes the comma-split items, reorders
 * them with an index permutation from NM.randomizeOrdering, and can place a fixed item first.
 */
package DorreTro;

import java.util.ArrayList;

public class SSM {
    public static void s(String s){
        System.out.println(s);
    }
    public static void s(String tag,String s){
        System.out.println(tag+" ------ "+s);
    }

    public static ArrayList<String> extractAllPossibleWordWithin(String bigString){
        // Splitting on a single space means doubled spaces produce empty words.
        String[] SS = bigString.split(" ");
        int k,len;

        int LEN = SS.length;

        String s;
        ArrayList<String>  ar = new ArrayList<String> ();


        // Each start i yields its runs longest first. For "a b c" the order is "a b c", "a b",
        // "a", "b c", "b", "c".
        for(int i=0;i<LEN;i++){
            len = LEN;

            for(int j=i;j<LEN;j++){
                s = "";

                for(k=i;k<LEN;k++){
                    if(k==len-1){
                        s+=SS[k];
                        ar.add(s);
                        break;
                    }
                    else{
                        s+=SS[k]+" ";
                    }
                }
                // Shrinking len moves the closing word one place left, so each pass of j ends one
                // word sooner.
                len--;
            }
        }

        return ar;
    }



    public static ArrayList<String> splitString1(String s){

        String s1 = SM.tac(s);
        ArrayList<String> ro = new ArrayList<String>();
        // Unlike Apple.splitString1, blank input gives an empty list instead of null.
        if(s1.equals("")) return ro;

        String[] s_ = s1.split("");


        for(int i=0;i<s_.length;i++){
           if(s_[i].isEmpty()){
               continue;
           }else{
               ro.add(s_[i]);
           }
        }


        return ro;
    }

    public static ArrayList<String> convertStringToArrayList(String s){
        String s1 = s.trim();
        ArrayList<String> ro = new ArrayList<String>();
        if((s1.equals(""))||(s1.equals(" "))) return ro;

        // Pieces are not trimmed, so "a, b" yields "a" and " b".
        String[] s_ = s1.split(",");
        for(int i=0;i<s_.length;i++){
            ro.add(s_[i]);
        }

        return ro;
    }




    //order randomize
    public static ArrayList<String> generateArrayListOfStringWithOrderingRandomized(String stringOfItems,String firstItem){

        ArrayList<String> ro_ = new ArrayList<String>();

        ArrayList<String> temp_ =  SSM.convertStringToArrayList(stringOfItems);
        // Empty input gives an empty list, so this becomes randomizeOrdering(0,-1), which returns
        // no indices. The result then holds only firstItem, if one was given.
        ArrayList<Integer> assignments_ = NM.randomizeOrdering(0,temp_.size()-1);

        if(firstItem!=null){
            ro_.add(firstItem);
        }

        // The assignments are a permutation of 0..size-1, so each item is added exactly once.
        for(int i=0;i<assignments_.size();i++){
            //add on the properties/words/pictures in the correct (random) ordering
            ro_.add(temp_.get(assignments_.get(i)));
        }

        return ro_;
    }


}
