/*
 * Integer codes 0 to 4 for certificate types. Callers compare a stored int against these
 * constants, with OTHER as 4.
 */
package com.garvelin.model;

/**
 * 证件类型
 */
public class CardType 
{
	public static final int Identity=0;
	public static final int Passport=1;
	public static final int MTP=2;
	public static final int HOMECARD=3;	
	public static final int OTHER=4;	
}
