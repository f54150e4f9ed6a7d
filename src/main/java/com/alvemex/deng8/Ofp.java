/*
 * Holds string constants: a "me" marker and sixteen occupation titles, each equal to its display
 * text.
 */
package com.alvemex.deng8;

public class Ofp {
	
	public static final String me = "me" ;
	
	public static final String fashionDesigner = "Fashion Designer" ;
	public static final String pilot = "Pilot" ;
	public static final String weddingPlanner = "Wedding Planner" ;
	public static final String architect = "Architect" ;
	public static final String nurse = "Nurse" ;
	public static final String singer = "Singer" ;
	public static final String chef = "Chef" ;
	public static final String teacher = "Teacher" ;
	public static final String accountant = "Accountant" ;
	public static final String hairdresser = "Hairdresser" ;
	public static final String athlete = "Athlete" ;
	public static final String student = "Student" ;
	public static final String clerk = "Clerk" ;
	public static final String writer = "Writer" ;
	public static final String salesperson = "Salesperson" ;
	public static final String volunteer = "Volunteer" ;

}
