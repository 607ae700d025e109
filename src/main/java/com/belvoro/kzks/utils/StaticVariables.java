/*
 * Holds one shared constant, TSYSUSERID, stored as a String rather than a number.
 */
package com.belvoro.kzks.utils;

public class StaticVariables
{
	public static final String TSYSUSERID="2065";
}
