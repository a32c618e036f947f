/*
 * Holds only an empty main method, so running this class does nothing.
 */
package main.java.gravityworld.gravityworldmod;

public class Block {
	
    public static void main(String[] args) {
    }
	
}
