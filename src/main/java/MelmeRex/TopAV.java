/*
 * Global static registry of avatars. avaInfo__ holds one map per avatar with nip and screenName
 * entries. avaProgName_ is searched for a nip through AM.io_s_ar to find the index used on
 * avaInfo__. The gpk_ methods build preference keys by appending a suffix to a nip, so "a1" gives
 * "a1_score".
 */
package MelmeRex;

import DorreTro.AM;

import java.util.ArrayList;
import java.util.HashMap;

public class TopAV {

	public static final String nip = "nip";
	public static final String screenName = "screenName";
	public static ArrayList<HashMap<String,String>> avaInfo__ = new ArrayList<HashMap<String,String>>();
	public static ArrayList<String> avaProgName_ = new ArrayList<String>();

	public static String getAvaScreenName(int index){
		return avaInfo__.get(index).get(screenName);
	}
	public static String getAvaScreenName(String nip){
		// The lookup only returns the right avatar when avaProgName_ and avaInfo__ share the same
		// order.
		return getAvaScreenName(getAvaIndex(nip));
	}
	public static int getAvaIndex(String nip){
		return AM.io_s_ar(avaProgName_,nip);
	}
	public static ArrayList<String> getAllAvaNip(){
		ArrayList<String> ro_ = new ArrayList<String>();
		for(int i=0;i<avaInfo__.size();i++){
			ro_.add(avaInfo__.get(i).get(nip));
		}
		return ro_;
	}
	public static String gpk_avatarScore(String nip){//gpk: get pref key
		return nip+"_score";
	}
	public static String gpk_avatarScoreMattersAreCreated(String nip){
		return nip+"_scoreMattersAreCreated";
	}
	public static String gpk_avatarQoHandsPlayed(String nip){
		return nip+"_qoHandsPlayed";
	}
	public static String gpk_avatarQoHandsWon(String nip){
		return nip+"_qoHandsWon";
	}

}
