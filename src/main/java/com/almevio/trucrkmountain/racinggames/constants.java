package com.almevio.trucrkmountain.racinggames;

public class constants {
	
	/**
	 * A public mutable static, so any class can reassign it at runtime.
	 */
	public static int levels=10;//CHANGE THIS WITH THE TOTAL NUMBER OF LEVELS YOU HAVE IN YOUR GAME

}
