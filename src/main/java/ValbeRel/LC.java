/*
 * Finds which station holds a card by comparing its name with each entry of the nested hold-card
 * lists.
 */
package ValbeRel;

import java.util.ArrayList;

public class LC 
{

	
	/**
	 * Searches the stations in order and returns the first index that contains the name: with
	 * [[a,b],[c]] and card c it returns 1. A card found nowhere also returns 0, the same as
	 * station 0, and a null name in a list throws NullPointerException.
	 */
	public static int getStationNumber (Card c, ArrayList<ArrayList<String>> holdCard__)
	{
		String cardName = c.getCardName();
						
		for (int i = 0; i < holdCard__.size(); i++)
		{
			ArrayList<String> holdCard_ = holdCard__.get(i);
			
			
			for (int j = 0; j < holdCard_.size(); j++)
			{
				String iName = holdCard_.get(j);
				
				if (iName.equals(cardName))  
				{
					return i;
				}
			}
		}
		
		return 0;
	}
	
	
	
	
	
}
