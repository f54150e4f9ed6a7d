/*
 * Reads and updates per-avatar counters stored in libGDX Preferences under keys built by TopAV:
 * score, hands played and hands won. A missing key reads as 0. The save path reads all three
 * counters first, then adds each avatar's score for the hand, counts one hand played per listed
 * avatar and one win per entry in the top-scorer list, and flushes once at the end.
 */
package MelmeRex;

import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.HashMap;

public class ScoresHelper {

	private static final String tag = "ScoresHelper";
	private static void log(String s){ LG.s(tag,s); }
	
	public static int getScoreEtcFromPreferences(String getWhat, Preferences pr, String nip){
		String pkn = "";
		// The names accepted here are "score", "handsPlayed" and "handsWon".
		if(getWhat.equals("score")){pkn = TopAV.gpk_avatarScore(nip);}
		if(getWhat.equals("handsPlayed")){pkn = TopAV.gpk_avatarQoHandsPlayed(nip);}
		if(getWhat.equals("handsWon")){pkn = TopAV.gpk_avatarQoHandsWon(nip);}
		return pr.getInteger(pkn,0);
	}
	public static HashMap<String,Integer> get_scores_etc_from_preferences(String getWhat, Preferences pr, ArrayList<String> nips_){
		HashMap<String,Integer> ro_ = new HashMap<String,Integer>();
		String pkn = "";
		for(int i=0;i<nips_.size();i++){
		  String nip = nips_.get(i);
			// This map version expects "scores" for the score counter.
			if(getWhat.equals("scores")){pkn = TopAV.gpk_avatarScore(nip);}
			if(getWhat.equals("handsPlayed")){pkn = TopAV.gpk_avatarQoHandsPlayed(nip);}
			if(getWhat.equals("handsWon")){pkn = TopAV.gpk_avatarQoHandsWon(nip);}
			int matter = pr.getInteger(pkn,0);
			ro_.put(nip,matter);
		}
		return ro_;
	}
	public static void save_scores_etc_to_preferences(Preferences PR, ArrayList<String> nips_, ArrayList<Integer> scores_, ArrayList<String> nipsWithHighestScores_){
	  // All old values are read before any put, so every addition builds on the previously stored
	  // values.
	  HashMap<String,Integer> oldScores_ = get_scores_etc_from_preferences("scores",PR,nips_);
	  HashMap<String,Integer> oldQoHandsPlayed_ = get_scores_etc_from_preferences("handsPlayed",PR,nips_);
	  HashMap<String,Integer> oldQoHandsWon_ = get_scores_etc_from_preferences("handsWon",PR,nips_);
	  
	  int i;
	  for(i=0;i<nips_.size();i++){
	    String nip = nips_.get(i);
	    int oldScore = oldScores_.get(nip);
	    // scores_ is matched to nips_ by index, so it needs at least as many entries as nips_.
	    int newScore = oldScore + scores_.get(i);
	    PR.putInteger(TopAV.gpk_avatarScore(nip),newScore);
	    int oldQoHandsPlayed = oldQoHandsPlayed_.get(nip);
	    int newQoHandsPlayed = oldQoHandsPlayed + 1;
	    PR.putInteger(TopAV.gpk_avatarQoHandsPlayed(nip),newQoHandsPlayed);
	  }
	  for(i=0;i<nipsWithHighestScores_.size();i++){
	    String nip = nipsWithHighestScores_.get(i);
	    // Each nip in nipsWithHighestScores_ must also be in nips_; otherwise get returns null and
	    // unboxing throws a NullPointerException.
	    int oldQoHandsWon = oldQoHandsWon_.get(nip);
	    int newQoHandsWon = oldQoHandsWon + 1;
	    PR.putInteger(TopAV.gpk_avatarQoHandsWon(nip),newQoHandsWon);
	  }

	  // A single flush persists all puts made above.
	  PR.flush();
	
	}
}
