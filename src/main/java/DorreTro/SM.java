package DorreTro;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SM {

    public static String tac(String s){
        // Only spaces collapse, so tabs and newlines inside the text stay. " a   b " gives "a b".
        return s.trim().replaceAll(" +", " ");//collapses runs of spaces into a single space
    }

    public static String rC_(String x){//removeCoinsAndTrim
        // Removes all whitespace, not only the ends: " $1, 234 " gives "1234".
        return x.trim().replaceAll("\\s+","").replace("$","").replace(",","");
    }

    public static String aC_(long value){//addComma_123456->123,456
        return aC_(""+value);
    }

    public static String aC_(float value){//addComma_123456->123,456
        return aC_(Float.toString(value));
    }

    /**
     * Parses as float, so only about 7 significant digits survive: "123456789" formats as
     * "123,456,792". Text that is not a number throws NumberFormatException.
     */
    public static String aC_(String s){//addComma_123456->123,456
        String s1 = s.trim();

        String s2 = "";

        //if we accidently pass in a blank string, then just return that same blank string
        if(s1.length()==0) {
            return s2;
        }
        else{
            if(s1.charAt(0)=='$'){//this is to make sure we dont have any coins on the input otherwise the next part might crash
                s1 = rC_(s1);
            }else{
                //check if there are commas; if so then remove them
                if ( (s1.indexOf(',')) > -1 ){
                    s1 = rC_(s1);
                }
            }

            float number = Float.parseFloat(s1);//123456
            s2 = NumberFormat.getNumberInstance(Locale.US).format(number);
        }
        return s2;
    }

    public static String aC_(String s,boolean ifZeroReturnBlank){//addComma_123456->123,456
        // With ifZeroReturnBlank, a result of exactly "0" becomes "".
        String ttr = aC_(s);

        if(ifZeroReturnBlank && ttr.equals("0")) ttr = "";

        return ttr;
    }

    public static String convertArrayListOfStringsToString(ArrayList<String> al,String separator){
        String ttr;

        // A separator goes only between items: a, b, c with "," gives "a,b,c".
        if(al.size()==0) ttr = "";
        else{
            ttr = "";

            for( int i=0; i<al.size(); i++ ) {

                ttr+=al.get(i);

                //when close to tail end, don't add on a separator! Just end string.
                if(i!=al.size()-1){
                    ttr+=separator;
                }
            }

        }

        return ttr;
    }



    public static ArrayList<String> convertStringToArrayList_trimAll(String inputString,String separator){

        ArrayList<String> ttr_ = new ArrayList<String>();

        if(inputString.equals("")){//please remember to account for possiblity this is blank
            return ttr_;
        }else{
            // separator is a regular expression, so "." or "|" must be escaped. Trailing empty
            // pieces are dropped by split.
            String[] s_ = inputString.split(separator);
            for( int i=0; i<s_.length;i++){
                String s = s_[i].trim();//removes leading and trailing white space
                ttr_.add(s);
            }
            return ttr_;
        }

    }


}
