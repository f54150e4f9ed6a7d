/*
 * Static lookup helpers for lists of string maps and for int and string arrays and lists, with no
 * shared state. findValue and findHam scan rows in order and test each row's searchField value
 * with equals. findHam can also step to the row before or after the match, wrapping around the
 * list when treatArrAsLoop is set. The index finders return the first matching position or -1, and
 * the isIn wrappers test that result against -1. removeStringFromAr changes the caller's list in
 * place.
 */
package DorreTro;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class AM {

    /**
     * Returns the returnField value of the first row whose searchField value equals searchValue,
     * or "" for an empty list or no match. Every row scanned must hold a value for searchField,
     * since it is dereferenced.
     */
    public static String findValue(ArrayList<HashMap<String,String>> arr,String searchField,String searchValue,String returnField){
        if(arr.size()==0){
            return "";
        }

        for(int i=0;i<arr.size();i++){
            HashMap<String,String> ham = arr.get(i);
            String thisValue = ham.get(searchField);

            if(thisValue.equals(searchValue)) {
                // Null when the matching row has no returnField key.
                return ham.get(returnField);
            }

            if(i==arr.size()-1) return "";
        }

        return "";
    }

    /**
     * Passes a null movement, so it returns the matching row itself, or an empty map.
     */
    public static HashMap<String,String> findHam(ArrayList<HashMap<String,String>> arr,String searchField,String searchValue){
        return findHam(arr,searchField,searchValue,null,false);
    }

    //ham = hashmap
    public static HashMap<String,String> findHam(ArrayList<HashMap<String,String>> arr,String searchField,String searchValue,String movement,Boolean treatArrAsLoop){
        // A new empty map is returned whenever no row qualifies, so callers test isEmpty() rather
        // than null.
        HashMap<String,String> blankHam = new HashMap<String,String>();

        if(arr.size()==0){
            return blankHam;
        }

        for(int i=0;i<arr.size();i++) {
            HashMap<String,String> ham = arr.get(i);
            String thisValue = ham.get(searchField);
            // Every row scanned must hold searchField, since its value is dereferenced; a missing
            // key throws NullPointerException.
            if (thisValue.equals(searchValue)) {
                // Any movement other than null, "still", "previous" or "next" returns nothing at
                // the match, so the scan runs on and ends with blankHam.
                if ((movement == null) || (movement.equals("still"))) {
                    return ham;//it would be still
                } else if (movement.equals("previous")) {
                    // A one-row list has no neighbour, so previous and next give blankHam even
                    // when looping.
                    if (arr.size() != 1) {
                        if (i == 0) {
                            // treatArrAsLoop is unboxed here, so it must be non-null when the
                            // match sits at an edge. With rows [A,B,C] and a match on A,
                            // "previous" gives C when looping and blankHam otherwise.
                            if (treatArrAsLoop) {
                                return arr.get(arr.size() - 1);
                            } else {
                                return blankHam;
                            }
                        } else {
                            return arr.get(i - 1);
                        }
                    } else {
                        return blankHam;
                    }

                } else if (movement.equals("next")) {
                    if (arr.size() != 1) {
                        if (i == arr.size() - 1) {
                            if (treatArrAsLoop) {
                                return arr.get(0);
                            } else {
                                return blankHam;
                            }
                        } else {
                            // Example: with rows [A,B,C] and a match on B, "next" returns C and
                            // "previous" returns A.
                            return arr.get(i + 1);
                        }
                    } else {
                        return blankHam;
                    }

                }
            }


            if(i==arr.size()-1) return blankHam;
        }

        return blankHam;
    }



    public static int io_i(int[] arr,int needle){
        for(int i=0;i<arr.length;i++){
            if(arr[i]==needle){
                return i;
            }
        }

        return -1;
    }

    /**
     * equals is called on each element, so the array must hold no nulls; a null needle never
     * matches.
     */
    public static int io_s(String[] ar,String needle){
        for(int i=0;i<ar.length;i++){
            if(ar[i].equals(needle)){
                return i;
            }
        }
        return -1;
    }

    public static int io_s_ar(ArrayList<String> ar,String needle){
        if(ar.size()==0) return -1;

        for(int i=0;i<ar.size();i++){//string
            if(ar.get(i).equals(needle)){
                return i;
            }
        }
        return -1;
    }

    public static int io_i_ar(ArrayList<Integer> ar,int needle){
        if(ar.size()==0) return -1;

        for(int i=0;i<ar.size();i++){
            // Unboxing each Integer means a null element throws NullPointerException.
            int n = ar.get(i);//int
            if(n==needle){
                return i;
            }
        }
        return -1;
    }


    public static void removeStringFromAr(ArrayList<String> ar, String removeThis){
        //example of proper usage of iterator:
        Iterator<String> i = ar.iterator();
        while (i.hasNext()) {
            String iValue = i.next();
            if (iValue.equals(removeThis)) {
                i.remove();
            }
        }
    }

    public static boolean isInAL_s(ArrayList<String> ar,String needle){
        return (io_s_ar(ar,needle)!=-1);
    }

    public static boolean isInAL_i(ArrayList<Integer> ar,int  needle){
        return (io_i_ar(ar,needle)!=-1);
    }

    public static boolean isInAr_s(String[] ar,String needle){
        return (io_s(ar,needle)!=-1);
    }

    public static boolean isInAr_i(int[] ar,int  needle){
        return (io_i(ar,needle)!=-1);
    }




}
