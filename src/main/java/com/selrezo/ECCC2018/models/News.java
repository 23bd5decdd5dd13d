/*
 * Has no fields, so Gson skips every key and toString always returns News{}.
 */
package com.selrezo.ECCC2018.models;

public class News{

	@Override
 	public String toString(){
		return 
			"News{" + 
			"}";
		}
}
