package DorreTro;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class AM {

    /**
     * Returns the rvfn value of the first row whose stfn value equals stv, or "" for an empty list
     * or no match. Every row scanned must hold a value for stfn, since it is dereferenced.
     */
    public static String findValue(ArrayList<HashMap<String,String>> arr,String stfn,String stv,String rvfn){
        String vtr = "";

        if(arr.size()==0){
            return "";
        }

        for(int i=0;i<arr.size();i++){
            HashMap<String,String> ham = arr.get(i);
            String thisValue = ham.get(stfn);

            if(thisValue.equals(stv)) {
                // Null when the matching row has no rvfn key.
                vtr = ham.get(rvfn);
                return vtr;
            }

            if(i==arr.size()-1) return "";
        }

        return vtr;
    }

    /**
     * Plain lookup of the matching row itself, with no wrap-around.
     */
    public static HashMap<String,String> findHam(ArrayList<HashMap<String,String>> arr,String stfn,String stv){
        HashMap<String,String> hm = findHam(arr,stfn,stv,null,false);
        return hm;
    }

    //ham = hashmap
    public static HashMap<String,String> findHam(ArrayList<HashMap<String,String>> arr,String stfn,String stv,String movement,Boolean treatArrAsLoop){
        HashMap<String,String> blankHam = new HashMap<String,String>();

        if(arr.size()==0){
            return blankHam;
        }

        HashMap<String,String> ham = new HashMap<String,String>();


        for(int i=0;i<arr.size();i++) {
            ham = arr.get(i);
            String thisValue = ham.get(stfn);
            if (thisValue.equals(stv)) {
                if ((movement == null) || (movement.equals("still"))) {
                    // The list's own element is returned, so changing it changes the row in arr.
                    blankHam = ham;//it would be still
                    return blankHam;
                } else if (movement.equals("previous")) {
                    if (arr.size() != 1) {
                        // Example: with 3 rows and a match at index 0, "previous" gives row 2 when
                        // looping, else the empty map.
                        if (i == 0) {
                            if (treatArrAsLoop) {
                                blankHam = arr.get(arr.size() - 1);
                                return blankHam;
                            } else {
                                return blankHam;
                            }
                        } else {
                            blankHam = arr.get(i - 1);
                            return blankHam;
                        }
                    } else {
                        return blankHam;
                    }

                } else if (movement.equals("next")) {
                    if (arr.size() != 1) {
                        if (i == arr.size() - 1) {
                            if (treatArrAsLoop) {
                                blankHam = arr.get(0);
                                return blankHam;
                            } else {
                                return blankHam;
                            }
                        } else {
                            blankHam = arr.get(i + 1);
                            return blankHam;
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



    /**
     * Index of the first element equal to needle, or -1.
     */
    public static int io_i(int[] arr,int needle){
        int io = -1;

        for(int i=0;i<arr.length;i++){
            int n = arr[i];
            if(n==needle){
                io = i;
                return io;
            }
        }

        return io;
    }

    /**
     * Uses equals, so elements before the match must be non-null. A null needle never matches.
     */
    public static int io_s(String[] ar,String needle){
        int io = -1;
        for(int i=0;i<ar.length;i++){
            String s = ar[i];
            if(s.equals(needle)){
                io = i;
                return io;
            }
        }
        return io;
    }

    public static int io_s_ar(ArrayList<String> ar,String needle){
        int io = -1;
        if(ar.size()==0) return io;

        for(int i=0;i<ar.size();i++){//string
            String s = ar.get(i);
            if(s.equals(needle)){
                io = i;
                return io;
            }
        }
        return io;
    }

    public static int io_i_ar(ArrayList<Integer> ar,int needle){
        int io = -1;
        if(ar.size()==0) return io;

        for(int i=0;i<ar.size();i++){
            // Unboxing, so a null element reached before the match throws.
            int n = ar.get(i);//int
            if(n==needle){
                io = i;
                return io;
            }
        }
        return io;
    }


    /**
     * Removes every occurrence, going through the iterator so removal during the walk does not
     * throw ConcurrentModificationException.
     */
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
